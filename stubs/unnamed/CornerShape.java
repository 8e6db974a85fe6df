package unnamed;

/** Stands in for Compose's RoundedCornerShape: the corner radius in dp. */
public class CornerShape {
  public final float radius;

  public CornerShape(float radius) {
    this.radius = radius;
  }
}
