/*
 * Builds a completing flow over the source's prepend or append items while holding the state lock,
 * then inserts it into the queue in the matching direction.
 */
package unnamed

class QueueInsertJob(private val queue: PagedQueue,
                     private val mode: Int,) {
    suspend fun run() {
        val state = queue.state
        val lock = state.lock
        val flow: CompletingFlow
        lock.lock()
        try {
            val source = state.source
            // mode 0 selects prepend items with callback argument 1. Any other mode selects append
            // items with 0.
            flow = if (mode == 0) {
                CompletingFlow(SuspendCache.asFlow(source.prependItems), QueueCallback(source, null, 1))
            } else {
                CompletingFlow(SuspendCache.asFlow(source.appendItems), QueueCallback(source, null, 0))
            }
        } finally {
            lock.unlock(null)
        }
        // insert runs after the unlock, so the lock is not held while it suspends.
        if (mode == 0) {
            queue.insert(flow, LoadDirection.PREPEND)
        } else {
            queue.insert(flow, LoadDirection.APPEND)
        }
    }
}
