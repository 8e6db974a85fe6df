package unnamed;

/** Stands in for Compose foundation's minified clickable: k = clickable$default. */
public final class sp {
  private sp() {}

  /** Icon cache (Outlined.Edit), built by MenuItemContent on first use. */
  public static i32 K0;

  public static UiModifier k(UiModifier modifier, boolean enabled, Object onClickLabel, Object role, Object onClick, int mask) {
    return ClickModifiers.clickable(modifier, enabled, onClickLabel, role, onClick, mask);
  }
}
