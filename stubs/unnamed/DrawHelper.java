package unnamed;

/** Stands in for Compose's geometry and drawing helpers. */
public final class DrawHelper {
  private DrawHelper() {}

  /** Rect.containsInclusive: the point lies in the rect or on its edges. */
  public static boolean contains(Bounds rect, float x, float y) {
    return x >= rect.left && x <= rect.right && y >= rect.top && y <= rect.bottom;
  }

  /** drawOutline(outline, color), recorded on the scope. */
  public static void drawShape(DrawUtils scope, pi1 outline, long color) {
    ((DrawScope) scope).drawn.add("outline " + Long.toHexString(color));
  }
}
