package unnamed;

/** Stands in for kotlin.jvm.internal.Ref.FloatRef: a mutable float shared with a lambda. */
public final class FloatHolder {
  public float value;
}
