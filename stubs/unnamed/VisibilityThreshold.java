package unnamed;

/** Stands in for an animation's visibility threshold (a packed IntOffset). */
public final class VisibilityThreshold {
  public final long packed;

  public VisibilityThreshold(long packed) {
    this.packed = packed;
  }
}
