package unnamed;

/** Stands in for Compose's layout defaults: a placeable's constraints before it is measured. */
public final class LayoutDefaults {
  public static final long DEFAULT_CONSTRAINTS = ConstraintsUtils.make(0, ConstraintsUtils.INFINITY, 0, ConstraintsUtils.INFINITY);

  private LayoutDefaults() {}
}
