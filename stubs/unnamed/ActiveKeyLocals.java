package unnamed;

import java.util.Collections;

/** Stands in for Navigation3's LocalEntriesToExcludeFromCurrentScene (a Set of keys; empty by default). */
public final class ActiveKeyLocals {
  private ActiveKeyLocals() {}

  public static final LocalKey LOCAL_KEYS = new LocalKey(Collections::emptySet);
}
