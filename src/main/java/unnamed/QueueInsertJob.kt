package unnamed

class QueueInsertJob(private val queue: PagedQueue,
                     private val mode: Int,) {
    suspend fun run() {
        val book = queue.state
        val chapter = book.lock
        val list: CompletingFlow
        // The flow is built under the state's lock, which finally releases even on failure, so
        // insert runs without holding it.
        chapter.lock()
        try {
            val source = book.source
            // Mode 0 prepends; any other value appends.
            list = if (mode == 0) {
                CompletingFlow(SuspendCache.asFlow(source.prependItems), QueueCallback(source, null, 1))
            } else {
                CompletingFlow(SuspendCache.asFlow(source.appendItems), QueueCallback(source, null, 0))
            }
        } finally {
            chapter.unlock(null)
        }
        if (mode == 0) {
            queue.insert(list, LoadDirection.PREPEND)
        } else {
            queue.insert(list, LoadDirection.APPEND)
        }
    }
}
