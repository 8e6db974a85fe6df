package unnamed;

/** Stands in for Compose's drawBehind-style modifier: the draw callback is kept as an element. */
public final class DrawModifiers {
  private DrawModifiers() {}

  public static UiModifier withDrawCallback(UiModifier modifier, Object onDraw) {
    return UiModifier.with(modifier, new DrawModifier(onDraw));
  }
}
