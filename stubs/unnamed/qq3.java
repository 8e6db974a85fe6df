package unnamed;

/** Stands in for Compose's PathNode.LineTo (minified qq3). */
public final class qq3 extends PathNode {
  public qq3(float x, float y) {
    super("L", x, y);
  }
}
