package unnamed;

/** Stands in for Compose's animateItem element: the fade-in, placement and fade-out specs. */
public final class ItemAnimationSpecs {
  public final SpringSpec fadeIn;
  public final SpringSpec placement;
  public final SpringSpec fadeOut;

  public ItemAnimationSpecs(SpringSpec fadeIn, SpringSpec placement, SpringSpec fadeOut) {
    this.fadeIn = fadeIn;
    this.placement = placement;
    this.fadeOut = fadeOut;
  }
}
