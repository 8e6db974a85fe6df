// Stands in for androidx.datastore core pieces around a write: the store (SyncService) with its version
// sequence (the coordinator's counter) and its cache events, the write scope (ClosableScope), the block that
// writes into it (ScopeBlock), the cached value event (PayloadEvent) and the coordinator's version counter
// (ValueHolder(9)).
package unnamed

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

class SyncService @JvmOverloads constructor(val coordinator: GuardedRunner = GuardedRunner("datastore")) {
    val events = PayloadEvents()

    /** The version sequence: data.nextId is the coordinator's counter. */
    fun sequenceStore(): SequenceStore = SequenceStore(SequenceData(coordinator.counter.value))
}

class SequenceStore(val data: SequenceData)

class SequenceData(val nextId: Any?)

/** The in-memory cache's updates; emit keeps the newest. */
class PayloadEvents {
    var latest: PayloadEvent? = null
        private set

    fun emit(event: PayloadEvent) {
        latest = event
    }
}

data class PayloadEvent(val hash: Int, val version: Int, val payload: Any?)

/** A write scope over the stored value; writes fail once it is closed. */
class ClosableScope(val context: CoroutineContext) : AutoCloseable {
    val closed = AtomicBoolean(false)
    var value: Any? = null
        private set

    fun writeData(data: Any?) {
        check(!closed.get()) { "This scope has already been closed." }
        value = data
    }

    override fun close() {
        closed.set(true)
    }
}

/** The suspend block `{ writeData(payload) }` run in a write scope. */
class ScopeBlock(val scope: ClosableScope, val payload: Any?, completion: Continuation<*>?) :
    SuspendFunction22<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        scope.writeData(payload)
        return Unit
    }
}

/** An R8-merged holder picked by kind; kind 9 is the version counter, an AtomicInteger from 0. */
fun ValueHolder(kind: Int): ValueHolder {
    require(kind == 9) { "ValueHolder kind $kind" }
    val counter = AtomicInteger()
    return object : ValueHolder {
        override fun getValue(): Any = counter
    }
}
