package unnamed;

/** Stands in for Compose's AnnotatedString: its characters. */
public class AnnotatedText {
  public final CharSequence chars;

  public AnnotatedText(CharSequence chars) {
    this.chars = chars;
  }
}
