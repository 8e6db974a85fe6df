package unnamed;

/** Stands in for Compose's ResolvedTextDirection. */
public enum Direction {
  Ltr,
  Rtl
}
