package unnamed;

/** Stands in for Kotlin's IntProgressionIterator (step 1): a MonthRangeIterator; hasMore is its hasNext field. */
public final class IndexRangeIterator extends MonthRangeIterator {
  public IndexRangeIterator(int first, int last) {
    super(first, last, 1);
  }
}
