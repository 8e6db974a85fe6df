package unnamed;

/** Stands in for a merged bar drawing (B). */
public final class mm1 {
  private mm1() {}

  /** Draws the bar (recorded on the draw scope): its colour, width and inset from the start. */
  public static void B(DrawScope scope, long color, float width, float inset) {
    scope.drawn.add("bar " + Long.toHexString(color) + " " + width + " at " + inset);
  }
}
