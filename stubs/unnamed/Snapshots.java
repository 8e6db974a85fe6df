package unnamed;

/** Stands in for Compose's snapshot system (SnapshotKt): the current snapshot's read and write observers. */
public final class Snapshots {
  private Snapshots() {}

  public static void notifyRead(Object state) {}

  public static void notifyWrite(Object state) {}
}
