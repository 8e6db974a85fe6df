package unnamed;

/** Stands in for Compose's snapshot lock object. */
public final class SnapshotLock {}
