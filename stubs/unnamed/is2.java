package unnamed;

/** Stands in for Kotlin's minified data-class hash steps ((hash + part's hash) * multiplier) and n, the end of a draw transform. */
public final class is2 {
  private is2() {}

  /** The draw scope's withTransform end: the canvas restored and the size put back. */
  public static void n(lm context, long previousSize) {
    context.restore(previousSize);
  }

  public static int b(int hash, int multiplier, String part) {
    return (hash + part.hashCode()) * multiplier;
  }

  public static int d(int hash, int multiplier, boolean part) {
    return (hash + Boolean.hashCode(part)) * multiplier;
  }
}
