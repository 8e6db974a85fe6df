package unnamed;

/** Stands in for Compose's TextRange companion. */
public final class TextRanges {
  private TextRanges() {}

  public static final int MARKER = 0;
}
