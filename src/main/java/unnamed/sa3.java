package unnamed;

import java.util.LinkedHashMap;

public final class sa3 extends at0 {
   /**
    * Starts with every entry of the other's map.
    */
   public sa3(at0 other) {
      LinkedHashMap map = other.a;
      this.a.putAll(map);
   }
}
