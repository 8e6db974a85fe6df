/*
 * Runs the app's database under Robolectric, using the AppDatabase that the App's component
 * provides. Rows are written through bookDao's insert adapter and read back through DAOs, raw
 * statements, flows, table observers, loaders, sync jobs and the character updater. The insert and
 * run helpers are the shared write and read paths. insert wraps every adapter call in one
 * performSuspending call, and run collects column 0 of each result row as a Long. All rows use one
 * book key and one timestamp, so character() can rebuild any row that is expected to be unchanged.
 */
package unnamed

import java.time.Instant
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import voice.app.di.App

/** The database from the App's component, its DAOs, and the app's classes that run on them. */
@RunWith(RobolectricTestRunner::class)
class DatabaseTest {
    /**
     * The tests use whatever database the application's component provides, not one built for the
     * test.
     */
    private val database = (RuntimeEnvironment.getApplication() as App).appComponent.dataProvider.get() as AppDatabase
    private val book = AppKey("book-1")
    private val then = Instant.parse("2024-01-01T00:00:00Z")

    /**
     * The name and note are derived from the id, and both timestamps are set to then. A row read
     * back equals its character() twin only if nothing has modified it.
     */
    private fun character(id: Long, position: Int) = BookEntity(id, book, "name $id", "note $id", position, then, then)

    private suspend fun insert(vararg rows: BookEntity) =
        Coroutines.performSuspending({ c -> rows.forEach { database.bookDao.insertAdapter.insert(c, it) } }, database, false, true)

    /**
     * Calls advance() until no row is left and reads column 0 of each row as a Long. For DDL
     * statements the list is simply empty. use closes the statement even when reading throws.
     */
    private fun run(sql: String): List<Long> = database.connection.statementFor(sql).use {
        val values = ArrayList<Long>()
        while (it.advance()) values.add(it.getLong(0))
        values
    }

    @Test
    fun openHelperCreatesTheSchemaAndKeepsRowsAcrossClose() = runBlocking {
        val helper: DatabaseOpenHelper = database.openHelper
        assertEquals("voice.db", helper.databaseName)
        insert(character(1, 0))
        helper.close()
        // The read happens after helper.close(), so it shows that the inserted row outlasts the
        // helper being closed.
        val rows = database.bookDao.loadCharacters(database.connection, book)
        assertEquals(listOf(character(1, 0)), rows)
    }

    @Test
    fun tableObserverReportsWrittenTablesOnceAndNothingInsideATransactionOrOnSqlError() = runBlocking {
        val connection = database.connection
        database.bookDao.insertAdapter.insert(connection, character(1, 0))
        database.beginTransaction()
        // While a transaction is open the observer reports no changed tables, even though a row
        // was just inserted.
        assertEquals(emptySet<Int>(), tableObserverCoroutine(database.tracker, connection))
        database.openHelper.writableDatabase.endTransaction()
        // Tables are reported by their index in SCHEMA_TABLES, so the expected set holds the index
        // of book_character.
        val characters = AppDatabase.SCHEMA_TABLES.indexOf("book_character")
        assertEquals(setOf(characters), tableObserverCoroutine(database.tracker, connection))
        // A second call returns an empty set, so each change is reported only once.
        assertEquals(emptySet<Int>(), tableObserverCoroutine(database.tracker, connection))
        // Dropping the change-log table makes the observer's own SQL fail. The observer then
        // returns an empty set rather than throwing.
        connection.statementFor("DROP TABLE table_change_log").use { it.advance() }
        assertEquals(emptySet<Int>(), tableObserverCoroutine(database.tracker, connection))
    }

    @Test
    fun flowRunsItsQueryAgainAfterAWriteToItsTable() = runBlocking {
        val flow = CoroutineScopes.createFlow(database, arrayOf("book_character")) { database.bookDao.loadCharacters(it, book).size }
        // The first emission is 0. Inserting a row while handling it makes the flow run its query
        // again and emit 1, and take(2) then ends the collection. The 5 s timeout turns a missed
        // rerun into a failure instead of a hang.
        val sizes = withTimeout(5_000) { flow.take(2).onEach { if (it == 0) insert(character(1, 0)) }.toList() }
        assertEquals(listOf(0, 1), sizes)
    }

