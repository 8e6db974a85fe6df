package unnamed;

/** Stands in for Compose's MutableSnapshot: read and write observers, the set of changed states, ids. */
public class SnapshotBase extends SnapshotView {
  public ValueConsumer baseStart;
  public ValueConsumer baseEnd;
  public boolean disposed;
  private long id;
  private IdSet ids;
  private ChangeSet changes = new ChangeSet();
  private int pin;
  private final ThreadState thread = new ThreadState(ThreadState.currentThreadId());

  public SnapshotBase(long id, IdSet ids, ValueConsumer read, ValueConsumer write) {
    super(null, read);
    this.id = id;
    this.ids = ids;
    this.baseStart = read;
    this.baseEnd = write;
  }

  @Override
  public ValueConsumer start() {
    return baseStart;
  }

  @Override
  public ValueConsumer end() {
    return baseEnd;
  }

  public ValueConsumer activeStart() {
    return baseStart;
  }

  public SnapshotView takeNestedView(ValueConsumer read) {
    return new SnapshotView(this, Snapshots.mergeStart(read, start(), true));
  }

  public SnapshotBase takeNested(ValueConsumer read, ValueConsumer write) {
    // Reuses id + 1 and the same ids, where Compose takes a fresh id from its global counter.
    return new SnapshotBase(id + 1, ids, Snapshots.mergeStart(read, start(), true), Snapshots.mergeEnd(write, end()));
  }

  public ChangeSet changeSet() {
    return changes;
  }

  public void setChangeSet(ChangeSet changes) {
    this.changes = changes;
  }

  public long snapshotId() {
    return id;
  }

  public void setSnapshotId(long id) {
    this.id = id;
  }

  public IdSet ids() {
    return ids;
  }

  public void setIds(IdSet ids) {
    this.ids = ids;
  }

  public ThreadState threadState() {
    return thread;
  }

  public int pinHandle() {
    return pin;
  }

  public void setPinHandle(int handle) {
    pin = handle;
  }

  public boolean readOnly() {
    return false;
  }

  public void recordChange(TrackedState state) {
    changes.add(state);
  }

  public void dispose() {
    // Only sets the flag; Compose's dispose also releases the pin and closes the snapshot.
    disposed = true;
  }

  public void onNestedActivated() {}

  public void onNestedDeactivated() {}

  public void notifyInitialized() {}
}
