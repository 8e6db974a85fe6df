package unnamed;

/** Stands in for Compose's rememberComposableLambda under its minified holder name. */
public final class g50 {
  private g50() {}

  public static mk0 G(int key, Object lambda, ComposerApi composer) {
    return (mk0) ComposableLambdas.remember(key, lambda, composer);
  }
}
