package unnamed;

import java.util.Map;

/** Stands in for Compose's MeasureScope as a layout lambda sees it: dp to px, and layout(w, h, lines) { place }. */
public interface MeasureContext {
  int roundToPx(float dp);

  Object layout(int width, int height, Map alignmentLines, PlacementLambda placement);
}
