package unnamed;

/** Stands in for Compose's PathNode.LineTo. */
public final class LineTo extends PathNode {
  public LineTo(float x, float y) {
    super("L", x, y);
  }
}
