package unnamed;

/** Stands in for Compose's clip modifier: the shape is kept as an element. */
public final class ClipModifiers {
  private ClipModifiers() {}

  public static UiModifier clip(UiModifier modifier, CornerShape shape) {
    return UiModifier.with(modifier, shape);
  }
}
