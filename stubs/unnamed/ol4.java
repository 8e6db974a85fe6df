package unnamed;

/** Stands in for Material's LocalShapes. */
public final class ol4 {
  public static final LocalKey a = new LocalKey(ShapeSet::new);

  private ol4() {}
}
