package unnamed;

/** Stands in for Kotlin's require(false) { message }: throws IllegalArgumentException. */
public final class ErrorUtils {
  private ErrorUtils() {}

  public static void reportIllegalArgument(String message) {
    throw new IllegalArgumentException(message);
  }
}
