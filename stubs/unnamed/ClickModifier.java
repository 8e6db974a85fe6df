package unnamed;

/** Stands in for Compose's clickable / combinedClickable element: the click and long-click callbacks (Function0). */
public final class ClickModifier {
  public final boolean enabled;
  public final Object onClick;
  public final Object onLongClick;

  public ClickModifier(boolean enabled, Object onClick, Object onLongClick) {
    this.enabled = enabled;
    this.onClick = onClick;
    this.onLongClick = onLongClick;
  }
}
