package unnamed;

/** Stands in for Compose's shared measure policies: BOX (top start, no min propagation). */
public final class MeasurePolicies {
  public static final LayoutPolicy BOX = new LayoutPolicy(Alignments.TOP_START, false);

  private MeasurePolicies() {}
}
