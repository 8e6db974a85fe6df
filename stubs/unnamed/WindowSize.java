package unnamed;

import android.graphics.Rect;

/** Stands in for androidx.window's WindowMetrics: the window bounds and the display density. */
public final class WindowSize {
  public final Rect bounds;
  public final float density;

  public WindowSize(Rect bounds, float density) {
    this.bounds = bounds;
    this.density = density;
  }

  public WindowSize(BoundsRect bounds, float density) {
    this(bounds.toRect(), density);
  }
}
