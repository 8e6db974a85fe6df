package unnamed;

/** Stands in for Compose's outlined "content, then end of node" sequence under another name. */
public final class FormatHelpers {
  private FormatHelpers() {}

  public static void endNodeContent(int changed, Object content, Object composer, boolean isNode) {
    ComposeShortcuts.invokeAndClose(changed, content, composer, isNode);
  }
}
