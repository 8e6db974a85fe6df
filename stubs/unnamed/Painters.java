package unnamed;

/** Stands in for Compose's painterResource: the drawable's resource id. */
public final class Painters {
  private Painters() {}

  public static DrawablePainter fromResource(int resId, Object composer) {
    // Loads nothing, unlike painterResource; it only holds the id.
    return new DrawablePainter(resId);
  }
}
