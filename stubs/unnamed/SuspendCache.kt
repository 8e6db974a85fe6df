package unnamed

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.first

/** Stands in for kotlinx.coroutines' minified flow helpers; hands on to kotlinx.coroutines.flow. */
object SuspendCache {
    suspend fun firstValue(flow: Flow<*>): Any? = flow.first()

    /** set + element, set + set, set + list. */
    @JvmStatic fun withItem(set: Set<Any?>, item: Any?): Set<Any?> = set + item

    @JvmStatic fun withAll(set: Set<Any?>, items: Iterable<Any?>): Set<Any?> = set + items

    @JvmStatic fun withList(set: Set<Any?>, items: List<Any?>): Set<Any?> = set + items

    fun <T> asFlow(channel: ReceiveChannel<T>): Flow<T> = channel.consumeAsFlow()
}
