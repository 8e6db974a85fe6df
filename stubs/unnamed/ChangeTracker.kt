package unnamed

import android.database.sqlite.SQLiteDatabase
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Stands in for Room's trigger-based invalidation tracker: triggers mark each written table in a
 * temporary log table; a check reads and clears the marks, and the observers of those tables hear
 * of it. A table's id is its index in [tables].
 */
class ChangeTracker(private val tables: List<String>) {
    private class Observer(val ids: Set<Int>, val onChange: () -> Unit)

    private val observers = CopyOnWriteArrayList<Observer>()

    /** Creates the log table and the triggers on the connection that was just opened. */
    fun install(database: SQLiteDatabase) {
        database.execSQL("CREATE TEMP TABLE IF NOT EXISTS $LOG (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)")
        tables.forEachIndexed { id, table ->
            database.execSQL("INSERT OR IGNORE INTO $LOG (table_id) VALUES (?)", arrayOf<Any>(id))
            for (operation in listOf("INSERT", "UPDATE", "DELETE")) {
                database.execSQL(
                    "CREATE TEMP TRIGGER IF NOT EXISTS `${table}_$operation` AFTER $operation ON `$table` " +
                        "BEGIN UPDATE $LOG SET invalidated = 1 WHERE table_id = $id AND invalidated = 0; END"
                )
            }
        }
    }

    /** The ids of the tables written since the last check; the marks are cleared. */
    fun checkInvalidatedTables(connection: PooledConnection): Set<Int> {
        val ids = HashSet<Int>()
        connection.statementFor("SELECT table_id FROM $LOG WHERE invalidated = 1").use { statement ->
            while (statement.advance()) ids.add(statement.getLong(0).toInt())
        }
        if (ids.isNotEmpty()) {
            connection.statementFor("UPDATE $LOG SET invalidated = 0 WHERE invalidated = 1").use { it.advance() }
        }
        return ids
    }

    fun addObserver(names: Array<String>, onChange: () -> Unit): Any {
        // An unknown table name becomes id -1 here and that observer never hears of a change,
        // while Room's addObserver throws IllegalArgumentException; names are also matched with
        // case, which Room ignores.
        val observer = Observer(names.map { tables.indexOf(it) }.toSet(), onChange)
        observers.add(observer)
        return observer
    }

    fun removeObserver(observer: Any) {
        observers.remove(observer)
    }

    fun notify(ids: Set<Int>) {
        for (observer in observers) {
            if (observer.ids.any { it in ids }) observer.onChange()
        }
    }

    private companion object {
        const val LOG = "table_change_log"
    }
}
