package unnamed;

/** The main route's screen. */
public final class MainScreens {
  private MainScreens() {}

  public static void routeScreen(Object args, Object composer, int changed) {
    AppScreens.show(args, composer);
  }
}
