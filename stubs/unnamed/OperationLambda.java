package unnamed;

/** Stands in for a lambda (kind 5): the error context of a nested change list, calling on to its parent's. */
public final class OperationLambda implements Callback {
  private final Callback parent;
  private final SlotWriter slots;
  private final int kind;

  public OperationLambda(Callback parent, SlotWriter slots, int kind) {
    this.parent = parent;
    this.slots = slots;
    this.kind = kind;
  }

  @Override
  public Object invoke() {
    return parent.invoke();
  }
}
