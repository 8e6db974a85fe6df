package unnamed;

import java.util.LinkedHashMap;

/**
 * Stands in for two library sets under one name: Compose's SnapshotIdSet (the invalid snapshot ids; only the
 * empty set is used) and Kotlin's SetBuilder (add, its backing map).
 */
public final class IdSet {
  public static final IdSet EMPTY = new IdSet();
  public final LinkedHashMap<Object, Boolean> map = new LinkedHashMap<>();

  public IdSet() {}

  public boolean add(Object value) {
    return map.put(value, Boolean.TRUE) == null;
  }
}
