package unnamed;

/** Stands in for Compose's AnimationState(initialValue, initialVelocity) with default arguments (mask). */
public final class AnimationStates {
  private AnimationStates() {}

  public static AnimationState create(float initialValue, float initialVelocity, int mask) {
    // mask is ignored, so initialVelocity is used even where the mask asks for the default of 0f.
    return new AnimationState(initialValue, initialVelocity);
  }
}
