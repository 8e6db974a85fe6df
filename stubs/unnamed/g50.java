package unnamed;

/** Stands in for Compose's rememberComposableLambda, an icon cache (J), and the auto-rewind row (b). */
public final class g50 {
  private g50() {}

  /** The auto-rewind settings row (an app composable merged into this holder). */
  public static void b(int seconds, ct1 onClick, ComposerApi composer, int changed) {
    SettingsRows.autoRewindRow(seconds, onClick, composer);
  }

  /** Icon cache (Outlined.ChevronLeft), built by MenuItemContent on first use. */
  public static ImageVector J;

  public static ComposableBlock G(int key, Object lambda, ComposerApi composer) {
    return (ComposableBlock) ComposableLambdas.remember(key, lambda, composer);
  }
}
