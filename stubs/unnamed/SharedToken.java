package unnamed;

/**
 * Stands in for a type of Compose's Composer.Empty sentinel under another name (GenericPolicy is the runtime
 * class), and of its structuralEqualityPolicy (STRUCTURAL: GenericPolicy's, values compare by equals).
 */
public interface SharedToken {
  SharedToken STRUCTURAL = GenericPolicy.STRUCTURAL_EQUALITY_POLICY;
}
