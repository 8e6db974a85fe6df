package unnamed;

/** Stands in for Compose's tween(durationMillis) with linear easing. */
public final class TweenSpec implements FiniteAnimationSpec {
  public final int durationMillis;

  public TweenSpec(int durationMillis) {
    this.durationMillis = durationMillis;
  }

  @Override
  public VectorizedAnimationSpec vectorize(TwoWayConverter converter) {
    long duration = durationMillis * 1_000_000L;
    return new yi5() {
      @Override
      public boolean isSeekable() {
        return false;
      }

      @Override
      public long getDurationUs(AnimationVector1D initialValue, AnimationVector1D targetValue,
          AnimationVector1D initialVelocity) {
        return duration;
      }

      @Override
      public AnimationVector1D seekFloor(long playTimeNanos, AnimationVector1D initialValue,
          AnimationVector1D targetValue, AnimationVector1D initialVelocity) {
        // Interpolates linearly, whereas Compose's tween(durationMillis) defaults to
        // FastOutSlowInEasing.
        float fraction = duration == 0 ? 1f : Math.min(1f, Math.max(0f, playTimeNanos / (float) duration));
        return new AnimationVector1D(initialValue.value + (targetValue.value - initialValue.value) * fraction);
      }

      @Override
      public AnimationVector1D seekCeiling(long playTimeNanos, AnimationVector1D initialValue,
          AnimationVector1D targetValue, AnimationVector1D initialVelocity) {
        boolean running = playTimeNanos < duration && duration > 0;
        return new AnimationVector1D(running ? (targetValue.value - initialValue.value) * 1e9f / duration : 0f);
      }
    };
  }
}
