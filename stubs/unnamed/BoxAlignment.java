package unnamed;

/** Stands in for Compose's two-dimensional Alignment: horizontal and vertical bias from -1 to 1. */
public class BoxAlignment {
  public final float horizontalBias;
  public final float verticalBias;

  public BoxAlignment(float horizontalBias, float verticalBias) {
    this.horizontalBias = horizontalBias;
    this.verticalBias = verticalBias;
  }
}
