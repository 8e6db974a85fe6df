package unnamed;

/**
 * Stands in for the hash-mixing step of Kotlin's generated hashCode: (acc + s.hashCode()) * multiplier, and for
 * the end of Compose's withTransform (restoreTransform: canvas restored, size set back).
 */
public final class CommonUtils {
  private CommonUtils() {}

  public static int hashWith(int accumulated, int multiplier, String value) {
    return (accumulated + value.hashCode()) * multiplier;
  }

  public static void restoreTransform(DrawingContext context, long savedSize) {
    context.getCanvas().restore();
    context.setSize(savedSize);
  }
}
