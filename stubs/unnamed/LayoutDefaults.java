package unnamed;

/** Stands in for Compose's layout defaults: a placeable's constraints before it is measured, and the fill-max-size modifier. */
public final class LayoutDefaults {
  public static final long DEFAULT_CONSTRAINTS = ConstraintsUtils.make(0, ConstraintsUtils.INFINITY, 0, ConstraintsUtils.INFINITY);

  public static final UiModifier FILL = UiModifier.with(ModifierRoot.INSTANCE, new SizeModifier("fillMaxSize", 1f));

  private LayoutDefaults() {}
}
