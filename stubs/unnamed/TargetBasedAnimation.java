package unnamed;

/** Stands in for Compose's TargetBasedAnimation: the value at a play time, and when it ends. */
public final class TargetBasedAnimation {
  private final yi5 animation;
  private final TwoWayConverter converter;
  private final AnimationVector1D initial;
  private final AnimationVector1D target;
  private final AnimationVector1D velocity;

  public TargetBasedAnimation(AnimationSpec spec, Object converter, Object initialValue, Object targetValue,
      Object initialVelocity) {
    this.converter = (TwoWayConverter) converter;
    this.animation = (yi5) spec.vectorize(this.converter);
    this.initial = this.converter.toVector(initialValue);
    this.target = this.converter.toVector(targetValue);
    // Takes the initial velocity as a value and converts it, unlike Compose, which takes a vector;
    // null means zero.
    this.velocity = initialVelocity != null ? this.converter.toVector(initialVelocity) : new AnimationVector1D(0f);
  }

  public Object valueAt(long playTimeNanos) {
    return converter.fromVector(animation.seekFloor(playTimeNanos, initial, target, velocity));
  }

  public boolean isFinishedAt(long playTimeNanos) {
    return !animation.isSeekable() && playTimeNanos >= animation.getDurationUs(initial, target, velocity);
  }
}
