package unnamed;

/** Stands in for Kotlin's String.replace(old, new) (hands on to kotlin.text). */
public final class Strings {
  private Strings() {}

  public static String replace(String text, String oldValue, String newValue) {
    return kotlin.text.StringsKt.replace(text, oldValue, newValue, false);
  }
}
