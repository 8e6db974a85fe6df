package unnamed;

/** Stands in for merged helpers: f = Compose's LaunchedEffect(key) { block }. */
public final class sy1 {
  private sy1() {}

  /** Icon cache (Outlined.DarkMode), built by MenuItemContent on first use. */
  public static ImageVector R;

  public static void f(Object block, ComposerApi composer, Object key) {
    Effects.launchedEffectOnce(block, composer, key);
  }
}
