package unnamed;

import android.app.Activity;
import android.graphics.Rect;

/** Stands in for androidx.window's API 30 bounds calculator: the window manager's current window metrics. */
public final class BoundsCalculatorApi30 extends BoundsCalculator {
  public static final BoundsCalculatorApi30 INSTANCE = new BoundsCalculatorApi30();

  @Override
  public Rect computeBounds(Activity activity) {
    return activity.getWindowManager().getCurrentWindowMetrics().getBounds();
  }
}
