package unnamed;

/** Stands in for Compose's LayoutCoordinates. */
public interface NodeCoordinates {
  boolean isAttached();

  /** Multiplies the 4x4 matrix by this layout's transform to the screen. */
  void transformToScreen(float[] matrix);
}
