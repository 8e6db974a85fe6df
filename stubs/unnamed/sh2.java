package unnamed;

import kotlin.jvm.functions.Function4;

/**
 * Stands in for Compose's LazyListScope and LazyGridScope (minified sh2 = ListContentScope = GridContentScope):
 * collects items and groups of items; the lazy layout then composes all of them (S and addItem = item, addItems = items).
 */
public class sh2 extends ListContentScope implements GridContentScope {
  public static void S(sh2 scope, Object key, Object content, int defaults) {
    addItem(scope, key, content, defaults);
  }

  /** Composes every item in order, each in its own group. */
  @SuppressWarnings("unchecked")
  public void composeAll(Object composer) {
    ComposerApi c = (ComposerApi) composer;
    for (int at = 0; at < intervals.intervals.size(); at++) {
      kotlin.Pair<Integer, AsyncHandler> interval = intervals.intervals.get(at);
      for (int i = 0; i < interval.getFirst(); i++) {
        c.startMovableGroup(-1, java.util.Arrays.asList(at, i));
        ((Function4<Object, Object, Object, Object, Object>) interval.getSecond().content).invoke(UiScope.INSTANCE, i, composer, 0);
        c.endGroup(false);
      }
    }
  }
}
