package unnamed;

import kotlin.jvm.functions.Function0;

/** Stands in for Compose's Snapshot (a read-only one): its read observer sees every state read inside enter. */
public class SnapshotView {
  public final SnapshotView parent;
  private final ValueConsumer readObserver;

  public SnapshotView(SnapshotView parent, ValueConsumer readObserver) {
    this.parent = parent;
    this.readObserver = readObserver;
  }

  /** The read observer. */
  public ValueConsumer start() {
    return readObserver;
  }

  /** The write observer (none when read-only). */
  public ValueConsumer end() {
    return null;
  }

  /** Runs block with this snapshot current on this thread. */
  public final Object enter(Function0<?> block) {
    SnapshotView previous = Snapshots.current.get();
    Snapshots.current.set(this);
    try {
      return block.invoke();
    } finally {
      Snapshots.current.set(previous);
    }
  }
}
