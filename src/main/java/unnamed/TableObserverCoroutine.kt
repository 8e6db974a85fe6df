package unnamed

import android.database.SQLException

suspend fun tableObserverCoroutine(tracker: ChangeTracker, connection: PooledConnection): Set<Int> {
    // Nothing can be read reliably while another transaction is open on this connection.
    if (connection.inTransaction()) {
        return emptySet()
    }
    // A SQL failure during the check reports no invalidated tables instead of throwing.
    return try {
        connection.withTransaction(TransactionMode.IMMEDIATE) { tracker.checkInvalidatedTables(this) }
    } catch (e: SQLException) {
        emptySet()
    }
}
