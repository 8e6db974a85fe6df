/*
 * Keeps an account's entries while they wait to be stored and reads back the ones already in
 * entry_record. EntryRepository gives both the EntryDao that writes EntryRecord rows and an
 * EntryQuery for one account, and both run their SQL as blocks handed to
 * Coroutines.performSuspending. SyncProgress keeps each account's latest SyncState by account id.
 */
package unnamed

import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.sync.Mutex

/** The entries of an account that wait to be stored, with the stored ones and the sync progress. */
class EntryCache(
    val repository: EntryRepository,
    val account: Account,
    var pending: List<PendingEntry>?,
    val progress: SyncProgress,
) {
    /**
     * A coroutine Mutex suspends a waiting caller instead of blocking its thread, and it is not
     * reentrant, so code that holds it must not lock it again.
     */
    val lock = Mutex()
}

data class Account(val id: Long)

data class EntryKey(val id: Long)

data class PendingEntry(val key: EntryKey, val timestamp: Long, val payload: String)

/** A row of entry_record. */
data class EntryRecord(val keyId: Long, val timestamp: Long, val accountId: Long, val payload: String)

data class SyncState(val total: Int, val done: Int)

class SyncProgress {
    /**
     * Keyed by account id, so two Account values with the same id share one state; update replaces
     * the earlier state, and get gives null for an account never updated.
     */
    private val states = ConcurrentHashMap<Long, SyncState>()

    fun update(account: Account, state: SyncState) {
        states[account.id] = state
    }

    operator fun get(account: Account): SyncState? = states[account.id]
}

class EntryRepository(val database: Database) {
    val dao = EntryDao(database)

    fun observe(account: Account) = EntryQuery(database, account)
}

/** The stored entries of an account as ((key id, timestamp), payload) pairs. */
class EntryQuery(private val database: Database, private val account: Account) {
    suspend fun awaitValue(): List<Pair<Pair<Long, Long>, String>> {
        // Binds the account id to the one placeholder and maps each row to ((keyId, timestamp),
        // payload); an account with no rows gives an empty list.
        val block = { connection: SQLiteConnection ->
            connection.statementFor("SELECT keyId, timestamp, payload FROM entry_record WHERE accountId = ?").use { statement ->
                statement.putLong(account.id, 1)
                statement.readRows { Pair(statement.getLong(0), statement.getLong(1)) to statement.readText(2) }
            }
        }
        @Suppress("UNCHECKED_CAST")
        return Coroutines.performSuspending(block, database, true, false) as List<Pair<Pair<Long, Long>, String>>
    }
}

class EntryDao(private val database: Database) {
    suspend fun insert(record: EntryRecord) {
        // OR REPLACE makes a record that conflicts with a stored row on a unique key replace that
        // row instead of failing; the four puts follow the column list in 1-based order.
        Coroutines.performSuspending({ connection ->
            connection.statementFor("INSERT OR REPLACE INTO entry_record (keyId, timestamp, accountId, payload) VALUES (?, ?, ?, ?)").use { statement ->
                statement.putLong(record.keyId, 1)
                statement.putLong(record.timestamp, 2)
                statement.putLong(record.accountId, 3)
                statement.putText(record.payload, 4)
                statement.advance()
            }
        }, database, false, true)
    }
}
