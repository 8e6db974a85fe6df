/*
 * Dispose callback that cancels its stored job with a null cause, whatever owner is passed in.
 */
package unnamed;

public final class CancelOnDisposeListener implements DisposeListener {
    public final ResourceHandle sessionHandle;
    public final CancellableJob job;

    public CancelOnDisposeListener(ResourceHandle sessionHandle, CancellableJob job) {
        this.sessionHandle = sessionHandle;
        this.job = job;
    }

    @Override
    public final void onDispose(LifecycleOwnerRef owner) {
        this.job.cancel(null);
    }
}
