package unnamed;

/** Stands in for Material3's SheetValue (minified name). */
public enum jn4 {
  Hidden,
  Expanded,
  PartiallyExpanded
}
