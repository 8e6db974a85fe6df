package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.sync.Mutex

// Stands in for Paging's page-fetcher snapshot internals: the hint state under its lock, the
// prepend/append generation-id channels, the start action that re-sends the current id, and the
// collection of generation ids as load hints.

enum class LoadDirection { PREPEND, APPEND }

class QueueSource {
    val prependItems = Channel<Int>(Channel.CONFLATED)
    val appendItems = Channel<Int>(Channel.CONFLATED)
    var prependGeneration = 0
    var appendGeneration = 0
}

class QueueState(val source: QueueSource) {
    val lock = Mutex()
}

/** The start action of a generation-id flow: kind 1 re-sends the prepend id, kind 0 the append id. */
class QueueCallback(private val source: QueueSource, completion: Continuation<*>?, private val kind: Int) {
    suspend fun run() {
        if (kind == 1) source.prependItems.send(source.prependGeneration) else source.appendItems.send(source.appendGeneration)
    }
}

class CompletingFlow(flow: Flow<Int>, start: QueueCallback) : Flow<Int> by flow.onStart({ start.run() })

/** Hands each generation id of a direction on to [load] as a load hint. */
class PagedQueue(val state: QueueState, private val load: (LoadDirection, Int) -> Unit) {
    suspend fun insert(hints: Flow<Int>, direction: LoadDirection) = hints.collect { load(direction, it) }
}
