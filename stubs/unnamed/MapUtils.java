package unnamed;

import java.util.List;
import java.util.Map;

/** Stands in for Kotlin's MapsKt: Map.toList() as a list of entries (pairs). */
public final class MapUtils {
  private MapUtils() {}

  public static List toEntryList(Map map) {
    return kotlin.collections.MapsKt.toList(map);
  }
}
