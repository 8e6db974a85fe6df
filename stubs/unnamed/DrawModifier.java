package unnamed;

/** Stands in for Compose's DrawModifier element: the callback that draws (given a draw scope). */
public final class DrawModifier {
  public final Object onDraw;

  public DrawModifier(Object onDraw) {
    this.onDraw = onDraw;
  }
}
