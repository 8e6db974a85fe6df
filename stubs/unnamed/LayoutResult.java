package unnamed;

/** Stands in for Compose's TextLayoutResult over a ParagraphSet; size packs width (upper 32 bits) and height. */
public class LayoutResult {
  public final CharSequence text;
  public final ParagraphSet paragraphs;
  public final long size;

  public LayoutResult(CharSequence text, ParagraphSet paragraphs, int width, int height) {
    this.text = text;
    this.paragraphs = paragraphs;
    this.size = (long) width << 32 | (height & 0xFFFFFFFFL);
  }

  /** The caret before offset: a zero-width rect over its line. */
  public Bounds cursorRect(int offset) {
    int line = paragraphs.lineOf(offset);
    float x = paragraphs.left(offset);
    return new Bounds(x, paragraphs.lineTop(line), x, paragraphs.lineBottom(line));
  }

  /** Right-to-left where the character at offset is a strong right-to-left one. */
  public Direction directionAt(int offset) {
    if (offset >= text.length()) return Direction.Ltr;
    byte d = Character.getDirectionality(text.charAt(offset));
    return d == Character.DIRECTIONALITY_RIGHT_TO_LEFT || d == Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC ? Direction.Rtl : Direction.Ltr;
  }

  public float lineLeft(int line) {
    // This is always 0, while Compose's getLineLeft gives the line's real left edge, which moves
    // for centred or right-to-left text.
    return 0f;
  }

  public float lineRight(int line) {
    return paragraphs.lineRight(line);
  }
}
