/*
 * A CompletableFuture that, when cancelled with a true argument, also cancels the captured task.
 */
package unnamed;

import java.util.concurrent.CompletableFuture;

public final class CancellableFuture extends CompletableFuture {
	public final Cancelable capturedTask;

	public CancellableFuture(Cancelable task) {
		this.capturedTask = task;
	}

	@Override
	public final boolean cancel(boolean shouldCancel) {
		if (shouldCancel) {
			this.capturedTask.cancel();
		}
		// The future itself is cancelled whatever the argument.
		return super.cancel(shouldCancel);
	}
}
