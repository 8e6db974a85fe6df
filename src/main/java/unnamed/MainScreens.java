package unnamed;

/** The main route's screen: the book overview over the books it was opened with. */
public final class MainScreens {
  private MainScreens() {}

  @SuppressWarnings("unchecked")
  public static void routeScreen(Object args, Object composer, int changed) {
    AppScreens.overview((java.util.List<BookSearchEntity>) args, composer);
  }
}
