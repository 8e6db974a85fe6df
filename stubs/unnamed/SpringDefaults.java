package unnamed;

/** Stands in for Compose's IntOffset.VisibilityThreshold: IntOffset(1, 1). */
public final class SpringDefaults {
  public static final VisibilityThreshold DEFAULT = new VisibilityThreshold(4294967297L);

  private SpringDefaults() {}
}
