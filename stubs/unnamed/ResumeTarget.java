package unnamed;

import kotlinx.coroutines.CancellableContinuation;

/** Stands in for kotlinx.coroutines.CancellableContinuation, resumed after a delay. */
public interface ResumeTarget extends CancellableContinuation<kotlin.Unit> {}
