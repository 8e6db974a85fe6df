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
}
