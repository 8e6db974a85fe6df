package unnamed;

/** Stands in for a draw scope's density and size as ContentDrawScope exposes them: dp to whole px, and the size. */
public final class Scale {
  private final DrawScope scope;

  public Scale(DrawScope scope) {
    this.scope = scope;
  }

  public int scaled(float dp) {
    return Math.round(scope.A(dp));
  }

  public long size() {
    return scope.size;
  }
}
