package unnamed;

/** Stands in for Compose's PathNode.RelativeMoveTo. */
public final class RelativeMoveTo extends PathNode {
  public RelativeMoveTo(float x, float y) {
    super("m", x, y);
  }
}
