// Stands in for Room's connection handles as a useConnection block sees them: the handle (DbHandle, its runtime
// class DbHandleImpl over a PooledConnection) and the raw connection it gives (DbConnection, a SQLiteConnection).
package unnamed

interface DbHandle

class DbHandleImpl(private val pooled: PooledConnection) : DbHandle {
    fun connection(): DbConnection = DbConnection(pooled)
}

class DbConnection(private val connection: SQLiteConnection) : SQLiteConnection by connection
