package unnamed;

import kotlin.jvm.functions.Function3;

/** Stands in for Compose's outlined composer sequences (key hash, content then end of node, a string in a group). */
public final class ComposeShortcuts {
  private ComposeShortcuts() {}

  public static void applyKeyHash(int hash, Object composer, NodeSetter setKeyHash, Object sameComposer, NodeAction apply) {
    NodeUpdates.set(setKeyHash, composer, hash);
    NodeUpdates.run(apply, sameComposer);
  }

  /** Runs a layout's content (scope, composer, changed) and closes its node. */
  @SuppressWarnings("unchecked")
  public static void invokeAndClose(int changed, Object content, Object composer, boolean isNode) {
    ((Function3<Object, Object, Object, Object>) content).invoke(UiScope.INSTANCE, composer, changed);
    ((ComposerApi) composer).endGroup(isNode);
  }

  public static String stringInGroup(Object composer, int groupKey, int resId, Object sameComposer, boolean isNode) {
    ((ComposerApi) composer).startReplaceGroup(groupKey);
    String text = ResourceText.string(resId, sameComposer);
    ((ComposerApi) composer).endGroup(isNode);
    return text;
  }
}
