package unnamed;

/** Stands in for Compose's Arrangement.Horizontal and Vertical (GenericPolicy implements both). */
public interface LayoutArrangement {
  void arrangeHorizontal(LayoutScope scope, int totalSize, int[] sizes, Direction layoutDirection, int[] outPositions);

  void arrangeVertical(LayoutScope scope, int totalSize, int[] sizes, int[] outPositions);
}
