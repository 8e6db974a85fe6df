/*
 * Declares a suspend reset step and a bridge for callers that hold their own continuation.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** A step that resets derived data (the search index, a cache) after its source changed. */
fun interface ResetStep {
    suspend fun execute()
}

/** The call form of the continuation classes: runs execute with an explicit continuation. */
fun ResetStep.execute(continuation: Continuation<Any?>): Any? {
    val block: suspend ResetStep.() -> Unit = { execute() }
    // Returns COROUTINE_SUSPENDED when execute suspends and resumes continuation later; otherwise
    // it returns the finished result.
    return block.startCoroutineUninterceptedOrReturn(this, continuation)
}
