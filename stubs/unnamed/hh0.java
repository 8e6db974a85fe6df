package unnamed;

/** Stands in for Compose's Color (minified hh0): boxed with the packed ARGB value in a; b is black, f transparent. */
public class hh0 {
  public static final long b = 0xFF000000L;
  public static final long f = 0x00000000L;
  public final long a;

  public hh0(long a) {
    this.a = a;
  }

  /** Color.copy(alpha). */
  public static long b(float alpha, long color) {
    return (long) Math.round(alpha * 255) << 24 | (color & 0xFFFFFFL);
  }
}
