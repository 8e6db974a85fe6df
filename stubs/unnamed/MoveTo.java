package unnamed;

/** Stands in for Compose's PathNode.MoveTo. */
public final class MoveTo extends PathNode {
  public MoveTo(float x, float y) {
    super("M", x, y);
  }
}
