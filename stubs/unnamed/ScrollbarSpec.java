package unnamed;

/** Stands in for the owner of the alignment-line layout lambda: the axis its line is on. */
public final class ScrollbarSpec {
  public final AxisOrientation orientation;

  public ScrollbarSpec(AxisOrientation orientation) {
    this.orientation = orientation;
  }
}
