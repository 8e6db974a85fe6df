/*
 * Static helpers that emit UI nodes through UiNodes. button opens a node that carries a click
 * modifier and a button flag, composes its content inside it, then closes the node, so content
 * calls must happen between open and close. The progress indicator is one leaf node. roundToInt
 * and routeScreen only forward their calls.
 */
package unnamed;

/** A merged holder: Material's Button (a clickable node, enabled unless told otherwise, holding its content), progress indicator and roundToInt, and the settings route's screen. */
public final class CommonViews {
  private CommonViews() {}

  /** Button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, content); bit 2 of defaults = enabled by default. */
  public static void button(Object onClick, UiModifier modifier, boolean enabled, Object shape, Object colors, Object elevation,
      Object border, Object contentPadding, Object content, Object composer, int changed, int defaults) {
    // Bit 4 of defaults overrides the argument, so a caller passing 4 gets an enabled button
    // whatever enabled holds.
    boolean on = (defaults & 4) != 0 || enabled;
    Node node = UiNodes.open(composer, UiModifier.with(modifier, new ClickModifier(on, onClick, null)));
    node.props.put("button", on);
    UiNodes.content(content, composer);
    UiNodes.close(composer);
  }

  public static int roundToInt(float value) {
    return kotlin.math.MathKt.roundToInt(value);
  }

  /** An indeterminate circular progress indicator. */
  public static void progressIndicator(UiModifier modifier, long color, long trackColor, Object strokeCap, Object composer, int changed, int defaults) {
    UiNodes.leaf(composer, modifier, "progress", true);
  }

  public static void routeScreen(Object args, Object composer, int changed) {
    AppScreens.settings(args, composer);
  }
}
