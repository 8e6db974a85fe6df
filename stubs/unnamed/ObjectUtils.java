package unnamed;

/** Stands in for Kotlin's Intrinsics.areEqual under a readable name; as c92.p. */
public final class ObjectUtils {
  private ObjectUtils() {}

  public static boolean equal(Object first, Object second) {
    return c92.p(first, second);
  }
}
