package unnamed;

/** Stands in for ComposeUiNode's companion object. */
public final class NodeInfo {
  public static final NodeInfo COMPANION = new NodeInfo();

  private NodeInfo() {}
}
