package unnamed;

/** Stands in for kotlin.ranges' helpers (hands on to kotlin.ranges.RangesKt), and TextRange packing. */
public final class RangeUtils {
  private RangeUtils() {}

  public static int coerceIn(int value, int min, int max) {
    return kotlin.ranges.RangesKt.coerceIn(value, min, max);
  }

  /** Kotlin's until: start..end-1. */
  public static IndexRange until(int start, int end) {
    // Kotlin gives an empty range when end is Int.MIN_VALUE; here end - 1 wraps.
    return new IndexRange(start, end - 1);
  }

  public static long packRange(int start, int end) {
    return RangePacker.pack(start, end);
  }
}
