package unnamed;

/** Stands in for Compose foundation's clickable and combinedClickable. */
public final class ClickModifiers {
  private ClickModifiers() {}

  /** clickable(enabled, onClickLabel, role, onClick) with defaults: mask bit 0 set = enabled by default. */
  public static UiModifier clickable(UiModifier modifier, boolean enabled, Object onClickLabel, Object role, Object onClick, int mask) {
    // onClickLabel and role are ignored here, while Compose puts them in the semantics.
    return UiModifier.with(modifier, new ClickModifier((mask & 1) != 0 || enabled, onClick, null));
  }

  public static UiModifier combinedClickable(UiModifier modifier, Object onLongClick, Object onClick) {
    return UiModifier.with(modifier, new ClickModifier(true, onClick, onLongClick));
  }
}
