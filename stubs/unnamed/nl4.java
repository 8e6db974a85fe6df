package unnamed;

/** Stands in for Material's Shapes under its minified name (b = small). */
public class nl4 {
  public final CornerShape b = new CornerShape(8f);
}
