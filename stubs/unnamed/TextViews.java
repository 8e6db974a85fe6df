package unnamed;

/** Stands in for Material's Text: a node with the text, its style (a TextAppearance or null) and max lines (0 = no limit). */
public final class TextViews {
  private TextViews() {}

  public static void text(String text, UiModifier modifier, long color, long fontSize, Object fontStyle,
      long letterSpacing,
      Object decoration, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Object style,
      Object composer, int changed, int changed1, int defaults) {
    // Ignores color, font, spacing, overflow and minLines, unlike Material's Text.
    Node node = UiNodes.open(composer, modifier);
    node.props.put("text", text);
    node.props.put("style", style);
    node.props.put("maxLines", maxLines > 0 ? maxLines : Integer.MAX_VALUE);
    UiNodes.close(composer);
  }
}
