package unnamed;

/** Stands in for Compose's PathNode.Close (minified nq3): c is the one instance. */
public final class nq3 extends PathNode {
  public static final nq3 c = new nq3();

  private nq3() {
    super("Z");
  }
}
