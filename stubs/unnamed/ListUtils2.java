package unnamed;

/** Stands in for a merged holder: requireGraphicsContext (Compose UI); animatedItem hands on to the app's animated list item (ListRows). */
public final class ListUtils2 {
  private ListUtils2() {}

  /** requireGraphicsContext: the node's owner's graphics context. */
  public static LayerFactory requireGraphicsContext(ModifierNodeBase node) {
    // There is no attachment check, while Compose's version throws for a detached node.
    return node.graphicsContext;
  }

  /** The app's animated list item (ListRows.animatedItem). */
  public static void animatedItem(ContentItem item, ValueConsumer action, ValueConsumer onEnter, ValueConsumer onExit,
      ItemAnimationSpecs animation, ComposerHandle handle, int changed) {
    ListRows.animatedItem(item, action, animation, handle);
  }
}
