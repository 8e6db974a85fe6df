package unnamed;

/** Stands in for Compose's AnnotatedString: its characters. */
public class AnnotatedText {
  public final CharSequence chars;
  public final String text;

  public AnnotatedText(CharSequence chars) {
    this.chars = chars;
    this.text = chars.toString();
  }
}
