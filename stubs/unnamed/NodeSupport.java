package unnamed;

/** Stands in for Compose's Updater under another name (NodeUpdates holds it), and ListItemDefaults.colors. */
public final class NodeSupport {
  private NodeSupport() {}

  public static void set(NodeSetter setter, Object composer, Object value) {
    NodeUpdates.set(setter, composer, value);
  }

  public static void applyUpdate(NodeAction action, Object composer) {
    NodeUpdates.run(action, composer);
  }

  public static ListItemColorSet listItemColors(long containerColor, Object composer) {
    // Only the container color is kept; ListItemDefaults.colors also sets the content colors.
    return new ListItemColorSet(containerColor);
  }
}
