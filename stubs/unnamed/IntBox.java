package unnamed;

/** Stands in for kotlin.jvm.internal.Ref.IntRef; CounterHolder is the concrete class. */
public abstract class IntBox {
  public int value;
}
