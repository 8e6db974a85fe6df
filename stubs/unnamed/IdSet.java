package unnamed;

/** Stands in for Compose's SnapshotIdSet (the invalid snapshot ids); only the empty set is used. */
public final class IdSet {
  public static final IdSet EMPTY = new IdSet();

  private IdSet() {}
}
