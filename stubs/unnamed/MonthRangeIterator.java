package unnamed;

import java.util.Iterator;

/**
 * Stands in for kotlin.ranges.IntProgressionIterator: hasMore while values are left, nextInt gives the next
 * (IndexRangeIterator is it with step 1).
 */
public class MonthRangeIterator implements Iterator<Integer> {
  private final int last;
  private final int step;
  private int next;
  public boolean hasMore;

  MonthRangeIterator(int first, int last, int step) {
    this.last = last;
    this.step = step;
    this.next = first;
    this.hasMore = step > 0 ? first <= last : first >= last;
  }

  /**
   * Once exhausted, this keeps returning last, while IntProgressionIterator's nextInt throws
   * NoSuchElementException.
   */
  public int nextInt() {
    int value = next;
    if (value == last) {
      hasMore = false;
    } else {
      next += step;
    }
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
