package unnamed;

/** Stands in for Compose's Color: boxed with the packed ARGB value in value; Black and Transparent as packed values. */
public class Color {
  public static final long Black = 0xFF000000L;
  public static final long Transparent = 0x00000000L;
  public final long value;

  public Color(long value) {
    this.value = value;
  }

  /** Color.copy(alpha). */
  public static long copy(float alpha, long color) {
    // Compose packs sRGB ARGB in the high 32 bits instead.
    return (long) Math.round(alpha * 255) << 24 | (color & 0xFFFFFFL);
  }
}
