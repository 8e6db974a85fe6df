package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Stands in for Compose's ImageVector.Builder (minified h32): records the name and the added paths. */
public final class h32 {
  private final String name;
  private final List<Object[]> paths = new ArrayList<>();

  public h32(String name, float defaultWidth, float defaultHeight, float viewportWidth, float viewportHeight,
      long tint, int blendMode, boolean autoMirror, int defaultsMask) {
    this.name = name;
  }

  /** addPath with its defaults: the node list and its fill. */
  public static h32 a(h32 builder, List<?> nodes, vu4 fill) {
    builder.paths.add(new Object[] {new ArrayList<>(nodes), fill});
    return builder;
  }

  /** build */
  public i32 b() {
    return new i32(name, Collections.unmodifiableList(new ArrayList<>(paths)));
  }
}
