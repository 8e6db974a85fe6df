package unnamed;

/** Stands in for Compose's VectorizedAnimationSpec (minified names): f = value at a play time, h = velocity. */
public interface bj5 {
  fi f(long playTimeNanos, fi initialValue, fi targetValue, fi initialVelocity);

  fi h(long playTimeNanos, fi initialValue, fi targetValue, fi initialVelocity);
}
