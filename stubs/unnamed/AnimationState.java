package unnamed;

/** Stands in for Compose's AnimationState of a float: its value and velocity. */
public final class AnimationState {
  public float value;
  public float velocity;

  public AnimationState(float value, float velocity) {
    this.value = value;
    this.velocity = velocity;
  }
}
