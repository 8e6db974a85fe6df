package unnamed;

/** Stands in for Material's LocalShapes. */
public final class ShapeLocals {
  public static final LocalKey SHAPES = new LocalKey(ShapeSet::new);

  private ShapeLocals() {}
}
