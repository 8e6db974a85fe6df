package unnamed;

/** Stands in for a merged holder: requireGraphicsContext (Compose UI); animatedItem is the app's animated list item (a node carrying the item, its callbacks and specs). */
public final class ListUtils2 {
  private ListUtils2() {}

  /** requireGraphicsContext: the node's owner's graphics context. */
  public static LayerFactory requireGraphicsContext(ModifierNodeBase node) {
    return node.graphicsContext;
  }

  public static void animatedItem(ContentItem item, ValueConsumer action, ValueConsumer onEnter, ValueConsumer onExit,
      ItemAnimationSpecs animation, ComposerHandle handle, int changed) {
    ComposerApi composer = (ComposerApi) handle;
    composer.startRestartGroup(1183803577);
    composer.startNodeWith("role", "ListItem", "item", item, "onClick", action, "onEnter", onEnter, "onExit", onExit, "animation", animation);
    composer.endGroup(true);
    composer.endRestartGroup().block = (ComposeFunction2) (c, ignored) -> {
      animatedItem(item, action, onEnter, onExit, animation, (ComposerHandle) c, bi1.S(changed | 1));
      return UnitValue.INSTANCE;
    };
  }
}
