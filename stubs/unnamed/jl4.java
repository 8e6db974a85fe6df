package unnamed;

/** Stands in for Compose's Shape: createOutline(size, layoutDirection, density). */
public interface jl4 {
  pi1 a(long size, LayoutDirection direction, x80 density);
}
