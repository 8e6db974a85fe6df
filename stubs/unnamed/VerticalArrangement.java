package unnamed;

/** Stands in for Compose's Arrangement.Vertical: the space between children in dp. */
public class VerticalArrangement {
  /**
   * Compose's Arrangement.Vertical is an interface that places children; this only keeps a
   * spacing.
   */
  public final float spacing;

  public VerticalArrangement(float spacing) {
    this.spacing = spacing;
  }
}
