package unnamed;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * Stands in for Compose's LazyListIntervalContent (the LazyListScope implementation, also LazyGridScope as
 * GridContentScope): its item intervals and the indices of its sticky headers; the lazy layout then composes all of
 * them.
 */
public class ListContentScope implements GridContentScope {
  public final IntervalList intervals = new IntervalList();
  public IntList headerIndices;

  /** item(key, content) with defaults; content takes (itemScope, composer, changed) and is given no index. */
  @SuppressWarnings("unchecked")
  public static void addItem(ListContentScope scope, Object key, Object content, int defaults) {
    scope.addItems(1, key, null, (Function4<Object, Object, Object, Object, Object>) (itemScope, index, composer, changed) ->
        ((Function3<Object, Object, Object, Object>) content).invoke(itemScope, composer, changed));
  }

  /** item(key, contentType, content). */
  public void addStickyHeader(Object key, Object contentType, Object content) {
    addItem(this, key, content, 0);
  }

  /** count items; itemContent takes (itemScope, index, composer, changed). */
  public void addItems(int count, Object key, Object contentType, Object itemContent) {
    intervals.addInterval(count, new AsyncHandler(key, itemContent));
  }

  /** Composes every item in order, each in its own group. */
  @SuppressWarnings("unchecked")
  public void composeAll(Object composer) {
    ComposerApi c = (ComposerApi) composer;
    for (int at = 0; at < intervals.intervals.size(); at++) {
      kotlin.Pair<Integer, AsyncHandler> interval = intervals.intervals.get(at);
      for (int i = 0; i < interval.getFirst(); i++) {
        // The group key is the interval and position rather than the key given to addItems, while
        // Compose's lazy list ties item state to that key.
        c.startMovableGroup(-1, java.util.Arrays.asList(at, i));
        ((Function4<Object, Object, Object, Object, Object>) interval.getSecond().content)
            .invoke(UiScope.INSTANCE, i, composer, 0);
        c.endGroup(false);
      }
    }
  }
}
