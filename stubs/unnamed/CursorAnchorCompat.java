package unnamed;

/** Stands in for Compose's API 34 helper that adds visible line bounds. */
public final class CursorAnchorCompat {
  private CursorAnchorCompat() {}

  public static void addVisibleLineBounds(android.view.inputmethod.CursorAnchorInfo.Builder builder, float left, float top, float right, float bottom) {
    builder.addVisibleLineBounds(left, top, right, bottom);
  }
}
