package unnamed;

/** The screen of a route with two arguments. */
public final class PairScreens {
  private PairScreens() {}

  public static void routeScreen(Object first, Object second, Object composer, int changed) {
    AppScreens.show(first, composer);
    AppScreens.show(second, composer);
  }
}
