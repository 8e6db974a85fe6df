package unnamed;

/** Stands in for kotlinx.coroutines' MutexImpl.CancellableContinuationWithOwner (a waiter of a LockImpl). */
public final class LockOwner {}
