package unnamed;

/** Stands in for Compose's Color constants (ARGB in a long). */
public final class Colors {
  public static final long BLACK = hh0.b;
  public static final long TRANSPARENT = hh0.f;
  public static final long background = 0xFFFFFFFFL;

  private Colors() {}
}
