package unnamed;

import java.util.LinkedHashMap;

/** Stands in for Lifecycle's CreationExtras (minified): extras kept by key in a. */
public abstract class at0 {
  public final LinkedHashMap a = new LinkedHashMap();
}
