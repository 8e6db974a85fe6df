package unnamed;

/** Stands in for Compose's PathNode.RelativeArcTo. */
public final class RelativeArcTo extends PathNode {
  public RelativeArcTo(float rx, float ry, float rotation, boolean largeArc, boolean sweep, float dx, float dy) {
    // Both flags become 1f or 0f floats; Compose keeps them as booleans.
    super("a", rx, ry, rotation, largeArc ? 1f : 0f, sweep ? 1f : 0f, dx, dy);
  }
}
