package unnamed;

/** Stands in for Compose's outlined "content, then end of node" sequence under another name, a two-number message and a prefixed id. */
public final class FormatHelpers {
  private FormatHelpers() {}

  public static void endNodeContent(int changed, Object content, Object composer, boolean isNode) {
    ComposeShortcuts.invokeAndClose(changed, content, composer, isNode);
  }

  /** prefix then id, as a row id ("e" + id). */
  public static String prefixed(long id, String prefix) {
    return prefix + id;
  }

  /** prefix, first, middle, second. */
  public static String twoInts(int first, int second, String prefix, String middle) {
    return prefix + first + middle + second;
  }
}
