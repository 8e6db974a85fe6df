package unnamed;

/** Stands in for a completion handler (kind 5): calls onComplete when the job ends. */
public final class gj implements ValueConsumer {
  private final int kind;
  private final ct1 onComplete;

  public gj(int kind, ct1 onComplete) {
    this.kind = kind;
    this.onComplete = onComplete;
  }

  @Override
  public Object invoke(Object cause) {
    onComplete.a();
    return UnitValue.INSTANCE;
  }
}
