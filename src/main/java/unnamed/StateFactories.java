/*
 * Two unrelated statics: a state holder factory and the backup screen entry.
 */
package unnamed;

/** A merged holder: Compose's mutableStateOf, and the extra route's screen. */
public final class StateFactories {
  private StateFactories() {}

  public static Object mutableStateOf(Object value) {
    return new MutableValueState(value, null);
  }

  public static void routeScreen(Object args, Object composer, int changed) {
    // changed is not passed on; only args and composer are.
    AppScreens.backup(args, composer);
  }
}
