package unnamed;

/** Stands in for Compose's rememberComposableLambda and Material's Card and ElevatedCard: one holder per place, its block kept current. */
public final class ComposableLambdas {
  private ComposableLambdas() {}

  /** Card(modifier, shape, colors, elevation, content). */
  public static void card(UiModifier modifier, Object shape, Object colors, Object elevation, Object content, Object composer, int changed,
      int defaults) {
    Node node = UiNodes.open(composer, modifier);
    node.props.put("shape", shape);
    UiNodes.content(content, composer);
    UiNodes.close(composer);
  }

  /** ElevatedCard(modifier, shape, colors, elevation, content). */
  public static void shapedCard(UiModifier modifier, Object shape, Object colors, Object elevation, Object content, Object composer, int changed) {
    card(modifier, shape, colors, elevation, content, composer, changed, 0);
  }

  public static ComposableBlock remember(int key, Object lambda, ComposerApi composer) {
    Object remembered = composer.rememberedValue();
    if (remembered == im0.a) {
      remembered = new ComposableBlock(lambda, true, key);
      composer.updateRememberedValue(remembered);
    }
    ComposableBlock holder = (ComposableBlock) remembered;
    // Replacing block here schedules no recomposition, unlike ComposableLambdaImpl.update, which
    // invalidates the tracked scopes when the block differs.
    holder.block = lambda;
    return holder;
  }
}
