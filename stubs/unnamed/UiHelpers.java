package unnamed;

/** Stands in for Compose's Spacer and rememberSaveable (Effects holds it). */
public final class UiHelpers {
  private UiHelpers() {}

  public static void spacer(Object composer, f83 modifier) {
    UiNodes.open(composer, modifier);
    UiNodes.close(composer);
  }

  public static Object rememberSaveable(int changed, Object init, Object composer, Object[] inputs) {
    return Effects.rememberSaveable(inputs, (kotlin.jvm.functions.Function0<Object>) init, (ComposerApi) composer);
  }

  /** The app's screen for a route merged into this holder (AppScreens draws it). */
  public static void routeScreen(Object args, Object composer, int changed) {
    AppScreens.show(args, composer);
  }
}
