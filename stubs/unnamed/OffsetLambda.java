package unnamed;

/** Stands in for the text-field magnifier's centre lambda: the dragged handle's position while the magnifier has a size. */
public final class OffsetLambda implements Thunk {
  private final SelectionManager manager;
  private final MutableValueHolder size;

  public OffsetLambda(SelectionManager manager, MutableValueHolder size, int id) {
    this.manager = manager;
    this.size = size;
  }

  @Override
  public Object invoke() {
    return new OffsetBox(manager.dragPosition);
  }
}
