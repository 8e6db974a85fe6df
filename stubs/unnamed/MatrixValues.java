package unnamed;

/** Stands in for Compose's graphics Matrix: a column-major 4x4 matrix in a float[16]. */
public final class MatrixValues {
  private MatrixValues() {}

  public static float[] create() {
    float[] m = new float[16];
    reset(m);
    return m;
  }

  public static void reset(float[] m) {
    java.util.Arrays.fill(m, 0f);
    m[0] = m[5] = m[10] = m[15] = 1f;
  }

  /** m = m x translation(x, y). */
  public static void translate(float[] m, float x, float y) {
    for (int row = 0; row < 4; row++) {
      m[12 + row] += m[row] * x + m[4 + row] * y;
    }
  }
}
