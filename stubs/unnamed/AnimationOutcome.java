package unnamed;

/** Stands in for Compose's AnimationResult: where the animation ended and its state then. */
public final class AnimationOutcome {
  public final float endValue;
  public final AnimationState state;

  public AnimationOutcome(float endValue, AnimationState state) {
    this.endValue = endValue;
    this.state = state;
  }
}
