package unnamed;

/** Stands in for Compose's PathNode.RelativeLineTo. */
public final class RelativeLineTo extends PathNode {
  public RelativeLineTo(float x, float y) {
    super("l", x, y);
  }
}
