package unnamed;

/** Stands in for kotlin.jvm.internal.Intrinsics.areEqual under a minified holder (= c92.p). */
public final class Equality {
  private Equality() {}

  public static boolean areEqual(Object first, Object second) {
    return c92.p(first, second);
  }
}
