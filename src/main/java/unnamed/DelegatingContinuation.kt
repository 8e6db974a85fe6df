/*
 * Runs the delegate's execute step as a one-step coroutine body. invoke makes a fresh instance for
 * the given continuation and starts it, and the first invokeSuspend calls execute once.
 */
package unnamed

class DelegatingContinuation(
    val delegate: ResetStep,
    completion: CoroutineContinuation?,
    val mode: Int,
) : CoroutineBase(2, completion), SuspendFunction22<Any?, Any?, Any?> {
    var stage: Int = 0

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p2 as CoroutineContinuation, p1) as DelegatingContinuation).invokeSuspend(UnitMarker.INSTANCE)
    }

    override fun create(completion: CoroutineContinuation, value: Any?): CoroutineContinuation {
        // Any mode other than 0 is copied as 1, so copies only ever carry 0 or 1.
        return when (mode) {
            0 -> DelegatingContinuation(delegate, completion, 0)
            else -> DelegatingContinuation(delegate, completion, 1)
        }
    }

    override fun invokeSuspend(data: Any?): Any? {
        var outcome: Any? = UnitMarker.INSTANCE
        val label = stage
        if (label != 0) {
            if (label == 1) {
                ResultChecks.throwOnFailure(data)
            } else {
                IllegalStateSink.fail("call to 'resume' before 'invoke' with coroutine")
                outcome = null
            }
        } else {
            ResultChecks.throwOnFailure(data)
            stage = 1
            // stage is set to 1 before the call, so a resume after suspension only checks the
            // result and does not run execute a second time.
            if (delegate.execute(this) === SuspendMarker.COROUTINE_SUSPENDED) {
                outcome = SuspendMarker.COROUTINE_SUSPENDED
            }
        }
        return outcome
    }
}
