package unnamed;

/** Stands in for Compose's Measurable: measured with packed constraints, it gives a placeable. */
public interface MeasureInput {
  PlacedItem measure(long constraints);
}
