package unnamed;

/** Stands in for Compose's Shape: createOutline(size, layoutDirection, density). */
public interface Shape {
  pi1 createOutline(long size, LayoutDirection direction, CacheDrawScope density);
}
