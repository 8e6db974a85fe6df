package unnamed;

import java.util.List;

/**
 * Stands in for Compose's ImageVector under its minified name (i32), a VectorImage (its nodes are all paths' nodes)
 * that also keeps the paths its builder (h32) recorded; nothing is drawn. Icon getters without builder calls give one
 * with its name only.
 */
public final class i32 extends VectorImage {
  private static final java.util.Map<String, i32> NAMED = new java.util.HashMap<>();

  /** Each entry is one addPath call: its node list and its fill. */
  public final List<Object[]> paths;

  i32(String name, List<Object[]> paths) {
    super(name, allNodes(paths));
    this.paths = paths;
  }

  /** The placeholder for a library icon whose art the app doesn't hold: one instance per name. */
  static synchronized i32 named(String name) {
    return NAMED.computeIfAbsent(name, n -> new i32(n, java.util.Collections.emptyList()));
  }

  private static List<Object> allNodes(List<Object[]> paths) {
    List<Object> nodes = new java.util.ArrayList<>();
    for (Object[] path : paths) nodes.addAll((List<?>) path[0]);
    return nodes;
  }

  @Override
  public String toString() {
    return name;
  }
}
