package unnamed;

/**
 * Stands in for Compose's VectorizedAnimationSpec under the names LoopingTimeline gives it:
 * isSeekable = isInfinite, getDurationUs = duration, seekFloor = value, seekCeiling = velocity.
 */
public interface yi5 extends VectorizedAnimationSpec {
  boolean isSeekable();

  long getDurationUs(AnimationVector1D initialValue, AnimationVector1D targetValue, AnimationVector1D initialVelocity);

  AnimationVector1D seekFloor(long playTimeNanos, AnimationVector1D initialValue, AnimationVector1D targetValue,
      AnimationVector1D initialVelocity);

  AnimationVector1D seekCeiling(long playTimeNanos, AnimationVector1D initialValue, AnimationVector1D targetValue,
      AnimationVector1D initialVelocity);

  /**
   * In this stub the value call forwards to seekFloor and the velocity call to seekCeiling; in
   * Compose both methods are abstract.
   */
  @Override
  default AnimationVector1D getValueFromNanos(long playTimeNanos, AnimationVector1D initialValue,
      AnimationVector1D targetValue, AnimationVector1D initialVelocity) {
    return seekFloor(playTimeNanos, initialValue, targetValue, initialVelocity);
  }

  @Override
  default AnimationVector1D getVelocityFromNanos(long playTimeNanos, AnimationVector1D initialValue,
      AnimationVector1D targetValue, AnimationVector1D initialVelocity) {
    return seekCeiling(playTimeNanos, initialValue, targetValue, initialVelocity);
  }
}
