package unnamed;

/**
 * Stands in for a merged holder: Kotlin's Intrinsics.areEqual under a readable name (as c92.p), and
 * showItem, the app's list row composable (a node carrying the entry and its two callbacks).
 */
public final class ObjectUtils {
  private ObjectUtils() {}

  public static boolean equal(Object first, Object second) {
    return c92.p(first, second);
  }

  public static void showItem(ListEntry entry, boolean isImage, Callback onClick, Callback onSecondary, ComposerHandle handle, int changed) {
    ComposerApi composer = (ComposerApi) handle;
    composer.startRestartGroup(-1588696110);
    composer.startNodeWith("role", "ListItem", "item", entry, "image", isImage, "onClick", onClick, "onSecondary", onSecondary);
    composer.endGroup(true);
    composer.endRestartGroup().block = (ComposeFunction2) (c, ignored) -> {
      showItem(entry, isImage, onClick, onSecondary, (ComposerHandle) c, bi1.S(changed | 1));
      return UnitValue.INSTANCE;
    };
  }
}
