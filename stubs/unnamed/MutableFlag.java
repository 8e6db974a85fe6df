package unnamed;

/** Stands in for kotlin.jvm.internal.Ref.BooleanRef: a mutable boolean shared with a lambda. */
public final class MutableFlag {
  public boolean value;
}
