package unnamed;

/** Stands in for kotlin.ranges' coerceIn helpers. */
public final class ClampUtils {
  private ClampUtils() {}

  public static int clamp(int value, int min, int max) {
    // Unlike coerceIn, min above max gives min instead of throwing.
    return Math.max(min, Math.min(max, value));
  }

  public static float clampFloat(float value, float min, float max) {
    return Math.max(min, Math.min(max, value));
  }
}
