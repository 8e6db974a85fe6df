package unnamed;

/** Stands in for Compose's Color constants (ARGB in a long). */
public final class Colors {
  public static final long BLACK = Color.Black;
  public static final long TRANSPARENT = Color.Transparent;
  public static final long background = 0xFFFFFFFFL;

  private Colors() {}
}
