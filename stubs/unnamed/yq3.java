package unnamed;

/** Stands in for Compose's PathNode.RelativeLineTo (minified yq3). */
public final class yq3 extends PathNode {
  public yq3(float x, float y) {
    super("l", x, y);
  }
}
