package unnamed;

/** Stands in for Compose's PathNode.RelativeMoveTo (minified zq3). */
public final class zq3 extends PathNode {
  public zq3(float x, float y) {
    super("m", x, y);
  }
}
