package unnamed;

import java.util.Iterator;

/** Stands in for Kotlin's IntProgressionIterator (step 1); hasMore is its hasNext field. */
public final class IndexRangeIterator implements Iterator<Integer> {
  private final int last;
  private int next;
  public boolean hasMore;

  public IndexRangeIterator(int first, int last) {
    this.last = last;
    this.next = first;
    this.hasMore = first <= last;
  }

  public int nextInt() {
    int value = next;
    if (value == last) hasMore = false;
    else next++;
    return value;
  }

  @Override
  public boolean hasNext() {
    return hasMore;
  }

  @Override
  public Integer next() {
    return nextInt();
  }
}
