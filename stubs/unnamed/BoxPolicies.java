package unnamed;

/** Stands in for Compose's maybeCachedBoxMeasurePolicy. */
public final class BoxPolicies {
  private BoxPolicies() {}

  public static LayoutPolicy boxPolicy(Object alignment, boolean propagateMinConstraints) {
    return new LayoutPolicy(alignment, propagateMinConstraints);
  }
}
