package unnamed;

import java.util.Iterator;

/** Stands in for Kotlin's IntRange (first..last), iterated by an IndexRangeIterator. */
public final class IndexRange implements Iterable<Integer> {
  public final int first;
  public final int last;

  public IndexRange(int first, int last) {
    this.first = first;
    this.last = last;
  }

  @Override
  public Iterator<Integer> iterator() {
    return new IndexRangeIterator(first, last);
  }
}
