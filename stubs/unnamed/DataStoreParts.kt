// Stands in for androidx.datastore core pieces around a write: the store (SyncService: a data flow over one value,
// updateData, persisted in a small file) with its version
// sequence (the coordinator's counter) and its cache events, the write scope (ClosableScope), the block that
// writes into it (ScopeBlock), the cached value event (PayloadEvent) and the coordinator's version counter
// (ValueHolder(9)). A store keeping one value in SharedPreferences is its subclass Preference.
package unnamed

import java.io.File
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

open class SyncService @JvmOverloads constructor(
    val coordinator: GuardedRunner = GuardedRunner("datastore"),
    private val file: File? = null,
    initial: Any? = null,
) {
    val events = PayloadEvents()

    /** The stored value: what [file] holds (Java-serialized), else [initial]. */
    private val state = MutableStateFlow(file?.takeIf { it.exists() }?.let { f -> ObjectInputStream(f.inputStream()).use { it.readObject() } } ?: initial)

    /** A typed store narrows this to its value's type. */
    open val data: Flow<Any?> get() = state

    /** The pending listening session, in the store that keeps it. */
    val pendingSession: Flow<Any?> get() = state

    /** The stored value, in the store of removed book ids. */
    val cache: Flow<Any?> get() = state

    private val writeLock = Mutex()

    /** Stores what [transform] (a suspend lambda over the current value) gives, in [file] first. */
    suspend fun updateData(transform: SuspendFunction22<Any?, Any?, Any?>): Any? = writeLock.withLock {
        // The result is written and stored even when it equals the current value, whereas
        // DataStore's updateData skips the write when the transform returns equal data.
        val value = suspendCoroutineUninterceptedOrReturn<Any?> { transform.invoke(state.value, Completion.of(it)) }
        // Written to a scratch file first, then renamed over the old one: an ended write leaves the old file whole.
        file?.let { f ->
            val scratch = File(f.path + ".tmp")
            ObjectOutputStream(scratch.outputStream()).use { it.writeObject(value) }
            check(scratch.renameTo(f)) { "Could not replace $f" }
        }
        state.value = value
        value
    }

    suspend fun update(transform: SuspendFunction22<Any?, Any?, Any?>): Any? = updateData(transform)

    /** Stores what [block] gives. */
    suspend fun sync(block: () -> Any?): Any? = updateData(object : SuspendFunction22<Any?, Any?, Any?> {
        override fun invoke(current: Any?, continuation: Any?): Any? = block()
    })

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

/** A merged holder picked by kind; kind 9 is the version counter, an AtomicInteger from 0. */
fun ValueHolder(kind: Int): ValueHolder {
    require(kind == 9) { "ValueHolder kind $kind" }
    val counter = AtomicInteger()
    return object : ValueHolder {
        override fun getValue(): Any = counter
    }
}
