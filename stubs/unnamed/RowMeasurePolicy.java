package unnamed;

/** Stands in for Compose's RowMeasurePolicy: children side by side. */
public class RowMeasurePolicy implements MeasurePolicyApi {
  public final Object arrangement;
  public final Object alignment;

  public RowMeasurePolicy(Object arrangement, Object alignment) {
    this.arrangement = arrangement;
    this.alignment = alignment;
  }

  @Override
  public boolean isRow() {
    return true;
  }
}
