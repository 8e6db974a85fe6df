package unnamed;

/** Stands in for Compose's Density: pixels per dp and the font scale. */
public class DensityInfo {
  public final float density;
  public final float fontScale;

  public DensityInfo(float density, float fontScale) {
    this.density = density;
    this.fontScale = fontScale;
  }

  public float getDensity() {
    return density;
  }

  public float getFontScale() {
    return fontScale;
  }

  public float toPx(float dp) {
    return dp * density;
  }
}
