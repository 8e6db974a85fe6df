package unnamed;

/** Stands in for Compose's TwoWayConverter: a value to and from its animation vector. */
public interface TwoWayConverter {
  fi toVector(Object value);

  Object fromVector(fi vector);
}
