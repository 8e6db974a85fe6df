package unnamed;

/**
 * Stands in for Compose's Constraints (a packed long): minWidth, maxWidth, minHeight, maxHeight in 16 bits each,
 * from the low end; 0xFFFF (or more) is Infinity (Integer.MAX_VALUE).
 */
public final class ConstraintsUtils {
  public static final int INFINITY = Integer.MAX_VALUE;

  private ConstraintsUtils() {}

  public static long make(int minWidth, int maxWidth, int minHeight, int maxHeight) {
    // Values above 0xFFFF become Infinity here and min ≤ max is never checked, unlike Compose's
    // Constraints, which throws for sizes it cannot represent or for min above max.
    return pack(minWidth) | pack(maxWidth) << 16 | pack(minHeight) << 32 | pack(maxHeight) << 48;
  }

  private static long pack(int v) {
    return Math.min(v, 0xFFFF);
  }

  private static int field(long c, int shift) {
    int v = (int) (c >>> shift & 0xFFFF);
    return v == 0xFFFF ? INFINITY : v;
  }

  public static int minWidth(long c) {
    return field(c, 0);
  }

  public static int maxWidth(long c) {
    return field(c, 16);
  }

  public static int minHeight(long c) {
    return field(c, 32);
  }

  public static int maxHeight(long c) {
    return field(c, 48);
  }

  public static boolean equalsConstraints(long a, long b) {
    return a == b;
  }

  /** Constraints.copy with defaults: bit i of mask set = argument i (minW, maxW, minH, maxH) taken from c. */
  public static long copyConstraints(int minWidth, int maxWidth, int minHeight, int maxHeight, int mask, long c) {
    return make((mask & 1) != 0 ? minWidth(c) : minWidth, (mask & 2) != 0 ? maxWidth(c) : maxWidth,
        (mask & 4) != 0 ? minHeight(c) : minHeight, (mask & 8) != 0 ? maxHeight(c) : maxHeight);
  }
}
