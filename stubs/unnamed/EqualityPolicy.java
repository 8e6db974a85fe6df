package unnamed;

/**
 * Stands in for Compose's SnapshotMutationPolicy (GenericPolicy implements it). GenericPolicy is also the class of
 * the empty-slot sentinel (im0.a = GenericPolicy(18), "Empty"), so the sentinel's other names are its supertypes here.
 */
public interface EqualityPolicy extends EmptyMarker {
  boolean areEqual(Object a, Object b);
}
