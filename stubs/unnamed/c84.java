package unnamed;

/** Stands in for merged Compose statics (c84): a0 = Float.VectorConverter, X = materialize, g = IconButton. */
public class c84 {
  public static final TwoWayConverter a0 = new TwoWayConverter() {
    @Override
    public AnimationVector1D toVector(Object value) {
      return new AnimationVector1D(((Number) value).floatValue());
    }

    @Override
    public Object fromVector(AnimationVector1D vector) {
      return vector.value;
    }
  };

  public static UiModifier X(Object composer, UiModifier modifier) {
    return ModifierOps.materialize(composer, modifier);
  }

  /** IconButton(onClick, modifier, enabled, colors, interactionSource, content); bit 2 of defaults = enabled by default. */
  public static void g(Object onClick, UiModifier modifier, boolean enabled, Object colors, Object interactionSource, Object content,
      Object composer, int changed, int defaults) {
    // The interactionSource argument is not passed on; Material's IconButton uses it for press
    // indication.
    CommonViews.button(onClick, modifier, enabled, null, colors, null, null, null, content, composer, changed, defaults);
  }
}
