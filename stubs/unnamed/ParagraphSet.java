package unnamed;

/**
 * Stands in for Compose's MultiParagraph: the text's lines (split at line breaks), each character
 * charWidth wide and each line lineHeight tall.
 */
public class ParagraphSet {
  public final int lineCount;
  private final int[] lineStarts;
  private final float charWidth;
  private final float lineHeight;
  private final int textLength;

  /**
   * Lines break only at '\n', and every character is charWidth wide; Compose's MultiParagraph also
   * wraps text to a width and measures each glyph.
   */
  public ParagraphSet(CharSequence text, float charWidth, float lineHeight) {
    java.util.List<Integer> starts = new java.util.ArrayList<>();
    starts.add(0);
    for (int i = 0; i < text.length(); i++) if (text.charAt(i) == '\n') starts.add(i + 1);
    lineStarts = new int[starts.size()];
    for (int i = 0; i < lineStarts.length; i++) lineStarts[i] = starts.get(i);
    lineCount = lineStarts.length;
    this.charWidth = charWidth;
    this.lineHeight = lineHeight;
    this.textLength = text.length();
  }

  public int lineOf(int offset) {
    int line = 0;
    while (line + 1 < lineCount && lineStarts[line + 1] <= offset) line++;
    return line;
  }

  public float left(int offset) {
    return (offset - lineStarts[lineOf(offset)]) * charWidth;
  }

  public float lineRight(int line) {
    int end = line + 1 < lineCount ? lineStarts[line + 1] - 1 : textLength;
    return (end - lineStarts[line]) * charWidth;
  }

  public int lineForY(float y) {
    return ClampUtils.clamp((int) Math.floor(y / lineHeight), 0, lineCount - 1);
  }

  public float lineTop(int line) {
    return line * lineHeight;
  }

  public float lineBottom(int line) {
    return (line + 1) * lineHeight;
  }

  /** Four floats (left, top, right, bottom) per offset of the packed range. */
  public void fillBounds(long range, float[] out) {
    int start = PackedRange.min(range);
    for (int i = start; i < PackedRange.max(range); i++) {
      int at = (i - start) * 4;
      int line = lineOf(i);
      out[at] = left(i);
      out[at + 1] = lineTop(line);
      out[at + 2] = left(i) + charWidth;
      out[at + 3] = lineBottom(line);
    }
  }
}
