package unnamed;

/** Stands in for Compose's Alignment.Horizontal: a bias from -1 (start) to 1 (end). */
public class HorizontalAlign {
  public final float bias;

  public HorizontalAlign(float bias) {
    this.bias = bias;
  }
}
