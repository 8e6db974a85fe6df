package unnamed;

/** Stands in for Compose's tween(durationMillis) with linear easing. */
public final class TweenSpec implements wv4 {
  public final int durationMillis;

  public TweenSpec(int durationMillis) {
    this.durationMillis = durationMillis;
  }

  @Override
  public bj5 vectorize(TwoWayConverter converter) {
    long duration = durationMillis * 1_000_000L;
    return new yi5() {
      @Override
      public boolean isSeekable() {
        return false;
      }

      @Override
      public long getDurationUs(fi initialValue, fi targetValue, fi initialVelocity) {
        return duration;
      }

      @Override
      public fi seekFloor(long playTimeNanos, fi initialValue, fi targetValue, fi initialVelocity) {
        float fraction = duration == 0 ? 1f : Math.min(1f, Math.max(0f, playTimeNanos / (float) duration));
        return new fi(initialValue.a + (targetValue.a - initialValue.a) * fraction);
      }

      @Override
      public fi seekCeiling(long playTimeNanos, fi initialValue, fi targetValue, fi initialVelocity) {
        boolean running = playTimeNanos < duration && duration > 0;
        return new fi(running ? (targetValue.a - initialValue.a) * 1e9f / duration : 0f);
      }
    };
  }
}
