package unnamed

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import kotlinx.coroutines.runBlocking

/**
 * Stands in for Room's RoomDatabase: opens the file through a DatabaseOpenHelper with the given
 * schema, keeps the invalidation tracker of [trackedTables], and after the outermost transaction
 * ends tells the observers which tables were written.
 */
abstract class Database(context: Context, name: String?, schema: List<String>, trackedTables: List<String>) : LocalDatabase {
    val tracker = ChangeTracker(trackedTables)

    val openHelper: DatabaseOpenHelper = FrameworkOpenHelper(context, name, 1, object : FrameworkOpenHelper.Callback {
        override fun onCreate(database: SQLiteDatabase) = schema.forEach(database::execSQL)

        override fun onOpen(database: SQLiteDatabase) = tracker.install(database)
    })

    val connection: PooledConnection
        get() = PooledConnection(openHelper.writableDatabase)

    override fun openHelper() = openHelper

    override fun beginTransaction() = openHelper.writableDatabase.beginTransaction()

    override fun endTransaction() {
        val database = openHelper.writableDatabase
        database.endTransaction()
        if (!database.inTransaction()) refresh()
    }

    /**
     * Runs [block] on the connection, in a transaction when [inTransaction]. A write outside a
     * transaction tells the observers at once; one inside, when the outermost transaction ends.
     */
    fun perform(block: (SQLiteConnection) -> Any?, readOnly: Boolean, inTransaction: Boolean): Any? {
        if (!inTransaction) {
            val result = block(connection)
            if (!readOnly) refresh()
            return result
        }
        beginTransaction()
        try {
            val result = block(connection)
            openHelper.writableDatabase.setTransactionSuccessful()
            return result
        } finally {
            endTransaction()
        }
    }

    /** Checks which tables were written and notifies their observers. */
    fun refresh() {
        // This blocks the calling thread until the check is done, whereas Room's invalidation
        // tracker refreshes asynchronously after a transaction ends.
        tracker.notify(runBlocking { tableObserverCoroutine(tracker, connection) })
    }
}
