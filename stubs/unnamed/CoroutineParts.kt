// Stands in for small kotlinx.coroutines pieces: SuspendLock (a Mutex),
// BlockFlow (the flow {} builder), SuspendBlock (a merged group of suspend lambdas picked by kind: 6 the
// empty flow body, 16 the marquee's animation)
// and ContextRunner (withContext called with an explicit continuation). All hand on to kotlinx.coroutines.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.sync.Mutex

class SuspendLock : Mutex by Mutex()

/** kind 8: a cold flow running block on each collector. */
class BlockFlow(val kind: Int, block: Any) : Flow<Any?> {
    @Suppress("UNCHECKED_CAST")
    private val flow = flow(block as suspend FlowCollector<Any?>.() -> Unit)

    override suspend fun collect(collector: FlowCollector<Any?>) = flow.collect(collector)
}

/** kind 6: the empty body of `flow {}`; kind 3: the store transform that clears the pending session. */
open class SuspendBlock(arity: Int, completion: Continuation<*>?, val kind: Int) :
    CoroutineBase(arity, completion), SuspendFunction22<Any?, Any?, Any?> {
    private var previous: Closeable2? = null
    private var node: ScrollingOffsetNode? = null

    /** kind 16: the marquee's animation, after the previous job. */
    constructor(previous: Closeable2?, node: ScrollingOffsetNode, completion: Continuation<*>?, kind: Int) : this(2, completion, kind) {
        this.previous = previous
        this.node = node
    }

    override open fun invoke(p1: Any?, p2: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        if (kind == 16) return (suspend { runMarquee(previous, node!!) }).startCoroutineUninterceptedOrReturn(p2 as Continuation<Any?>)
        @Suppress("UNCHECKED_CAST")
        return (create(p2 as Continuation<Any?>, p1) as SuspendBlock).invokeSuspend(Unit)
    }

    override fun create(completion: Continuation<Any?>, value: Any?): Continuation<Any?> =
        SuspendBlock(2, completion, kind)

    override fun invokeSuspend(result: Any?): Any? {
        ResultChecks.throwOnFailure(result)
        check(kind == 6 || kind == 3) { "SuspendBlock kind $kind" }
        return if (kind == 3) null else Unit
    }
}

object ContextRunner {
    /** withContext(context, block), resumed through continuation; COROUTINE_SUSPENDED when it suspends. */
    @JvmStatic
    fun withContext(context: CoroutineContext, block: Any, continuation: Continuation<Any?>): Any? {
        @Suppress("UNCHECKED_CAST")
        val run: suspend () -> Any? = { kotlinx.coroutines.withContext(context, block as suspend CoroutineScope.() -> Any?) }
        return run.startCoroutineUninterceptedOrReturn(continuation)
    }
}
