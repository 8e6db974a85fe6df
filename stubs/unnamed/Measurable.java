package unnamed;

/** Stands in for an alignment/offset calculator: (scope, size, layoutDirection, space) to a packed result. */
public interface Measurable {
  long measure(MeasureScope scope, long firstSize, LayoutDirection layoutDirection, long secondSize);
}
