package unnamed;

import android.graphics.Rect;

/** Stands in for androidx.window's Bounds: a copy of a Rect's edges. */
public final class BoundsRect {
  public final int left;
  public final int top;
  public final int right;
  public final int bottom;

  public BoundsRect(Rect rect) {
    this.left = rect.left;
    this.top = rect.top;
    this.right = rect.right;
    this.bottom = rect.bottom;
  }

  public Rect toRect() {
    return new Rect(left, top, right, bottom);
  }
}
