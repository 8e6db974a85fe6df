package unnamed;

/** Stands in for Compose's AnimationSpec: turned into a vectorized spec by a converter. */
public interface AnimationSpec {
  VectorizedAnimationSpec vectorize(TwoWayConverter converter);
}
