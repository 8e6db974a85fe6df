package unnamed

/** Stands in for Room's DBUtil.performSuspending: runs a block on the database's connection. */
object Coroutines {
    /** A write outside a transaction refreshes the observers at once; in one, when it ends. */
    suspend fun performSuspending(block: (b94) -> Any?, database: Database, readOnly: Boolean, inTransaction: Boolean): Any? {
        if (!inTransaction) {
            val result = block(database.connection)
            if (!readOnly) database.refresh()
            return result
        }
        database.beginTransaction()
        try {
            val result = block(database.connection)
            database.openHelper.writableDatabase.setTransactionSuccessful()
            return result
        } finally {
            database.endTransaction()
        }
    }
}
