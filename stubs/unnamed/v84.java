package unnamed;

/** Stands in for Compose's row measure policy: children side by side. */
public class v84 implements MeasurePolicyApi {
  public final Object arrangement;
  public final Object alignment;

  public v84(Object arrangement, Object alignment) {
    this.arrangement = arrangement;
    this.alignment = alignment;
  }

  @Override
  public boolean isRow() {
    return true;
  }
}
