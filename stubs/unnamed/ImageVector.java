package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stands in for Compose's ImageVector, a VectorImage (its nodes are all paths' nodes) that also keeps the paths its
 * Builder recorded; nothing is drawn. Icon getters without builder calls give one with its name only.
 */
public final class ImageVector extends VectorImage {
  private static final java.util.Map<String, ImageVector> NAMED = new java.util.HashMap<>();

  /** Each entry is one addPath call: its node list and its fill. */
  public final List<Object[]> paths;

  ImageVector(String name, List<Object[]> paths) {
    super(name, allNodes(paths));
    this.paths = paths;
  }

  /** The placeholder for a library icon whose art the app doesn't hold: one instance per name. */
  static synchronized ImageVector named(String name) {
    return NAMED.computeIfAbsent(name, n -> new ImageVector(n, java.util.Collections.emptyList()));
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

  /**
   * Stands in for Compose's ImageVector.Builder, a VectorImageBuilder that also keeps each added path with its fill;
   * b() (build) gives an ImageVector.
   */
  public static final class Builder extends VectorImageBuilder {
    private final String name;
    private final List<Object[]> paths = new ArrayList<>();

    public Builder(String name, float defaultWidth, float defaultHeight, float viewportWidth, float viewportHeight,
        long tint, int blendMode, boolean autoMirror, int defaultsMask) {
      super(name, defaultWidth, defaultHeight, viewportWidth, viewportHeight, tint, blendMode, autoMirror,
          defaultsMask);
      this.name = name;
    }

    /** addPath with its defaults: the node list and its fill. */
    public static Builder addPath(Builder builder, List<?> nodes, SolidBrush fill) {
      VectorImageBuilder.addPath(builder, nodes, fill);
      builder.paths.add(new Object[] {new ArrayList<>(nodes), fill});
      return builder;
    }

    /** build */
    public ImageVector b() {
      // This can run any number of times, while Compose's Builder is single use and throws when
      // built or added to again after a build.
      return new ImageVector(name, Collections.unmodifiableList(new ArrayList<>(paths)));
    }
  }
}
