package unnamed;

import java.util.LinkedHashMap;

/** Lifecycle's MutableCreationExtras. */
public final class MutableCreationExtras extends CreationExtras {
   /**
    * Starts with every entry of the other's map.
    */
   public MutableCreationExtras(CreationExtras other) {
      LinkedHashMap map = other.a;
      this.a.putAll(map);
   }
}
