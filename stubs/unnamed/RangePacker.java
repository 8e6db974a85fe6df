package unnamed;

/** Stands in for Compose's TextRange(start, end): start in the upper 32 bits, end in the lower. */
public final class RangePacker {
  private RangePacker() {}

  public static long pack(int start, int end) {
    // TextRange rejects negative offsets; this does not.
    return (long) start << 32 | (end & 0xFFFFFFFFL);
  }
}
