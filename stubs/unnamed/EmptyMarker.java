package unnamed;

/**
 * Stands in for a type of Compose's Composer.Empty sentinel under another name; the sentinel im0.a is a
 * GenericPolicy(18), which is an EmptyMarker through EqualityPolicy.
 */
public interface EmptyMarker extends SharedToken {}
