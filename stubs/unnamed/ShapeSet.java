package unnamed;

/** Stands in for Material3's theme Shapes. */
public class ShapeSet {}
