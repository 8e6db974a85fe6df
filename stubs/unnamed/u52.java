package unnamed;

/** Stands in for Compose's AnimationSpec (minified name): turned into a vectorized spec by a converter. */
public interface u52 {
  bj5 vectorize(TwoWayConverter converter);
}
