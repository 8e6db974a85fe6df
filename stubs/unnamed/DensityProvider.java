package unnamed;

import android.content.Context;

/** Stands in for androidx.window's density lookup; DEFAULT reads the context's display metrics. */
public interface DensityProvider {
  DensityProvider DEFAULT = context -> context.getResources().getDisplayMetrics().density;

  float getDensity(Context context);
}
