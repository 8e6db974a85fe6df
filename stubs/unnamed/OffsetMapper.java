package unnamed;

/**
 * Stands in for Compose's OffsetMapping: original text offsets to transformed ones. The mapping is
 * the identity unless an implementation says otherwise (GenericPolicy, the merged Identity, says nothing).
 */
public interface OffsetMapper {
  /**
   * Identity by default here; Compose's OffsetMapping leaves both mappings abstract.
   */
  default int toTransformed(int offset) {
    return offset;
  }

  default int toOriginal(int offset) {
    return offset;
  }
}
