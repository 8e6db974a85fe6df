package unnamed;

/** Stands in for Compose's rowMeasurePolicy under its minified name. */
public final class u84 {
  private u84() {}

  public static v84 a(Object arrangement, Object alignment, Object composer, int changed) {
    return new v84(arrangement, alignment);
  }
}
