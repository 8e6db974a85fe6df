package unnamed;

import java.util.LinkedHashMap;

/** Stands in for Lifecycle's CreationExtras: extras kept by key in a. */
public abstract class CreationExtras {
  public final LinkedHashMap a = new LinkedHashMap();
}
