package unnamed;

import java.util.List;

/**
 * Stands in for Compose's ImageVector (minified i32): a placeholder carrying its name and the paths its
 * builder (h32) recorded; nothing is drawn. Icon getters without builder calls give one with its name only.
 */
public final class i32 {
  private static final java.util.Map<String, i32> NAMED = new java.util.HashMap<>();

  public final String name;
  /** Each entry is one addPath call: its node list and its fill. */
  public final List<Object[]> paths;

  i32(String name, List<Object[]> paths) {
    this.name = name;
    this.paths = paths;
  }

  /** The placeholder for a library icon whose art the app doesn't hold: one instance per name. */
  static synchronized i32 named(String name) {
    return NAMED.computeIfAbsent(name, n -> new i32(n, java.util.Collections.emptyList()));
  }

  @Override
  public String toString() {
    return name;
  }
}
