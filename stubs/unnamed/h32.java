package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stands in for Compose's ImageVector.Builder under its minified name (h32), a VectorImageBuilder that also keeps
 * each added path with its fill; b() (build) gives an i32.
 */
public final class h32 extends VectorImageBuilder {
  private final String name;
  private final List<Object[]> paths = new ArrayList<>();

  public h32(String name, float defaultWidth, float defaultHeight, float viewportWidth, float viewportHeight,
      long tint, int blendMode, boolean autoMirror, int defaultsMask) {
    super(name, defaultWidth, defaultHeight, viewportWidth, viewportHeight, tint, blendMode, autoMirror, defaultsMask);
    this.name = name;
  }

  /** addPath with its defaults: the node list and its fill. */
  public static h32 a(h32 builder, List<?> nodes, SolidBrush fill) {
    VectorImageBuilder.addPath(builder, nodes, fill);
    builder.paths.add(new Object[] {new ArrayList<>(nodes), fill});
    return builder;
  }

  /** build */
  public i32 b() {
    return new i32(name, Collections.unmodifiableList(new ArrayList<>(paths)));
  }
}
