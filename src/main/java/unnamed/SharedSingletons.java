/*
 * Holds two fixed slots of the seek-time row and a helper that indexes chapters by id.
 */
package unnamed;

import com.github.mistermo_vibecode.voiceplus.R;
import java.util.LinkedHashMap;
import java.util.List;

/** The seek-time row's fixed slots (its title; no leading content) and the chapters keyed by id. */
public final class SharedSingletons {
  public static final ComposableBlock ITEM_HEADLINE = AppSingletons.textBlock(-1108345206, R.string.pref_seek_time);
  public static final ComposableBlock ITEM_SUPPORTING = null;

  private SharedSingletons() {}

  /**
   * Keeps list order; a repeated id keeps its first position but holds the later chapter. A
   * non-LogChapter element throws ClassCastException.
   */
  public static LinkedHashMap toLinkedMap(List chapters) {
    LinkedHashMap map = new LinkedHashMap();
    for (Object chapter : chapters) {
      map.put(((LogChapter) chapter).id, chapter);
    }
    return map;
  }
}
