package unnamed;

/** Stands in for Compose's Size boxed: width and height floats packed (width high, height low). */
public final class PackedSize {
  public final long packedValue;

  public PackedSize(long packedValue) {
    this.packedValue = packedValue;
  }
}
