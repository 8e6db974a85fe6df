package unnamed;

/** Stands in for a merged holder: n, the end of a draw transform. */
public final class is2 {
  private is2() {}

  /** The draw scope's withTransform end: the canvas restored and the size put back. */
  public static void n(DrawContext context, long previousSize) {
    context.restore(previousSize);
  }
}
