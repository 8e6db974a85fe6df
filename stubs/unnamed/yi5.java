package unnamed;

/**
 * Stands in for Compose's VectorizedAnimationSpec under the names LoopingTimeline gives it:
 * isSeekable = isInfinite, getDurationUs = duration, seekFloor = value, seekCeiling = velocity.
 */
public interface yi5 extends bj5 {
  boolean isSeekable();

  long getDurationUs(fi initialValue, fi targetValue, fi initialVelocity);

  fi seekFloor(long playTimeNanos, fi initialValue, fi targetValue, fi initialVelocity);

  fi seekCeiling(long playTimeNanos, fi initialValue, fi targetValue, fi initialVelocity);

  @Override
  default fi f(long playTimeNanos, fi initialValue, fi targetValue, fi initialVelocity) {
    return seekFloor(playTimeNanos, initialValue, targetValue, initialVelocity);
  }

  @Override
  default fi h(long playTimeNanos, fi initialValue, fi targetValue, fi initialVelocity) {
    return seekCeiling(playTimeNanos, initialValue, targetValue, initialVelocity);
  }
}
