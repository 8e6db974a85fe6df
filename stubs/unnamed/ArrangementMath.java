package unnamed;

/** Stands in for Compose's Arrangement.placeCenter: items side by side, the free space split on both ends. */
public final class ArrangementMath {
  private ArrangementMath() {}

  public static void place(int totalSize, int[] sizes, int[] outPositions, boolean reverse) {
    int used = 0;
    for (int size : sizes) used += size;
    float current = (totalSize - used) / 2f;
    for (int k = 0; k < sizes.length; k++) {
      int i = reverse ? sizes.length - 1 - k : k;
      outPositions[i] = Math.round(current);
      current += sizes[i];
    }
  }
}
