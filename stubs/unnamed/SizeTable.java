package unnamed;

/** Stands in for the lazy-layout table of packed item sizes. */
public class SizeTable {
  private final long[] sizes;

  public SizeTable(long... sizes) {
    this.sizes = sizes;
  }

  public long sizeAt(int index) {
    return sizes[index];
  }
}
