package unnamed;

/** Stands in for Compose's column measure policy: children one under another, spaced by the arrangement. */
public class ColumnPolicy implements MeasurePolicyApi {
  public final Object arrangement;
  public final Object alignment;

  public ColumnPolicy(Object arrangement, Object alignment) {
    this.arrangement = arrangement;
    this.alignment = alignment;
  }

  @Override
  public boolean isRow() {
    return false;
  }
}
