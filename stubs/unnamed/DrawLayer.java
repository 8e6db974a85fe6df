package unnamed;

/** Stands in for Compose's Canvas/Spacer(modifier): a leaf node carrying the (draw) modifier. */
public final class DrawLayer {
  private DrawLayer() {}

  public static void render(UiModifier modifier, Object composer, int changed) {
    UiHelpers.spacer(composer, modifier);
  }
}
