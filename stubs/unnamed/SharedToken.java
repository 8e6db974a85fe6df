package unnamed;

/**
 * Stands in for a type of Compose's Composer.Empty sentinel under another name (GenericPolicy is the runtime
 * class), and of its structuralEqualityPolicy (STRUCTURAL: values compare by equals).
 */
public interface SharedToken {
  SharedToken STRUCTURAL = new SharedToken() {
    @Override
    public String toString() {
      return "StructuralEqualityPolicy";
    }
  };
}
