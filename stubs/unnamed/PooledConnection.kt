package unnamed

/** Stands in for Room's pooled connection: the database's Android connection and its transactions. */
class PooledConnection(private val database: SupportSQLiteDatabase) : SQLiteConnection {
    override fun statementFor(sql: String): d94 = FrameworkStatement(database.database, sql)

    suspend fun inTransaction(): Boolean = database.inTransaction()

    /** Runs [block] in a transaction that commits when it returns and rolls back when it throws. */
    suspend fun <R> withTransaction(mode: TransactionMode, block: suspend PooledConnection.() -> R): R {
        if (mode == TransactionMode.EXCLUSIVE) database.beginTransaction() else database.beginTransactionNonExclusive()
        try {
            val result = block()
            database.setTransactionSuccessful()
            return result
        } finally {
            database.endTransaction()
        }
    }
}
