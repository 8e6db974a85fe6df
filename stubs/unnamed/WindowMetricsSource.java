package unnamed;

import android.content.ContextWrapper;

/** Stands in for androidx.window's WindowMetricsCalculator (GenericPolicy implements it). */
public interface WindowMetricsSource {
  WindowSize computeWindowMetrics(ContextWrapper context, DensityProvider densityProvider);
}
