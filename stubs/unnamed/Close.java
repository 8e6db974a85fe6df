package unnamed;

/** Stands in for Compose's PathNode.Close: INSTANCE is the one instance. */
public final class Close extends PathNode {
  public static final Close INSTANCE = new Close();

  private Close() {
    super("Z");
  }
}
