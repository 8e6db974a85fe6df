package unnamed;

/** Stands in for kotlin.ranges.ClosedFloatingPointRange: a slider's range. */
public final class FloatRange {
  public final float start;
  public final float end;

  public FloatRange(float start, float end) {
    this.start = start;
    this.end = end;
  }
}
