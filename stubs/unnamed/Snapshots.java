package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Stands in for Compose's snapshot system (SnapshotKt): the global snapshot, the current snapshot of
 * each thread, and the merging of read and write observers. State reads and writes are reported to the
 * current snapshot's observers.
 */
public final class Snapshots {
  public static final SnapshotLock lock = new SnapshotLock();
  public static final SnapshotBase globalSnapshot = new SnapshotBase(1L, IdSet.EMPTY, null, null);
  static final ThreadLocal<SnapshotView> current = new ThreadLocal<>();
  /** The apply observers, told of each state written; held weakly. */
  private static final Set<ValueConsumer> applyObservers = Collections.newSetFromMap(new WeakHashMap<>());

  private Snapshots() {}

  public static SnapshotView current() {
    SnapshotView s = current.get();
    return s != null ? s : globalSnapshot;
  }

  /** Calls both observers; the parent's only when merge is set. */
  public static ValueConsumer mergeStart(ValueConsumer observer, ValueConsumer parent, boolean merge) {
    return both(observer, merge ? parent : null);
  }

  public static ValueConsumer mergeEnd(ValueConsumer observer, ValueConsumer parent) {
    return both(observer, parent);
  }

  private static ValueConsumer both(ValueConsumer first, ValueConsumer second) {
    if (first == null || second == null || first == second) return first != null ? first : second;
    return new ValueConsumer() {
      @Override
      public Object invoke(Object state) {
        first.invoke(state);
        second.invoke(state);
        return UnitValue.INSTANCE;
      }
    };
  }

  /** A read-only snapshot over view whose reads go to observer alone. */
  public static SnapshotView wrapView(SnapshotView view, ValueConsumer observer, boolean ownsView) {
    return new SnapshotView(view, observer);
  }

  public static void notifyRead(Object state) {
    ValueConsumer observer = current().start();
    if (observer != null) observer.invoke(state);
    ComposerApi composer = ComposerApi.composing.get();
    if (composer != null) composer.recordRead(state);
  }

  /**
   * Returns no handle and holds the observer weakly; Compose holds it until the returned handle is
   * disposed.
   */
  public static void registerApplyObserver(ValueConsumer observer) {
    synchronized (applyObservers) {
      applyObservers.add(observer);
    }
  }

  public static void notifyWrite(Object state) {
    SnapshotView s = current();
    ValueConsumer observer = s.end();
    if (observer != null) observer.invoke(state);
    if (s instanceof SnapshotBase && state instanceof TrackedState) ((SnapshotBase) s).recordChange((TrackedState) state);
    List<ValueConsumer> observers;
    synchronized (applyObservers) {
      observers = new ArrayList<>(applyObservers);
    }
    // Each write reaches the apply observers at once and on its own; Compose calls them when a
    // snapshot is applied, with its whole set of changed states.
    for (ValueConsumer o : observers) o.invoke(state);
  }
}
