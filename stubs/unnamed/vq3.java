package unnamed;

/** Stands in for Compose's PathNode.RelativeArcTo (minified vq3). */
public final class vq3 extends PathNode {
  public vq3(float rx, float ry, float rotation, boolean largeArc, boolean sweep, float dx, float dy) {
    super("a", rx, ry, rotation, largeArc ? 1f : 0f, sweep ? 1f : 0f, dx, dy);
  }
}
