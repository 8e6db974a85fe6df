package unnamed;

/** Stands in for Compose's TextRange boxed (packed as RangePacker packs it), with its min and max. */
public class PackedRange {
  public final long packed;

  public PackedRange(long packed) {
    this.packed = packed;
  }

  public static int min(long range) {
    return Math.min((int) (range >> 32), (int) range);
  }

  public static int max(long range) {
    return Math.max((int) (range >> 32), (int) range);
  }
}
