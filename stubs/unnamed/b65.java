package unnamed;

/** Stands in for Material's Text under its minified name (TextViews holds it). */
public final class b65 {
  private b65() {}

  public static void c(String text, UiModifier modifier, long color, long fontSize, Object fontStyle,
      long letterSpacing,
      Object decoration, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Object style,
      Object composer, int changed, int changed1, int defaults) {
    TextViews.text(text, modifier, color, fontSize, fontStyle, letterSpacing, decoration, lineHeight, overflow, softWrap,
        maxLines, minLines, style, composer, changed, changed1, defaults);
  }
}
