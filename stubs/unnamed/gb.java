package unnamed;

/** Stands in for a merged holder (gb): C = Color.toArgb. */
public final class gb {
  private gb() {}

  public static int C(long color) {
    // Compose's toArgb takes the high 32 bits after converting to sRGB; this cast keeps the low
    // 32.
    return (int) color;
  }
}
