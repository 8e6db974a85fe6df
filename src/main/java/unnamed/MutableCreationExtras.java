/*
 * Lets a CreationExtras be extended: construction copies another instance's entries with putAll,
 * and entries put later sit beside them.
 */
package unnamed;

/** Lifecycle's MutableCreationExtras. */
public final class MutableCreationExtras extends CreationExtras {
   /**
    * Starts with every entry of the other's map.
    */
   public MutableCreationExtras(CreationExtras other) {
      this.a.putAll(other.a);
   }
}
