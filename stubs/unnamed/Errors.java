package unnamed;

/** Stands in for the Kotlin/Compose error throwers. */
public final class Errors {
  private Errors() {}

  public static void noWhenBranchMatched() {
    throw new kotlin.NoWhenBranchMatchedException();
  }

  public static void unsupported() {
    throw new UnsupportedOperationException();
  }
}
