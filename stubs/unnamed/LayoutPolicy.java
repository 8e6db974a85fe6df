package unnamed;

/** Stands in for Compose's box measure policy: children stacked at an alignment. */
public class LayoutPolicy implements MeasurePolicyApi {
  public final Object alignment;
  public final boolean propagateMinConstraints;

  public LayoutPolicy(Object alignment, boolean propagateMinConstraints) {
    this.alignment = alignment;
    this.propagateMinConstraints = propagateMinConstraints;
  }

  @Override
  public boolean isRow() {
    return false;
  }
}
