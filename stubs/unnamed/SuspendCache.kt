package unnamed

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.first

/** Stands in for kotlinx.coroutines' minified flow helpers; hands on to kotlinx.coroutines.flow. */
object SuspendCache {
    suspend fun firstValue(flow: Flow<*>): Any? = flow.first()

    fun <T> asFlow(channel: ReceiveChannel<T>): Flow<T> = channel.consumeAsFlow()
}
