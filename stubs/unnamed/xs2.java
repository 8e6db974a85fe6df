package unnamed;

/** Stands in for an outlined throw of the DI runtime: raises the error and never returns. */
public final class xs2 {
  private xs2() {}

  public static void o(String message) {
    throw new IllegalArgumentException(message);
  }
}
