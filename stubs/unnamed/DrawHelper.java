package unnamed;

/** Stands in for Compose's minified geometry and drawing helpers. */
public final class DrawHelper {
  private DrawHelper() {}

  /** Rect.containsInclusive: the point lies in the rect or on its edges. */
  public static boolean contains(Bounds rect, float x, float y) {
    return x >= rect.left && x <= rect.right && y >= rect.top && y <= rect.bottom;
  }
}
