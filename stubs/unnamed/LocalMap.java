package unnamed;

import java.util.HashMap;

/** Stands in for Compose's PersistentCompositionLocalMap: the provided CompositionLocal values. */
public final class LocalMap implements LocalValues {
  public static final LocalMap EMPTY = new LocalMap(new HashMap<>());
  private final HashMap<Object, Object> values;

  private LocalMap(HashMap<Object, Object> values) {
    this.values = values;
  }

  public boolean containsKey(Object local) {
    return values.containsKey(local);
  }

  public Object get(Object local) {
    return values.get(local);
  }

  /** A new map that also gives value for local. */
  public LocalMap plus(Object local, Object value) {
    HashMap<Object, Object> copy = new HashMap<>(values);
    copy.put(local, value);
    return new LocalMap(copy);
  }
}
