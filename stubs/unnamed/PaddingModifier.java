package unnamed;

/** Stands in for Compose's padding modifier element: start, top, end, bottom in dp. */
public final class PaddingModifier {
  public final float start;
  public final float top;
  public final float end;
  public final float bottom;

  public PaddingModifier(float start, float top, float end, float bottom) {
    this.start = start;
    this.top = top;
    this.end = end;
    this.bottom = bottom;
  }
}
