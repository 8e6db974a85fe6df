/*
 * Static helpers that wrap an entry in a clickable node and draw it. Each one opens a node with
 * its modifier chain, draws the content and then closes the node, so every open must be matched by
 * a close.
 */
package unnamed;

/**
 * The app's list rows that ComposableLambdaImpl draws: an entry's row (ObjectUtils.showItem; the entry as an image
 * when the list shows images, else as text) and an animated content item's row (ListUtils2.animatedItem, its
 * modifier holding the item's animation); each shows its entry and runs its click.
 */
public final class ListRows {
  private ListRows() {}

  public static void showItem(ListEntry entry, boolean isImage, Callback onClick, Object composer) {
    UiNodes.open(composer, UiModifier.with(ModifierRoot.INSTANCE, new ClickModifier(true, onClick, null)));
    // String.valueOf turns a null entry into the text null.
    if (isImage) IconViews.icon(null, String.valueOf(entry), null, 0L, composer, 0, 0);
    else SettingsRows.plain(String.valueOf(entry), composer);
    UiNodes.close(composer);
  }

  public static void animatedItem(ContentItem item, ValueConsumer action, ItemAnimationSpecs animation, Object composer) {
    Thunk onClick = () -> action.invoke(item);
    // The animation modifier is applied before the click modifier in the chain.
    UiNodes.open(composer, UiModifier.with(UiModifier.with(ModifierRoot.INSTANCE, animation), new ClickModifier(true, onClick, null)));
    SettingsRows.plain(String.valueOf(item), composer);
    UiNodes.close(composer);
  }
}
