package unnamed;

/** Stands in for Compose's runtime helpers: S = updateChangedFlags, N and M = Updater.set and run (NodeUpdates), l = ListItemDefaults.colors. */
public final class bi1 {
  private static final int LOW = 0b100_100_100_100_100_100_100_100_100_100_0;
  private static final int HIGH = LOW << 1;

  private bi1() {}

  /** Turns "same" change bits into "uncertain" ones for a restart; other bits pass through. */
  public static int S(int flags) {
    int low = flags & LOW;
    int high = flags & HIGH;
    return (flags & ~(LOW | HIGH)) | (low | (high >> 1)) | ((low << 1) & high);
  }

  public static void N(NodeSetter setter, Object composer, Object value) {
    NodeUpdates.set(setter, composer, value);
  }

  public static void M(NodeAction action, Object composer) {
    NodeUpdates.run(action, composer);
  }

  public static ListItemColorSet l(long containerColor, Object composer) {
    return NodeSupport.listItemColors(containerColor, composer);
  }
}