    @Test
    fun chunkedLoaderLoadsMoreIdsThanOneQueryTakes() = runBlocking {
        // The 2000 ids are passed from 2000 down to 1 and checked as a set, so the test asserts
        // that every row is loaded, not the order of the results.
        insert(*Array(2000) { character(it + 1L, it) })
        val ids: List<Any> = (2000L downTo 1L).toList()
        val rows = ChunkedLoader(database, ids, Source(database.bookDao)).load()
        assertEquals(2000, rows.size)
        assertEquals((1L..2000L).toSet(), rows.map { (it as BookEntity).id }.toSet())
    }

    @Test
    fun pendingEntrySyncStoresOnlyNewEntriesAndResetsProgress() = runBlocking {
        val repository = EntryRepository(database)
        val account = Account(7)
        // Entry 1 is already stored as "stored", so its pending copy "again" is dropped and only
        // entry 2 is written. Afterwards the pending list is empty and the account's progress is
        // SyncState(5, 0), taken from the 5 passed to PendingEntrySync. The cache lock has also
        // been released.
        repository.dao.insert(EntryRecord(1, 100, 7, "stored"))
        val cache = EntryCache(repository, account, listOf(PendingEntry(EntryKey(1), 100, "again"), PendingEntry(EntryKey(2), 200, "new")), SyncProgress())
        PendingEntrySync(cache, 5).sync()
        assertEquals(mapOf(Pair(1L, 100L) to "stored", Pair(2L, 200L) to "new"), repository.observe(account).awaitValue().toMap())
        assertEquals(emptyList<PendingEntry>(), cache.pending)
        assertEquals(SyncState(5, 0), cache.progress[account])
        assertFalse(cache.lock.isLocked)
    }

    @Test
    fun bookCharacterUpdaterMovesEditsAndWritesOnlyChangedRows() = runBlocking {
        insert(character(1, 0), character(2, 1), character(3, 2), character(4, 3))
        // A temporary trigger records the id of every updated book_character row, so the test can
        // see exactly which rows the updater wrote.
        run("CREATE TEMP TABLE writes (id INTEGER)")
        run("CREATE TEMP TRIGGER count_writes AFTER UPDATE ON book_character BEGIN INSERT INTO writes VALUES (new.id); END")
        // Afterwards character 3 comes first, with its name and note trimmed. Characters 1 and 2
        // each move down one place and character 4 is untouched. The trigger saw only ids 3, 1 and
        // 2, so rows with no change in position or content are not updated.
        BookCharacterUpdater(CharacterListModel(database.characterDao, book), 1, 3, "  Cee ", " a note\n").run()
        assertEquals(listOf(3L, 1L, 2L), run("SELECT id FROM writes"))
        val rows = database.bookDao.loadCharacters(database.connection, book)
        assertEquals(listOf(3L, 1L, 2L, 4L), rows.map { it.id })
        assertEquals(listOf(0, 1, 2, 3), rows.map { it.position })
        assertEquals("Cee" to "a note", rows[0].name to rows[0].note)
        assertTrue(rows[0].updatedAt > then)
        assertEquals(character(4, 3), rows[3])
        // Naming a character that does not exist (99) writes nothing, so the writes table still
        // holds three ids.
        BookCharacterUpdater(CharacterListModel(database.characterDao, book), 1, 99, "x", "y").run()
        assertEquals(3, run("SELECT id FROM writes").size)
    }

    @Test
    fun queueInsertJobHandsPrependAndAppendGenerationsOnAsHints() = runBlocking {
        val source = QueueSource().apply { prependGeneration = 3; appendGeneration = 8 }
        val hints = ArrayList<Pair<LoadDirection, Int>>()
        val queue = PagedQueue(QueueState(source)) { direction, id -> hints.add(direction to id) }
        // Both jobs start undispatched, so each reaches its first suspension before the test feeds
        // the channels. Closing both channels lets both jobs end.
        val prepend = launch(start = CoroutineStart.UNDISPATCHED) { QueueInsertJob(queue, 0).run() }
        val append = launch(start = CoroutineStart.UNDISPATCHED) { QueueInsertJob(queue, 1).run() }
        source.prependItems.send(4)
        source.prependItems.close()
        source.appendItems.close()
        prepend.join()
        append.join()
        // Each job first hands on its source's generation as a hint (PREPEND 3, then APPEND 8).
        // The 4 sent to prependItems then arrives as one more PREPEND hint.
        assertEquals(listOf(LoadDirection.PREPEND to 3, LoadDirection.APPEND to 8, LoadDirection.PREPEND to 4), hints)
        assertFalse(queue.state.lock.isLocked)
    }
}
