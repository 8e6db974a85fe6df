package unnamed;

/** Stands in for Compose's LayoutDirection; od2 is its other name. */
public enum LayoutDirection implements od2, Direction {
  Ltr,
  Rtl
}
