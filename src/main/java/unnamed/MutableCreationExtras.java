package unnamed;

/** Lifecycle's MutableCreationExtras. */
public final class MutableCreationExtras extends at0 {
   /**
    * Starts with every entry of the other's map.
    */
   public MutableCreationExtras(at0 other) {
      this.a.putAll(other.a);
   }
}
