package unnamed

/** Stands in for Room's DBUtil.performSuspending: runs a block on the database's connection. */
object Coroutines {
    suspend fun performSuspending(block: (b94) -> Any?, database: Database, readOnly: Boolean, inTransaction: Boolean): Any? =
        database.perform(block, readOnly, inTransaction)
}
