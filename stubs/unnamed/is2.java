package unnamed;

/** Stands in for Kotlin's minified data-class hash steps: (hash + part's hash) * multiplier. */
public final class is2 {
  private is2() {}

  public static int b(int hash, int multiplier, String part) {
    return (hash + part.hashCode()) * multiplier;
  }

  public static int d(int hash, int multiplier, boolean part) {
    return (hash + Boolean.hashCode(part)) * multiplier;
  }
}
