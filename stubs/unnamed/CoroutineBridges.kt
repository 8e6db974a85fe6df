// Stands in for kotlinx.coroutines pieces of ImageSaveCoroutine, handing on to the
// real kotlinx.coroutines: the scope (TaskScope) and its context's dispatcher (Interceptor.KEY, DispatcherElement),
// GlobalScope (RootScope), CoroutineStart (StartMode), jobs (JobHandle, LaunchedJob, JobSlot), a CompletableDeferred
// (PendingResult), runInterruptible's thread state (BlockingCall) and the merged suspend lambdas that launch and
// wait (ForwardingTask, WaitTask, IndexedTask).
package unnamed

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin

/** A CoroutineScope whose context is seen as a TaskContext. */
interface TaskScope : CoroutineScope {
    fun context(): TaskContext = ContextView(coroutineContext)

    companion object {
        @JvmStatic
        fun of(scope: CoroutineScope): TaskScope = scope as? TaskScope ?: object : TaskScope {
            override val coroutineContext: CoroutineContext = scope.coroutineContext
        }
    }
}

/** A CoroutineContext seen as a TaskContext. */
class ContextView(private val base: CoroutineContext) : TaskContext, CoroutineContext by base

/** A CoroutineContext.Element. */
interface ContextElement

/** The key of the context's ContinuationInterceptor (TaskContext.get(Interceptor.KEY) gives its DispatcherElement). */
class Interceptor private constructor() {
    companion object {
        @JvmField val KEY = Interceptor()
    }
}

/** The context's dispatcher (null when the context has none). */
class DispatcherElement(@JvmField val interceptor: ContinuationInterceptor?) : ContextElement

/** GlobalScope. */
object RootScope : CoroutineScope {
    override val coroutineContext: CoroutineContext get() = EmptyCoroutineContext
}

enum class StartMode { DEFAULT, LAZY, ATOMIC, UNDISPATCHED }

/** A Job. */
open class JobHandle(@JvmField val job: Job)

/** A Job that launch gave (cancellable as a Closeable2). */
class LaunchedJob(job: Job) : JobHandle(job), Closeable2 {
    /**
     * The cause is dropped and the job gets a plain cancellation, whereas kotlinx's
     * Job.cancel(cause) keeps the given exception.
     */
    override fun cancel(cause: Throwable?) = job.cancel()
}

/** A slot holding the current run of [block]; a new run replaces (cancels) the one before. */
class JobSlot(@JvmField val block: ComposeFunction2) {
    @JvmField val current = AtomicReference<Any?>()
}

/** A Deferred. */
interface PendingResult {
    fun isDone(): Boolean
    fun result(): Any?
}

/** A CompletableDeferred. */
class PendingResultImpl : PendingResult {
    private val deferred = CompletableDeferred<Any?>()
    override fun isDone() = deferred.isCompleted
    override fun result(): Any? = deferred.getCompleted()
    fun complete(value: Any?) = deferred.complete(value)
    fun fail(error: Throwable) = deferred.completeExceptionally(error)
    suspend fun await(): Any? = deferred.await()
}

/** A block that a Java suspend lambda (a Function2 taking its continuation as a Completion) runs as. */
internal suspend fun runSuspending(block: ComposeFunction2, scope: TaskScope): Any? =
    suspendCoroutineUninterceptedOrReturn { block.invoke(scope, Completion.of(it)) }

/** Kind 9: runs [block] in the launched scope and completes [pending] with its result or failure. */
class ForwardingTask(private val pending: PendingResult, private val block: ComposeFunction2, completion: Completion?, kind: Int) {
    suspend fun run(scope: CoroutineScope) {
        val target = pending as PendingResultImpl
        try {
            target.complete(runSuspending(block, TaskScope.of(scope)))
        } catch (error: Throwable) {
            target.fail(error)
        }
    }
}

/** Kind 20: waits for [pending]'s result. */
class WaitTask(private val pending: PendingResult, completion: Completion?, kind: Int) {
    suspend fun run(): Any? = (pending as PendingResultImpl).await()
}

/** Kind 27, a suspend lambda (scope, continuation): cancels and joins the slot's [previous] run, then runs the slot's block. */
class IndexedTask(private val previous: JobHandle?, private val slot: JobSlot, completion: Completion?, kind: Int) :
    Function2<Any?, Any?, Any?> {
    private val body: suspend (CoroutineScope) -> Any? = { scope ->
        previous?.job?.cancelAndJoin()
        runSuspending(slot.block, TaskScope.of(scope))
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? = (body as Function2<Any?, Any?, Any?>).invoke(scope, continuation)
}

/**
 * runInterruptible's thread state: 0 working, 1 finished, 2 interrupting, 3 interrupted. A cancellation of the
 * job it is attached to interrupts the thread that made it while it is working.
 */
class BlockingCall : (Throwable?) -> Unit {
    private val target: Thread = Thread.currentThread()
    @Volatile @JvmField var state = 0
    @JvmField var handle: DisposableHandle? = null

    override fun invoke(cause: Throwable?) {
        if (STATE.compareAndSet(this, 0, 2)) {
            target.interrupt()
            state = 3
        }
    }

    /** Detaches from the job; an interrupt that this call made is cleared. */
    fun release() {
        handle?.dispose()
        while (true) {
            when (val current = state) {
                0 -> if (STATE.compareAndSet(this, 0, 1)) return
                2 -> Thread.onSpinWait()
                3 -> {
                    Thread.interrupted()
                    return
                }
                else -> invalidState(current)
            }
        }
    }

    companion object {
        @JvmField
        val STATE: AtomicIntegerFieldUpdater<BlockingCall> = AtomicIntegerFieldUpdater.newUpdater(BlockingCall::class.java, "state")

        @JvmStatic
        fun invalidState(state: Int): Nothing = throw IllegalStateException("Illegal state $state")
    }
}

/** runInterruptible's block. */
fun interface LazyInitializer {
    @Throws(InterruptedException::class)
    fun initialize(): Any?
}

/** A Channel that events are sent to without suspending; [messages] receives them. */
class EventChannel {
    private val channel = kotlinx.coroutines.channels.Channel<Any?>(kotlinx.coroutines.channels.Channel.UNLIMITED)
    val messages: kotlinx.coroutines.channels.ReceiveChannel<Any?> get() = channel
    fun send(message: Any?) {
        channel.trySend(message)
    }
}
