/*
 * Runs suspending blocks under one SuspendLock, either waiting for it or trying once, and also
 * holds a counter read as an AtomicInteger.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger

class GuardedRunner(name: String) {

    val lock = SuspendLock()
    val counter = ValueHolder(9)
    val flow = BlockFlow(8, SuspendBlock(2, null, 6))

    fun currentCount(): Int? = (counter.value as AtomicInteger).get()

    suspend fun <T> withLock(block: suspend () -> T): T {
        val mutex = lock
        mutex.lock()
        try {
            return block.invoke()
        } finally {
            // In finally, so the lock is released even when block throws.
            mutex.unlock(null)
        }
    }

    /**
     * Never waits: tryLock's result goes to block, which must handle false, and unlock happens
     * only when the lock was taken.
     */
    suspend fun <T> withLockIf(block: suspend (Boolean) -> T): T {
        val mutex = lock
        val locked = mutex.tryLock()
        try {
            return block.invoke(locked)
        } finally {
            if (locked) {
                mutex.unlock(null)
            }
        }
    }
}
