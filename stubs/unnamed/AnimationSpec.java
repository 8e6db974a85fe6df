package unnamed;

/** Stands in for Compose's AnimationSpec: turned into a vectorized spec by a converter. */
public interface AnimationSpec {
  bj5 vectorize(TwoWayConverter converter);
}
