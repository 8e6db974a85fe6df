package unnamed;

/** Stands in for Compose's minified animation statics: a0 = Float.VectorConverter. */
public class c84 {
  public static final TwoWayConverter a0 = new TwoWayConverter() {
    @Override
    public fi toVector(Object value) {
      return new fi(((Number) value).floatValue());
    }

    @Override
    public Object fromVector(fi vector) {
      return vector.a;
    }
  };
}
