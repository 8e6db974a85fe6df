package unnamed;

/** Stands in for kotlin.text's startsWith(prefix, ignoreCase). */
public final class StringExt {
  private StringExt() {}

  public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
    return kotlin.text.StringsKt.startsWith(text, prefix, ignoreCase);
  }
}
