package unnamed;

/** Stands in for kotlin.jvm.internal.Ref.IntRef under a minified name; CounterHolder is the concrete class. */
public abstract class IntBox {
  public int value;
}
