/*
 * Gives a holder a new id from the sync service's sequence store, then runs a ScopeBlock for the
 * payload in the scope's context, and emits a PayloadEvent afterward when notify is set. The scope
 * arrives as the value passed to create and is kept in source. State 0 does the id step, and state
 * 2 is the resume after withContext suspends.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger

class ScopedCounterContinuation(
    val sequence: CounterHolder,
    val holder: SyncService,
    val payload: Any?,
    val notify: Boolean,
    completion: CoroutineContinuation?,
) : CoroutineBase(2, completion), SuspendFunction22<Any?, Any?, Any?> {
    var state: Int = 0
    /**
     * scope and source hold the target holder and the scope while state is 1, and both are cleared
     * before withContext runs.
     */
    var scope: CounterHolder? = null
    var source: Any? = null

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p2 as CoroutineContinuation, p1) as ScopedCounterContinuation).invokeSuspend(UnitMarker.INSTANCE)
    }

    override fun create(completion: CoroutineContinuation, value: Any?): CoroutineContinuation {
        return ScopedCounterContinuation(sequence, holder, payload, notify, completion).also {
            it.source = value
        }
    }

    override fun invokeSuspend(data: Any?): Any? {
        val label = state
        val done = UnitMarker.INSTANCE
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        var value: Any? = data
        when (label) {
            0, 1 -> {
                val target: CounterHolder
                val closable: ClosableScope
                // On a resume at state 1, the resumed data is taken as the id instead of a new
                // counter read.
                if (label == 1) {
                    target = scope!!
                    closable = source as ClosableScope
                    ResultChecks.throwOnFailure(data)
                } else {
                    ResultChecks.throwOnFailure(data)
                    closable = source as ClosableScope
                    val store = holder.sequenceStore()
                    source = closable
                    scope = sequence
                    state = 1
                    // incrementAndGet returns the counter after adding one, so a counter at 4
                    // gives the holder 5.
                    value = (store.data.nextId as AtomicInteger).incrementAndGet()
                    target = sequence
                }
                target.value = (value as Number).toInt()
                source = null
                scope = null
                state = 2
                // A closed scope ends the body here with null, before the block runs and before
                // any event is sent.
                if (closable.closed.get()) {
                    IllegalStateSink.fail("This scope has already been closed.")
                    return null
                }
                val outcome = ContextRunner.withContext(closable.context, ScopeBlock(closable, payload, null), this)
                if (outcome === suspended) {
                    return suspended
                }
            }
            2 -> ResultChecks.throwOnFailure(data)
            else -> {
                IllegalStateSink.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        if (notify) {
            // A null payload is sent with hash 0.
            holder.events.emit(PayloadEvent(payload?.hashCode() ?: 0, sequence.value, payload))
        }
        return done
    }
}
