package unnamed;

/** Stands in for kotlin.jvm.internal.Reflection's factory without kotlin-reflect: references reflect themselves. */
public final class ReflectionSupport {
  public static final ReflectionSupport INSTANCE = new ReflectionSupport();

  private ReflectionSupport() {}
}
