package unnamed

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull

/** Stands in for kotlinx.coroutines' flow helpers; hands on to kotlinx.coroutines.flow. */
object SuspendCache {
    /** It also holds the settings' cached-values rows. */
    @JvmStatic
    fun showCacheItems(keys: List<*>, values: List<*>, viewModel: PlaybackPreferences, composer: Any?, changed: Int) =
        SettingsRows.showCacheItems(keys, values, viewModel, composer)

    suspend fun firstValue(flow: Flow<*>): Any? = flow.first()

    suspend fun firstOrNull(flow: Flow<*>): Any? = flow.firstOrNull()

    /** The first value of a flow of string collections, as a set. */
    suspend fun load(flow: Flow<*>): Set<String> = (flow.first() as Collection<*>?).orEmpty().map { it as String }.toSet()

    fun union(first: Set<String>, second: Collection<String>): Set<String> = first + second

    /** set + element, set + set, set + list. */
    @JvmStatic fun withItem(set: Set<Any?>, item: Any?): Set<Any?> = set + item

    @JvmStatic fun withAll(set: Set<Any?>, items: Iterable<Any?>): Set<Any?> = set + items

    @JvmStatic fun withList(set: Set<Any?>, items: List<Any?>): Set<Any?> = set + items

    fun <T> asFlow(channel: ReceiveChannel<T>): Flow<T> = channel.consumeAsFlow()
}
