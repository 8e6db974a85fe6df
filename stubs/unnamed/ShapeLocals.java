package unnamed;

/** Stands in for Material's LocalShapes under another name. */
public final class ShapeLocals {
  public static final LocalKey SHAPES = ol4.a;

  private ShapeLocals() {}
}
