/*
 * Builds padding modifiers. Every variant ends in paddingEach, which adds one PaddingModifier with
 * start, top, end and bottom to the given modifier, and the mask variants first set to zero each
 * side whose bit is set. routeScreen passes the folders route's arguments and composer on to
 * AppScreens.folders.
 */
package unnamed;

/** A merged holder: Compose foundation-layout's padding functions, and the folders route's screen. */
public final class LayoutUtils {
  private LayoutUtils() {}

  public static UiModifier padding(UiModifier modifier, InsetValues insets) {
    // Takes the sides from the insets in start, top, end, bottom order, the same order paddingEach
    // expects.
    return paddingEach(modifier, insets.start, insets.top, insets.end, insets.bottom);
  }

  public static UiModifier paddingAll(UiModifier modifier, float all) {
    return paddingEach(modifier, all, all, all, all);
  }

  public static UiModifier paddingEach(UiModifier modifier, float start, float top, float end, float bottom) {
    return UiModifier.with(modifier, new PaddingModifier(start, top, end, bottom));
  }

  /** padding(start, top, end, bottom) with defaults: bit i of mask set = side i is 0. */
  public static UiModifier paddingDefault(UiModifier modifier, float start, float top, float end, float bottom,
      int mask) {
    // mask 5 sets bits 1 and 4, so start and end become 0 while top and bottom keep the given
    // values.
    return paddingEach(modifier, (mask & 1) != 0 ? 0f : start, (mask & 2) != 0 ? 0f : top,
        (mask & 4) != 0 ? 0f : end, (mask & 8) != 0 ? 0f : bottom);
  }

  public static UiModifier paddingSymmetric(UiModifier modifier, float horizontal, float vertical) {
    return paddingEach(modifier, horizontal, vertical, horizontal, vertical);
  }

  /** paddingSymmetric with defaults: bit 1 of mask = horizontal 0, bit 2 = vertical 0. */
  public static UiModifier paddingSymmetric(UiModifier modifier, float horizontal, float vertical, int mask) {
    // mask 2 zeroes only vertical: paddingSymmetric(m, 8f, 4f, 2) pads 8 at start and end and 0 at
    // top and bottom.
    return paddingSymmetric(modifier, (mask & 1) != 0 ? 0f : horizontal, (mask & 2) != 0 ? 0f : vertical);
  }

  public static void routeScreen(Object args, Object composer, int changed) {
    AppScreens.folders(args, composer);
  }
}
