package unnamed;

/** Stands in for Compose's columnMeasurePolicy. */
public final class ColumnPolicies {
  private ColumnPolicies() {}

  public static ColumnPolicy columnPolicy(Object arrangement, Object alignment, Object composer, int changed) {
    return new ColumnPolicy(arrangement, alignment);
  }
}
