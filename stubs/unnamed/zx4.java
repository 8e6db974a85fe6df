package unnamed;

import kotlin.text.StringsKt;

/** Stands in for Kotlin's minified text helpers; hands on to kotlin.text. */
public final class zx4 {
  private zx4() {}

  /** trim(): drops leading and trailing whitespace. */
  public static CharSequence X0(String text) {
    return StringsKt.trim((CharSequence) text);
  }
}
