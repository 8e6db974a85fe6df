package unnamed;

import java.util.LinkedHashMap;

/** Lifecycle's MutableCreationExtras. */
public final class MutableCreationExtras extends at0 {
   /**
    * Starts with every entry of the other's map.
    */
   public MutableCreationExtras(at0 other) {
      LinkedHashMap map = other.a;
      this.a.putAll(map);
   }
}
