package unnamed;

/** Stands in for Compose's outlined "content, then end of node" sequence under another name, and a two-number message. */
public final class FormatHelpers {
  private FormatHelpers() {}

  public static void endNodeContent(int changed, Object content, Object composer, boolean isNode) {
    ComposeShortcuts.invokeAndClose(changed, content, composer, isNode);
  }

  /** prefix, first, middle, second. */
  public static String twoInts(int first, int second, String prefix, String middle) {
    return prefix + first + middle + second;
  }
}
