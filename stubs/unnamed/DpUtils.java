package unnamed;

/** Stands in for Compose's Dp.equals: NaN (Dp.Unspecified) equals itself. */
public final class DpUtils {
  private DpUtils() {}

  public static boolean same(float a, float b) {
    return Float.compare(a, b) == 0;
  }
}
