package unnamed;

/** Stands in for Compose's TwoWayConverter: a value to and from its animation vector. */
public interface TwoWayConverter {
  AnimationVector1D toVector(Object value);

  Object fromVector(AnimationVector1D vector);
}
