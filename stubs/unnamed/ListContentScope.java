package unnamed;

/**
 * Stands in for Compose's LazyListIntervalContent (the LazyListScope implementation): its item intervals and the
 * indices of its sticky headers. sh2 is the runtime class.
 */
public abstract class ListContentScope {
  public final IntervalList intervals = new IntervalList();
  public IntList headerIndices;

  /** item(key, content) with defaults; content takes (itemScope, composer, changed). */
  public static void addItem(ListContentScope scope, Object key, Object content, int defaults) {
    scope.intervals.add(1, content, false);
  }

  /** item(key, contentType, content). */
  public void addStickyHeader(Object key, Object contentType, Object content) {
    intervals.add(1, content, false);
  }

  /** count items; itemContent takes (itemScope, index, composer, changed). */
  public void addItems(int count, Object key, Object contentType, Object itemContent) {
    intervals.add(count, itemContent, true);
  }
}
