package unnamed;

/** Stands in for Compose's rowMeasurePolicy (RowKt). */
public final class RowKt {
  private RowKt() {}

  public static RowMeasurePolicy rowMeasurePolicy(Object arrangement, Object alignment, Object composer, int changed) {
    // Never remembered here, unlike Compose's rowMeasurePolicy.
    return new RowMeasurePolicy(arrangement, alignment);
  }
}
