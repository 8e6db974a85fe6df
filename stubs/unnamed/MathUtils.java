package unnamed;

/** Stands in for Compose's minified graphics helpers. */
public final class MathUtils {
  private MathUtils() {}

  /** Matrix.setFrom: copies the 2D part of a Compose 4x4 matrix into an android Matrix. */
  public static void setFrom(android.graphics.Matrix matrix, float[] m) {
    matrix.setValues(new float[] {m[0], m[4], m[12], m[1], m[5], m[13], m[3], m[7], m[15]});
  }

  public static int roundToInt(float value) {
    return kotlin.math.MathKt.roundToInt(value);
  }
}
