package unnamed;

/** Stands in for a boxed packed Compose IntSize/Offset value. */
public final class OffsetBox {
  public final long packed;

  public OffsetBox(long packed) {
    this.packed = packed;
  }
}
