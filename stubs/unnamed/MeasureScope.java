package unnamed;

/** Stands in for Compose's MeasureScope (a Density with a layout direction). */
public interface MeasureScope {
  LayoutDirection getLayoutDirection();
}
