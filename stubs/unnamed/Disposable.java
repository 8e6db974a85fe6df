package unnamed;

/** Stands in for a listener wrapper around a callback handler. */
public final class Disposable {
  public final ValueConsumer handler;

  public Disposable(ValueConsumer handler) {
    this.handler = handler;
  }
}
