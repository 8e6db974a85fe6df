package unnamed;

import kotlin.text.StringsKt;

/** Stands in for Kotlin's string helpers (concatenation, substringAfterLast, isBlank); hands on to kotlin.text. */
public final class StringUtils {
  private StringUtils() {}

  public static String concat(String first, String second, String third) {
    return first + second + third;
  }

  /** The part after the last delimiter, or missing when there is none. */
  public static String substringAfterLast(char delimiter, String text, String missing) {
    return StringsKt.substringAfterLast(text, delimiter, missing);
  }

  public static boolean isBlank(String text) {
    return StringsKt.isBlank(text);
  }
}
