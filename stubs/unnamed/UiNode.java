package unnamed;

/** Stands in for ComposeUiNode: its companion. */
public final class UiNode {
  public static final NodeInfo Companion = NodeInfo.COMPANION;

  private UiNode() {}
}
