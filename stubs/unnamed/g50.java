package unnamed;

/** Stands in for Compose's rememberComposableLambda under its minified holder name. */
public final class g50 {
  private g50() {}

  /** Icon cache (Outlined.ChevronLeft), built by MenuItemContent on first use. */
  public static i32 J;

  public static mk0 G(int key, Object lambda, ComposerApi composer) {
    return (mk0) ComposableLambdas.remember(key, lambda, composer);
  }
}
