/*
 * Thin forwarders. spacer emits an empty node that carries only the modifier, rememberSaveable
 * passes init on as a Function0, and routeScreen draws the about screen.
 */
package unnamed;

/** A merged holder: Compose's Spacer and rememberSaveable (Effects holds it), and the about and licences routes' screen. */
public final class UiHelpers {
  private UiHelpers() {}

  public static void spacer(Object composer, UiModifier modifier) {
    UiNodes.open(composer, modifier);
    UiNodes.close(composer);
  }

  public static Object rememberSaveable(int changed, Object init, Object composer, Object[] inputs) {
    return Effects.rememberSaveable(inputs, (kotlin.jvm.functions.Function0<Object>) init, (ComposerApi) composer);
  }

  public static void routeScreen(Object args, Object composer, int changed) {
    AppScreens.about(args, composer);
  }
}
