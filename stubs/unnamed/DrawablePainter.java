package unnamed;

/** Stands in for a Painter of an Android drawable resource. */
public final class DrawablePainter implements PainterSource {
  public final int resId;

  public DrawablePainter(int resId) {
    this.resId = resId;
  }
}
