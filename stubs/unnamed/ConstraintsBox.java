package unnamed;

/** Stands in for Compose's Constraints boxed as a lambda argument (packed). */
public final class ConstraintsBox {
  public final long packed;

  public ConstraintsBox(long packed) {
    this.packed = packed;
  }
}
