package unnamed;

import java.util.Iterator;

/** Stands in for kotlin.ranges.IntProgression (first downTo/until last step); iterator is a MonthRangeIterator. */
public final class MonthRange implements Iterable<Integer> {
  private final int first;
  private final int last;
  private final int step;

  public MonthRange(int first, int last, int step) {
    this.first = first;
    // last is kept as given; IntProgression moves it to the last value the step reaches.
    this.last = last;
    this.step = step;
  }

  @Override
  public Iterator<Integer> iterator() {
    return new MonthRangeIterator(first, last, step);
  }
}
