/*
 * Runs the app's suspend lambda classes by casting each to a Kotlin suspend function type and
 * calling it inside runBlocking. Each test then checks what the call did to the objects the lambda
 * was built with. Every test builds its own holders and scopes, so no state carries from one test
 * to the next.
 */
package unnamed

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import kotlin.coroutines.EmptyCoroutineContext

/** The app's suspend lambdas and coroutine helpers, run on kotlinx.coroutines. */
class CoroutinesTest {

    @Test
    fun delegatingContinuationRunsItsStepThroughASuspension() {
        var ran = false
        // ran is set only after yield() resumes, so a true value shows the step ran past a
        // suspension point instead of stopping at it.
        val step = ResetStep {
            yield()
            ran = true
        }
        @Suppress("UNCHECKED_CAST")
        val block = DelegatingContinuation(step, null, 0) as suspend (Any?) -> Any?
        val result = runBlocking { block(null) }
        assertTrue(ran)
        // The result is compared by identity with UnitMarker.INSTANCE, the value the lambda
        // returns once its step has finished.
        assertSame(UnitMarker.INSTANCE, result)
    }

    @Test
    fun writeScopeTakesTheNextVersionWritesAndEmits() {
        val store = SyncService()
        val version = CounterHolder()
        val scope = ClosableScope(EmptyCoroutineContext)
        @Suppress("UNCHECKED_CAST")
        val write = ScopedCounterContinuation(version, store, "abc", true, null) as suspend (Any?) -> Any?
        runBlocking { write(scope) }
        // One write moves the version from 0 to 1. The emitted event carries the payload's
        // hashCode, that version and the payload itself.
        assertEquals(1, version.value)
        assertEquals(1, store.coordinator.currentCount())
        assertEquals("abc", scope.value)
        assertEquals(PayloadEvent("abc".hashCode(), 1, "abc"), store.events.latest)

        scope.close()
        // Running the same lambda again after close() fails because of the closed scope, and the
        // message is checked word for word.
        val error = assertThrows(IllegalStateException::class.java) { runBlocking { write(scope) } }
        assertEquals("This scope has already been closed.", error.message)
    }

    @Test
    fun coordinatorLocksAndTryLockNeverWaits() = runBlocking {
        val runner = GuardedRunner("settings")
        assertEquals(0, runner.currentCount())
        assertEquals("done", runner.withLock { "done" })
        // While the lock is held from outside, withLockIf returns false without waiting. After
        // unlock it runs the block and releases the lock again.
        runner.lock.lock()
        assertFalse(runner.withLockIf { it })
        assertTrue(runner.lock.isLocked)
        runner.lock.unlock(null)
        assertTrue(runner.withLockIf { it })
        assertFalse(runner.lock.isLocked)
        assertEquals(emptyList<Any?>(), runner.flow.toList())
    }

    @Test
    fun disposingCancelsTheJob() {
        val job = Job()
        // Disposing the listener cancels the Job that CancellableJob wraps.
        CancelOnDisposeListener(null, CancellableJob(job)).onDispose(null)
        assertTrue(job.isCancelled)
    }
}
