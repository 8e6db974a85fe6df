package unnamed;

import java.util.Map;
import kotlin.collections.MapsKt;

/** Stands in for kotlin.collections' getValue and mapCapacity; hands on to MapsKt. */
public final class MapOps {
  private MapOps() {}

  @SuppressWarnings({"unchecked", "rawtypes"})
  public static Object getValue(Map map, Object key) {
    return MapsKt.getValue(map, key);
  }

  public static int mapCapacity(int expectedSize) {
    return MapsKt.mapCapacity(expectedSize);
  }
}
