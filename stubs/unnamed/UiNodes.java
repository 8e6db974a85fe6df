package unnamed;

/** Stands in for Compose's layout-node emission inside the widgets: opens a node on the composer, closes it. */
public final class UiNodes {
  private UiNodes() {}

  /** Opens a node (created on first composition, reused after) and stores the modifier on it. */
  public static Node open(Object composer, Object modifier) {
    ComposerApi c = (ComposerApi) composer;
    c.startReusableNode();
    if (c.inserting) c.createNode(NodeSetters.CONSTRUCTOR);
    else c.useNode();
    Node node = c.currentNode();
    node.props.put("modifier", modifier);
    return node;
  }

  public static void close(Object composer) {
    ((ComposerApi) composer).endGroup(true);
  }

  /** Runs a composable content slot: a Function2 (composer, changed) or a Function3 (scope, composer, changed). */
  @SuppressWarnings("unchecked")
  public static void content(Object content, Object composer) {
    if (content instanceof kotlin.jvm.functions.Function3) {
      ((kotlin.jvm.functions.Function3<Object, Object, Object, Object>) content).invoke(UiScope.INSTANCE, composer, 0);
    } else if (content instanceof kotlin.jvm.functions.Function2) {
      ((kotlin.jvm.functions.Function2<Object, Object, Object>) content).invoke(composer, 0);
    }
  }

  /** A node with one prop and no content. */
  public static Node leaf(Object composer, Object modifier, String key, Object value) {
    Node node = open(composer, modifier);
    node.props.put(key, value);
    close(composer);
    return node;
  }
}
