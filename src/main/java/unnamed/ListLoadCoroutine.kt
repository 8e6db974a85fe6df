/*
 * Each function hands the repository a collector bound to the given state; loadAllPages also
 * passes it a new empty list.
 */
package unnamed

import java.util.ArrayList

internal suspend fun ErrorSink.loadFirstPage(store: MutableBoolState) {
    repository.collect(StateCollector(store, 0))
}

internal suspend fun ErrorSink.loadAllPages(store: MutableBoolState) {
    val items = ArrayList<Any?>()
    repository.collect(ListCollector(items, store, 5))
}

internal suspend fun ErrorSink.loadLastPage(store: MutableBoolState) {
    repository.collect(StateCollector(store, 1))
}
