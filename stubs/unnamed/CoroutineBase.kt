// Stands in for Kotlin's SuspendLambda, the base of compiled suspend lambdas (invoke, create, invokeSuspend
// with a label). The resume loop, the completion call and the dispatch are Kotlin's own: each instance drives
// itself through a kotlin ContinuationImpl (CoroutineMachine). SuspendLambda itself can't be the base: its
// invokeSuspend takes a Result, which clashes with the subclasses' invokeSuspend(Any?).
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.intercepted

abstract class CoroutineBase(arity: Int, completion: Continuation<*>?) : Completion {
    private val machine = CoroutineMachine(this, completion)

    abstract fun invokeSuspend(result: Any?): Any?

    /** The Java subclasses' form, arguments swapped against Kotlin's create(value, completion). */
    open fun create(completion: Completion, value: Any?): Completion =
        throw UnsupportedOperationException("create(Completion, Object) has not been overridden")

    /** The Kotlin subclasses' form (CoroutineContinuation = Continuation). */
    open fun create(completion: Continuation<Any?>, value: Any?): Continuation<Any?> =
        create(Completion.of(completion), value)

    override val context: CoroutineContext
        get() = machine.context

    /** Resumes on the context's dispatcher, then runs invokeSuspend until it suspends or completes. */
    override fun resumeWith(result: Result<Any?>) {
        // Unlike Kotlin's SuspendLambda, which runs invokeSuspend on the resuming thread, each
        // resume here passes first through the context's interceptor.
        machine.intercepted().resumeWith(result)
    }
}
