package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * Stands in for Compose's LazyListScope (minified sh2): collects items and groups of items; the lazy
 * layout then composes all of them (S and addItem = item, addItems = items).
 */
public class sh2 {
  private final List<Object[]> intervals = new ArrayList<>();

  public static void S(sh2 scope, Object key, Object content, int defaults) {
    scope.intervals.add(new Object[] {1, content, false});
  }

  public static void addItem(sh2 scope, Object key, Object content, int defaults) {
    S(scope, key, content, defaults);
  }

  /** count items; itemContent takes (itemScope, index, composer, changed). */
  public void addItems(int count, Object key, Object contentType, Object itemContent) {
    intervals.add(new Object[] {count, itemContent, true});
  }

  /** Composes every item in order, each in its own group. */
  @SuppressWarnings("unchecked")
  public void composeAll(Object composer) {
    ComposerApi c = (ComposerApi) composer;
    for (int at = 0; at < intervals.size(); at++) {
      Object[] interval = intervals.get(at);
      for (int i = 0; i < (Integer) interval[0]; i++) {
        c.startMovableGroup(-1, java.util.Arrays.asList(at, i));
        if ((Boolean) interval[2]) {
          ((Function4<Object, Object, Object, Object, Object>) interval[1]).invoke(UiScope.INSTANCE, i, composer, 0);
        } else {
          ((Function3<Object, Object, Object, Object>) interval[1]).invoke(UiScope.INSTANCE, composer, 0);
        }
        c.endGroup(false);
      }
    }
  }
}
