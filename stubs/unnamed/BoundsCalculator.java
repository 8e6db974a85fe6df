package unnamed;

import android.app.Activity;
import android.graphics.Rect;

/**
 * Stands in for androidx.window's activity bounds calculators (BoundsCalculatorApi30/Api29/Legacy): before API 30
 * the bounds are the default display's size as the activity's window manager reports it.
 */
public class BoundsCalculator {
  BoundsCalculator() {}

  public Rect computeBounds(Activity activity) {
    Rect rect = new Rect();
    activity.getWindowManager().getDefaultDisplay().getRectSize(rect);
    return rect;
  }
}
