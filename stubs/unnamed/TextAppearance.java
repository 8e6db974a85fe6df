package unnamed;

/** Stands in for Compose's TextStyle: the font size in sp. */
public class TextAppearance {
  public final float fontSize;

  public TextAppearance(float fontSize) {
    this.fontSize = fontSize;
  }
}
