package unnamed;

/** Stands in for Kotlin's minified string-template helper. */
public final class f23 {
  private f23() {}

  /** Appends value and suffix and gives the string. */
  public static String k(StringBuilder builder, int value, String suffix) {
    return builder.append(value).append(suffix).toString();
  }
}
