/*
 * Routes a two-argument screen to AppScreens.book, casting both arguments to String in the order
 * received; changed is not used.
 */
package unnamed;

/** The screen of a route with two arguments: a book's screen by its name, for the book's id. */
public final class PairScreens {
  private PairScreens() {}

  public static void routeScreen(Object first, Object second, Object composer, int changed) {
    AppScreens.book((String) first, (String) second, composer);
  }
}
