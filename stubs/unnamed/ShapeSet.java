package unnamed;

/** Stands in for Material3's theme Shapes. */
public class ShapeSet extends nl4 {
  public final CornerShape small = b;
  public final CornerShape medium = new CornerShape(12f);
  public final CornerShape extraLarge = new CornerShape(28f);
}
