package unnamed;

/** Stands in for Compose's rememberComposableLambda: one holder per place, its block kept current. */
public final class ComposableLambdas {
  private ComposableLambdas() {}

  public static ComposableBlock remember(int key, Object lambda, ComposerApi composer) {
    Object remembered = composer.rememberedValue();
    if (remembered == im0.a) {
      remembered = new mk0(lambda, true, key);
      composer.updateRememberedValue(remembered);
    }
    ComposableBlock holder = (ComposableBlock) remembered;
    holder.block = lambda;
    return holder;
  }
}
