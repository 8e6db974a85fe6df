package unnamed;

/** Stands in for Compose's minified effect helpers: f = LaunchedEffect(key) { block }. */
public final class sy1 {
  private sy1() {}

  /** Icon cache (Outlined.DarkMode), built by MenuItemContent on first use. */
  public static i32 R;

  public static void f(Object block, ComposerApi composer, Object key) {
    Effects.launchedEffectOnce(block, composer, key);
  }
}
