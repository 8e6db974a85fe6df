/*
 * Wraps a parent snapshot, or the global snapshot when there is none, and forwards nearly every
 * query and change to it. It adds its own start and end observers, built by merging the given ones
 * with the parent's when constructed. The leading flag decides whether a nested snapshot or view
 * receives the merged start observer directly, or whether the delegate's result is wrapped with it
 * afterwards. Setters and nested-activation callbacks are unsupported and throw.
 */
package unnamed;

public final class PendingRange extends SnapshotBase {
    /**
     * May be null; delegateOrDefault substitutes the global snapshot.
     */
    public final SnapshotBase delegate;
    public final boolean leading;
    /**
     * When true, dispose also disposes the delegate.
     */
    public final boolean closeOnRelease;
    public ValueConsumer startBound;
    public ValueConsumer endBound;
    public final long createdAt;

    public PendingRange(SnapshotBase delegate, ValueConsumer startBound, ValueConsumer endBound, boolean leading, boolean closeOnRelease) {
        // The id is 0 and the id set empty; the snapshot's real identity comes from the delegate
        // through the forwarding methods.
        super(0L, IdSet.EMPTY, startOf(delegate, startBound, leading), endOf(endBound, delegate));
        this.delegate = delegate;
        this.leading = leading;
        this.closeOnRelease = closeOnRelease;
        // Copies the merged observers from the superclass fields set by the constructor call
        // above.
        this.startBound = baseStart;
        this.endBound = baseEnd;
        // Records the constructing thread's id.
        this.createdAt = ThreadState.currentThreadId();
    }

    /**
     * Merges the given start observer with the delegate's active start when there is one,
     * otherwise with the global snapshot's base start.
     */
    private static ValueConsumer startOf(SnapshotBase delegate, ValueConsumer start, boolean leading) {
        SnapshotLock lock = Snapshots.lock;
        if (delegate != null) {
            ValueConsumer parentStart = delegate.activeStart();
            if (parentStart != null) {
                return Snapshots.mergeStart(start, parentStart, leading);
            }
        }

        return Snapshots.mergeStart(start, Snapshots.globalSnapshot.baseStart, leading);
    }

    /**
     * Same pattern for the end observer, using the delegate's end or the global snapshot's base
     * end.
     */
    private static ValueConsumer endOf(ValueConsumer end, SnapshotBase delegate) {
        ValueConsumer parentEnd;
        if (delegate != null) {
            parentEnd = delegate.end();
            if (parentEnd != null) {
                return Snapshots.mergeEnd(end, parentEnd);
            }
        }

        parentEnd = Snapshots.globalSnapshot.baseEnd;
        return Snapshots.mergeEnd(end, parentEnd);
    }

    public final SnapshotBase delegateOrDefault() {
        SnapshotBase current = this.delegate;
        return current != null ? current : Snapshots.globalSnapshot;
    }

    @Override
    public final SnapshotView takeNestedView(ValueConsumer start) {
        ValueConsumer merged = Snapshots.mergeStart(start, this.startBound, true);
        // Leading passes the merged start into the delegate's nested view; otherwise the delegate
        // takes a view without a start observer, and the merged one is applied by wrapView.
        return this.leading ? this.delegateOrDefault().takeNestedView(merged) : Snapshots.wrapView(this.delegateOrDefault().takeNestedView(null), merged, true);
    }

    @Override
    public final ChangeSet changeSet() {
        return this.delegateOrDefault().changeSet();
    }

    @Override
    public final long snapshotId() {
        return this.delegateOrDefault().snapshotId();
    }

    @Override
    public final ValueConsumer start() {
        return this.startBound;
    }

    @Override
    public final ValueConsumer end() {
        return this.endBound;
    }

    @Override
    public final ThreadState threadState() {
        return this.delegateOrDefault().threadState();
    }

    @Override
    public final ValueConsumer activeStart() {
        return this.startBound;
    }

    @Override
    public final int pinHandle() {
        return this.delegateOrDefault().pinHandle();
    }

    @Override
    public final boolean readOnly() {
        return this.delegateOrDefault().readOnly();
    }

    @Override
    public final void recordChange(TrackedState state) {
        this.delegateOrDefault().recordChange(state);
    }

    @Override
    public final IdSet ids() {
        return this.delegateOrDefault().ids();
    }

    @Override
    public final void setPinHandle(int handle) {
        this.delegateOrDefault().setPinHandle(handle);
    }

    @Override
    public final void dispose() {
        // The delegate is disposed only when closeOnRelease is set; otherwise its owner stays
        // responsible for it.
        this.disposed = true;
        if (this.closeOnRelease) {
            SnapshotBase current = this.delegate;
            if (current != null) {
                current.dispose();
            }
        }

    }

    @Override
    public final void onNestedActivated() {
        // Nested activation and deactivation are not supported; Errors.unsupported raises the
        // error, and throw null is reached only if it returns.
        Errors.unsupported();
        throw null;
    }

    @Override
    public final void onNestedDeactivated() {
        Errors.unsupported();
        throw null;
    }

    @Override
    public final void notifyInitialized() {
        this.delegateOrDefault().notifyInitialized();
    }

    @Override
    public final void setIds(IdSet ids) {
        Errors.unsupported();
        throw null;
    }

    @Override
    public final void setSnapshotId(long id) {
        Errors.unsupported();
        throw null;
    }

    @Override
    public final void setChangeSet(ChangeSet changes) {
        Errors.unsupported();
        throw null;
    }

    @Override
    public final SnapshotBase takeNested(ValueConsumer start, ValueConsumer end) {
        // The caller's observers are merged with this wrapper's own, so a nested snapshot reports
        // to both.
        ValueConsumer mergedStart = Snapshots.mergeStart(start, this.startBound, true);
        ValueConsumer mergedEnd = Snapshots.mergeEnd(end, this.endBound);
        if (this.leading) {
            return this.delegateOrDefault().takeNested(mergedStart, mergedEnd);
        } else {
            SnapshotBase nested = this.delegateOrDefault().takeNested(null, mergedEnd);
            // The new wrapper is non-leading and closes the nested snapshot it owns when disposed.
            return new PendingRange(nested, mergedStart, mergedEnd, false, true);
        }
    }
}
