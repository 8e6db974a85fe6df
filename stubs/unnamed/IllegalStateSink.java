package unnamed;

/** Stands in for the outlined throws of Kotlin's generated code (state errors, an unmatched when). */
public final class IllegalStateSink {
  private IllegalStateSink() {}

  public static void fail(String message) {
    throw new IllegalStateException(message);
  }

  public static void fail() {
    throw new kotlin.NoWhenBranchMatchedException();
  }
}
