package unnamed;

/** Stands in for Compose's PathNode.MoveTo (minified rq3). */
public final class rq3 extends PathNode {
  public rq3(float x, float y) {
    super("M", x, y);
  }
}
