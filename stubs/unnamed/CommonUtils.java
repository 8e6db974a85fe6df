package unnamed;

/** Stands in for the hash-mixing step of Kotlin's generated hashCode: (acc + s.hashCode()) * multiplier. */
public final class CommonUtils {
  private CommonUtils() {}

  public static int hashWith(int accumulated, int multiplier, String value) {
    return (accumulated + value.hashCode()) * multiplier;
  }
}
