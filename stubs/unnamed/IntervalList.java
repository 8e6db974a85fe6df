package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Stands in for Compose's MutableIntervalList: a lazy layout's item intervals and their total item count. */
public final class IntervalList {
  public int size;
  /** Each interval: {count, content, indexed}; indexed content takes (scope, index, composer, changed). */
  final List<Object[]> entries = new ArrayList<>();

  void add(int count, Object content, boolean indexed) {
    entries.add(new Object[] {count, content, indexed});
    size += count;
  }

  /** A lazy layout's addInterval: [count] items whose content the interval (an AsyncHandler) holds. */
  public void addInterval(int count, AsyncHandler interval) {
    add(count, interval.content, true);
  }
}
