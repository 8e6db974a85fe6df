package unnamed;

/** Stands in for Compose's Placeable as Measurable.measure returns it (a BaseLayoutBox with its size). */
public abstract class PlacedItem extends BaseLayoutBox {}
