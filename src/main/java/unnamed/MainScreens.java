/*
 * Collects the books flow passed as args into composition state, starting from an empty list so
 * the overview can draw before the first result, and gives each current list to
 * AppScreens.overview.
 */
package unnamed;

import java.util.Collections;

/** The main route's screen: the book overview over the books in the database, following its writes. */
public final class MainScreens {
  private MainScreens() {}

  @SuppressWarnings("unchecked")
  public static void routeScreen(Object args, Object composer, int changed) {
    MutableValue books = ComposeUtils.collectAsState((ValueFlow) args, Collections.emptyList(), null, (ComposerApi) composer, 0, 2);
    AppScreens.overview((java.util.List<BookSearchEntity>) books.getValue(), composer);
  }
}
