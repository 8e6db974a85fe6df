package unnamed;

/** Stands in for Compose's Updater: set and run on the composer's current node. */
public final class NodeUpdates {
  private NodeUpdates() {}

  public static void set(NodeSetter setter, Object composer, Object value) {
    ((ComposerApi) composer).apply(value, setter);
  }

  public static void run(NodeAction action, Object composer) {
    action.invoke(((ComposerApi) composer).currentNode());
  }

  public static void setKeyHash(Object composer, int hash, NodeSetter setter) {
    set(setter, composer, hash);
  }
}
