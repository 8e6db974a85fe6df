package unnamed;

/** Stands in for Material3's theme Shapes. */
public class ShapeSet {
  /**
   * Lacks extraSmall and large, unlike Material3's Shapes.
   */
  public final CornerShape small = new CornerShape(8f);
  public final CornerShape medium = new CornerShape(12f);
  public final CornerShape extraLarge = new CornerShape(28f);
}
