package unnamed;

/** Stands in for Compose's TextFieldValue: its annotatedString (an AnnotatedString whose text is the string). */
public final class TextFieldValue {
  public final Text annotatedString;

  /**
   * Keeps no selection or composition, unlike Compose's.
   */
  public TextFieldValue(String text) {
    this.annotatedString = new Text(text);
  }

  public static final class Text {
    public final String text;

    Text(String text) {
      this.text = text;
    }
  }
}
