package unnamed;

/** Stands in for Compose's TextFieldValue (minified name): a = its text (an AnnotatedString whose k is the string). */
public final class o55 {
  public final Text a;

  public o55(String text) {
    this.a = new Text(text);
  }

  public static final class Text {
    public final String k;

    Text(String k) {
      this.k = k;
    }
  }
}
