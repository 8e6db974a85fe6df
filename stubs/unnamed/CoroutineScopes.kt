package unnamed

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow

/** Stands in for Room's createFlow: a flow of a query's result that runs again after a write to one of its tables. */
object CoroutineScopes {
    fun createFlow(
        database: Database, tables: Array<String>, block: (SQLiteConnection) -> Any?,
    ): Flow<Any?> = channelFlow {
        val changes = Channel<Unit>(Channel.CONFLATED)
        changes.trySend(Unit)
        val observer = database.tracker.addObserver(tables) { changes.trySend(Unit) }
        try {
            for (change in changes) send(Coroutines.performSuspending(block, database, true, false))
        } finally {
            database.tracker.removeObserver(observer)
        }
    }
}
