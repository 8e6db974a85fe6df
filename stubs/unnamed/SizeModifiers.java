package unnamed;

/** Stands in for Compose foundation-layout's size functions. */
public final class SizeModifiers {
  public static final UiModifier FILL_MAX_WIDTH = fillMaxWidth(ModifierRoot.INSTANCE, 1f);

  private SizeModifiers() {}

  public static UiModifier fillMaxWidth(UiModifier modifier, float fraction) {
    return UiModifier.with(modifier, new SizeModifier("fillMaxWidth", fraction));
  }

  public static UiModifier height(UiModifier modifier, float dp) {
    return UiModifier.with(modifier, new SizeModifier("height", dp));
  }

  public static UiModifier widthInMax(UiModifier modifier, float dp) {
    return UiModifier.with(modifier, new SizeModifier("widthInMax", dp));
  }

  public static UiModifier size(UiModifier modifier, float dp) {
    return UiModifier.with(modifier, new SizeModifier("size", dp));
  }
}
