/*
 * Wraps a SourceBuffer for a FileOwner. close marks the wrapper closed and closes the buffer
 * quietly, after which getHandle throws IllegalStateException. Both methods are synchronized on
 * this object, so a handle cannot be handed out while close runs.
 */
package unnamed;

public final class ManagedSource extends SourceHandleBase {

    public final FileOwner owner;
    public final SourceBuffer handle;
    public boolean closed;

    public ManagedSource(SourceBuffer handle, FileOwner owner) {
        this.owner = owner;
        this.handle = handle;
    }

    @Override
    public final FileOwner getOwner() {
        return owner;
    }

    @Override
    public final synchronized void close() {
        // closed is set before the buffer is closed, so a getHandle call waiting on the lock sees
        // it.
        closed = true;
        SourceBuffer current = this.handle;
        if (current != null) {
            ResourceCloser.closeQuietly(current);
        }
    }

    @Override
    public final synchronized SourceBuffer getHandle() {
        if (closed) {
            throw new IllegalStateException("closed");
        }
        SourceBuffer current = this.handle;
        if (current == null) {
            FileSystemRef fileSystem = DefaultFileSystems.SYSTEM;
            throw null;
        }
        return current;
    }
}
