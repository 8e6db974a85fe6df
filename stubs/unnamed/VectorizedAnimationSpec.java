package unnamed;

/** Stands in for Compose's VectorizedAnimationSpec: the value and the velocity at a play time. */
public interface VectorizedAnimationSpec {
  /**
   * Compose's version is generic over the vector type and also gives duration, isInfinite and end
   * velocity; this is fixed to AnimationVector1D.
   */
  AnimationVector1D getValueFromNanos(long playTimeNanos, AnimationVector1D initialValue, AnimationVector1D targetValue,
      AnimationVector1D initialVelocity);

  AnimationVector1D getVelocityFromNanos(long playTimeNanos, AnimationVector1D initialValue,
      AnimationVector1D targetValue, AnimationVector1D initialVelocity);
}
