/*
 * Stores the library in SQLite. Each DAO binds its entity's fields to SQL parameters through the
 * write helper or a RowInsertAdapter and reads rows back with readRows, converting instants, mark
 * lists and ids through Converters. Query blocks run through Coroutines.performSuspending, and
 * callWith lets continuation-passing callers start the suspend calls. Transactor runs several
 * calls in one transaction on a thread of its own, DataSource picks the backup text a restore
 * starts from, and the SnapshotRestorer properties and call classes send a sync's reads and writes
 * to these DAOs.
 */
package unnamed

import java.io.File
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import java.util.concurrent.Executors
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.asCoroutineDispatcher

/**
 * Binds values in order to 1-based parameters: a Long as an integer, anything else as its toString
 * text, and null as null. write(sql, 5L, 1.5f) binds 5 and "1.5", so columns written this way are
 * read back by parsing the text, as rows does with speed.
 */
internal suspend fun Database.write(sql: String, vararg values: Any?) {
    Coroutines.performSuspending({ connection ->
        connection.statementFor(sql).use { statement ->
            values.forEachIndexed { index, value ->
                if (value is Long) statement.putLong(value, index + 1) else statement.putText(value?.toString(), index + 1)
            }
            statement.advance()
        }
    }, this, false, false)
}

/** Every row the stepped statement gives, each read by [row]. */
internal fun <T> d94.readRows(row: (d94) -> T): ArrayList<T> {
    val rows = ArrayList<T>()
    // advance moves to the next row and returns false after the last, so a query with no rows
    // gives an empty list.
    while (advance()) rows.add(row(this))
    return rows
}

/** Runs a suspend DAO call for a caller that hands its continuation (COROUTINE_SUSPENDED when it suspends). */
internal fun callWith(continuation: CoroutineContinuation, block: suspend () -> Any?): Any? =
    block.startCoroutineUninterceptedOrReturn(continuation)

/** The DAO of book. */
class FileListSource(val database: Database) {
    // The JVM name insertWith keeps this entry point apart from the suspend insert, which on the
    // JVM also takes a continuation as its last parameter.
    @JvmName("insertWith")
    fun insert(book: StoredRoot, continuation: CoroutineContinuation): Any? = callWith(continuation) { insert(book) }

    suspend fun insert(book: BookSearchEntity) = with(book) {
        // The 19 placeholders take the 19 values in the column list's order. Booleans become 1 or
        // 0, instants become their text, chapters are joined by newlines (ids c1 and c2 become
        // "c1\nc2"), and file is stored as its path or null.
        database.write(
            "INSERT OR REPLACE INTO book (id, speed, isFinished, favorite, addedAt, title, author, lastPlayedAt, chapters, " +
                "currentChapter, position, file, volume, narrator, series, description, cover, year, isAvailable) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
            id.value, speed, if (isFinished) 1L else 0L, if (favorite) 1L else 0L, Converters.fromInstant(addedAt), title, author,
            Converters.fromInstant(lastPlayedAt), chapters.joinToString("\n") { it.value }, currentChapter.value, position,
            file?.path, volume, narrator, series, description, cover, year, if (isAvailable) 1L else 0L,
        )
    }

    suspend fun getAll() = readAll()

    @Suppress("UNCHECKED_CAST")
    suspend fun readAll(): List<BookSearchEntity> = Coroutines.performSuspending(::rows, database, true, false) as List<BookSearchEntity>

    /** The books, again after each write to the book table. */
    fun flow(): ValueFlow = ScreenBuilders.createFlow(database, arrayOf("book"), ::rows)

    // The indexes 0 to 18 assume SELECT * returns the columns in the order insert lists them; text
    // turns SQL NULL into null for the nullable columns 6 and 11 to 17.
    private fun rows(connection: SQLiteConnection): List<BookSearchEntity> =
        connection.statementFor("SELECT * FROM book").use { s ->
            fun text(column: Int) = if (s.isNull(column)) null else s.readText(column)
            // The chapters text is split on newlines with empty pieces dropped, so a stored ""
            // gives an empty list rather than one blank id; speed and volume are parsed back from
            // the text that write stored.
            s.readRows {
                BookSearchEntity(
                    AppKey(s.readText(0)), s.readText(1).toFloat(), s.getLong(2) != 0L, s.getLong(3) != 0L,
                    Converters.toInstant(s.readText(4)), s.readText(5), text(6), Converters.toInstant(s.readText(7)),
                    s.readText(8).split("\n").filter { it.isNotEmpty() }.map(::ChapterId), ChapterId(s.readText(9)), s.getLong(10),
                    text(11)?.let(::File), text(12)?.toFloat(), text(13), text(14), text(15), text(16), text(17), s.getLong(18) != 0L,
                )
            }
        }
}

/** The DAO of bookmark2 and path_link. */
class BookmarkDao(val database: Database) {
    @JvmField
    val converters = Converters()

    @JvmField
    val insertAdapter = RowInsertAdapter<BookmarkEntity>(
        "INSERT OR REPLACE INTO bookmark2 (id, bookId, chapterId, time, title, addedAt, note) VALUES (?,?,?,?,?,?,?)"
    ) { s, row ->
        s.putText(row.id.value.toString(), 1)
        // The id is stored as the text of its value, and addedAt as its instant text.
        s.putText(row.bookId.value, 2)
        s.putText(row.chapterId.value, 3)
        s.putLong(row.time, 4)
        s.putText(row.title, 5)
        s.putText(Converters.fromInstant(row.addedAt), 6)
        s.putText(row.note, 7)
    }

    /** Stores the bookmark over the row of its id (SwitchCallback kind 12). */
    suspend fun put(bookmark: BookmarkEntity) {
        Coroutines.performSuspending({ connection -> SwitchCallback(this, bookmark, 12).invoke(connection) }, database, false, false)
    }

    /**
     * Continuation-passing entry points for Java callers; callWith returns put's or addLink's
     * result, or COROUTINE_SUSPENDED.
     */
    fun insert(bookmark: BookmarkEntity, continuation: CoroutineContinuation): Any? = callWith(continuation) { put(bookmark) }

    /**
     * In addLink's SQL, ?1 and ?2 name the first and second bound value, so write binds bookId and
     * path once each while the SQL uses them twice; a second call with the same pair inserts
     * nothing.
     */
    fun insert(alias: AliasEntry, continuation: CoroutineContinuation): Any? = callWith(continuation) { addLink(alias) }

    /** Stores the link once. */
    suspend fun addLink(link: PathLinkEntity) = database.write(
        "INSERT INTO path_link (bookId, path) SELECT ?1, ?2 " +
            "WHERE NOT EXISTS (SELECT 1 FROM path_link WHERE bookId = ?1 AND path = ?2)",
        link.bookId.value, link.path,
    )
}

/** The DAO of chapters2 and chapter_search. */
@Suppress("UNCHECKED_CAST")
class ChapterDao(val database: Database) {
    @JvmField
    val converters = Converters()

    /**
     * markData is stored as its JSON text and fileLastModified as its instant text, the forms
     * getAll decodes.
     */
    @JvmField
    val insertAdapter = RowInsertAdapter<ChapterEntity>(
        "INSERT OR REPLACE INTO chapters2 (id, name, duration, fileLastModified, markData, fileSize) VALUES (?,?,?,?,?,?)"
    ) { s, row ->
        s.putText(row.id.value, 1)
        s.putText(row.name, 2)
        s.putLong(row.duration, 3)
        s.putText(Converters.fromInstant(row.fileLastModified), 4)
        s.putText(Converters.fromMarkList(row.markData), 5)
        s.putLong(row.fileSize, 6)
    }

    /** Inserts the chapter unless its id is stored. */
    suspend fun seedIdentity(chapter: ChapterEntity) = with(chapter) {
        // OR IGNORE leaves a stored row of the same id untouched, so the row is written only when
        // the id is new.
        database.write(
            "INSERT OR IGNORE INTO chapters2 (id, name, duration, fileLastModified, markData, fileSize) VALUES (?,?,?,?,?,?)",
            id.value, name, duration, Converters.fromInstant(fileLastModified), Converters.fromMarkList(markData),
            fileSize,
        )
    }

    /** Writes the chapter's values over the stored row of its id. */
    suspend fun overlayPath(chapter: ChapterEntity) = with(chapter) {
        // The id is bound last to match the WHERE placeholder, and with no row of that id nothing
        // changes; calling seedIdentity and then overlayPath leaves the chapter's values stored
        // under its id whether or not the id was stored before.
        database.write(
            "UPDATE chapters2 SET name = ?, duration = ?, fileLastModified = ?, markData = ?, fileSize = ? WHERE id = ?",
            name, duration, Converters.fromInstant(fileLastModified), Converters.fromMarkList(markData), fileSize,
            id.value,
        )
    }

    /** Stores the chapter over the row of its id (SwitchCallback kind 18). */
    fun insert(connection: SQLiteConnection, chapter: ProviderFile) {
        // Runs on the connection it is handed, so it joins whatever that connection is running.
        SwitchCallback(this, chapter, 18).invoke(connection)
    }

    /**
     * name may be NULL and stays null; markData is decoded with the DAO's own Converters instance.
     */
    suspend fun getAll(): List<ChapterEntity> = Coroutines.performSuspending({ connection ->
        connection.statementFor("SELECT id, name, duration, fileLastModified, markData, fileSize FROM chapters2").use { s ->
            s.readRows {
                ChapterEntity(
                    ChapterId(s.readText(0)), if (s.isNull(1)) null else s.readText(1), s.getLong(2), Converters.toInstant(s.readText(3)),
                    converters.toMarkList(s.readText(4)), s.getLong(5),
                )
            }
        }
    }, database, true, false) as List<ChapterEntity>

    /** Stores the search term over the row of its id (SwitchCallback kind 20). */
    suspend fun seedGrant(term: ChapterSearchEntity) =
        Coroutines.performSuspending({ connection -> SwitchCallback(ChapterSearchDao(database), term, 20).invoke(connection) }, database, false, false)
}

/** The DAO of position (its rows are the synced records). */
class ChapterSearchDao(val database: Database) {
    /**
     * weight is widened to Long for its integer parameter; term and bookId are bound as text.
     */
    @JvmField
    val insertAdapter = RowInsertAdapter<ChapterSearchEntity>("INSERT OR REPLACE INTO chapter_search (id, term, bookId, weight) VALUES (?,?,?,?)") { s, row ->
        s.putLong(row.id, 1)
        s.putText(row.term, 2)
        s.putText(row.bookId, 3)
        s.putLong(row.weight.toLong(), 4)
    }

    /**
     * Reads position rows into PositionEntity values typed as RecordEntry; bookmarkId in column 2
     * may be NULL.
     */
    fun loadAll(connection: SQLiteConnection): List<RecordEntry> =
        connection.statementFor("SELECT id, bookId, bookmarkId, chapterId, page, eventText, createdAt FROM position").use { s ->
            s.readRows<RecordEntry> {
                PositionEntity(
                    s.getLong(0), AppKey(s.readText(1)), if (s.isNull(2)) null else s.readText(2), ChapterId(s.readText(3)),
                    s.getLong(4), s.readText(5), Converters.toInstant(s.readText(6)),
                )
            }
        }

    fun insert(connection: SQLiteConnection, record: RecordEntry) = with(record) {
        connection.statementFor("INSERT INTO position (id, bookId, bookmarkId, chapterId, page, eventText, createdAt) VALUES (?,?,?,?,?,?,?)").use {
            // The id is bound only when the record carries one.
            id?.let { value -> it.putLong(value, 1) }
            it.putText(localBookId.value, 2)
            it.putText(bookmarkId, 3)
            it.putText(chapterId.value, 4)
            it.putLong(page, 5)
            it.putText(eventText, 6)
            it.putText(Converters.fromInstant(createdAt), 7)
            // advance runs the insert, and use closes the statement even when a bind or the insert
            // throws.
            it.advance()
        }
    }

    /** Stores the position once: a row equal to it but for the id is kept. */
    suspend fun put(position: PositionEntity) = with(position) {
        // bookmarkId IS ?2 matches NULL to NULL where = would not, so two puts of the same
        // position with no bookmark still leave one row.
        database.write(
            "INSERT INTO position (bookId, bookmarkId, chapterId, page, eventText, createdAt) " +
                "SELECT ?1, ?2, ?3, ?4, ?5, ?6 WHERE NOT EXISTS (SELECT 1 FROM position WHERE bookId = ?1 " +
                "AND bookmarkId IS ?2 AND chapterId = ?3 AND page = ?4 AND eventText = ?5 AND createdAt = ?6)",
            localBookId.value, bookmarkId, chapterId.value, page, eventText, Converters.fromInstant(createdAt),
        )
    }
}

/** Runs blocks in one database transaction; [events] tells that the library changed. */
class Transactor(val database: Database) {
    val events = MutableSharedFlow<Unit>()

    /**
     * Runs [block] in a transaction on a thread of its own; the DAO calls inside come back to that thread
     * (Room's transaction dispatcher), whatever dispatcher they are called from.
     */
    suspend fun transaction(block: suspend () -> Int): Number {
        // A new single-thread executor per call gives this transaction a thread no other work
        // shares.
        val executor = Executors.newSingleThreadExecutor()
        val dispatcher = executor.asCoroutineDispatcher()
        try {
            // The TransactionElement carries the dispatcher in the context, which is how the DAO
            // calls inside come back to this thread.
            return withContext(dispatcher + TransactionElement(dispatcher)) {
                // Begin, block and end all run on the executor's one thread, which Android's
                // thread-bound transactions require.
                database.beginTransaction()
                try {
                    // Success is marked only after block returns, so a block that throws leaves it
                    // unmarked, and endTransaction rolls the work back.
                    block().also { database.openHelper.writableDatabase.setTransactionSuccessful() }
                } finally {
                    database.endTransaction()
                }
            }
        } finally {
            // Shut down in finally, so the thread is released even when the transaction fails.
            executor.shutdown()
        }
    }
}

/**
 * The text of the picked folder's newest backup that can be read, of either kind: the source of a restore into an empty
 * library. A damaged backup is skipped.
 */
class DataSource(private val store: BackupStore) {
    suspend fun load(): String? {
        // first() takes the store's current data; with no folder picked, load returns null without
        // listing anything.
        val tree = store.store.data.first().tree?.let(android.net.Uri::parse) ?: return null
        // Sorting newest first by stamp makes the first readable entry the newest usable backup.
        for (entry in store.list(tree).sortedByDescending(BackupJobs::stamp)) {
            val text = store.readBack(entry.uri)
            // bookCount 0 stands for the empty library being restored; a null snapshot means the
            // text did not decode to a ValidBackup.
            if (SnapshotFactory.create(0, text) != null) return text
            Logger.warn("Skipped the damaged backup ${entry.name}", null)
        }
        // Reached when no entry validates, including an empty folder.
        return null
    }
}

/**
 * A null text, or one whose decoded result is not a ValidBackup, gives a null snapshot.
 */
object SnapshotFactory {
    /** The snapshot of a backup file's [text] when it is valid; [bookCount] is the size of the library it goes into. */
    fun create(bookCount: Int, text: String?): SnapshotData? =
        (text?.let { decodeBackup(kotlinx.serialization.json.Json, it) } as? ValidBackup)?.snapshot
}

/** The tags of the library, in their store. */
class TagStore(file: File) : SyncService(GuardedRunner("tags"), file, emptyList<String>()) {
    /**
     * The block ignores the stored list and returns tags, so whatever was stored is replaced.
     */
    suspend fun replace(tags: List<String>) = sync { tags }
}

/** The restore's log (to Logger). */
class AppLogger {
    fun log(message: String, error: Throwable?) = Logger.log(message, error)
}

/** The listening sessions; a sync imports them as links. */
typealias SessionStore = ListeningSessionRepository

/** Where a sync (SyncContinuation) puts each kind of row: the restore's own DAOs. */
val SnapshotRestorer.storedRootDao get() = bookReader
val SnapshotRestorer.documentIndex get() = fileStore
/**
 * bookmarkDao and aliasEntryDao both resolve to prefs, so a sync's bookmark rows and alias rows
 * reach the same object.
 */
val SnapshotRestorer.bookmarkDao get() = prefs
val SnapshotRestorer.aliasEntryDao get() = prefs
val SnapshotRestorer.changeEntryDao get() = cacheStore
val SnapshotRestorer.recordEntryDao get() = timeSource
val SnapshotRestorer.linkEntryDao get() = sessionStore

/** The sync's query blocks: kind 0 reads the stored links. */
class LinkDaoCall(val dao: ListeningSessionRepository, val kind: Int) : (SQLiteConnection) -> Any? {
    override fun invoke(connection: SQLiteConnection): Any? = dao.loadLinks(connection)
}

/** Kind 11: reads the stored records. */
class DaoCall(val kind: Int, val dao: ChapterSearchDao) : (SQLiteConnection) -> Any? {
    override fun invoke(connection: SQLiteConnection): Any? = dao.loadAll(connection)
}

/** Kind 18: stores a chapter. */
class InsertCall(val dao: ChapterDao, val file: ProviderFile, val kind: Int) : (SQLiteConnection) -> Any? {
    /**
     * InsertCall and EntityCall write on the connection they are invoked with, through
     * ChapterDao.insert and ChapterSearchDao.insert.
     */
    override fun invoke(connection: SQLiteConnection): Any? = dao.insert(connection, file)
}

/** Kind 8: stores a record. */
class EntityCall(val dao: ChapterSearchDao, val record: RecordEntry, val kind: Int) : (SQLiteConnection) -> Any? {
    override fun invoke(connection: SQLiteConnection): Any? = dao.insert(connection, record)
}

/** Room's insertion adapter: binds one row to its INSERT and runs it. */
class RowInsertAdapter<T>(private val sql: String, private val bind: (d94, T) -> Unit) {
    fun insert(connection: SQLiteConnection, entity: T) {
        // use closes the statement even when bind or advance throws.
        connection.statementFor(sql).use { statement ->
            bind(statement, entity)
            statement.advance()
        }
    }
}

/** The DAO of the bookSearchFts index: a book's id, title, author and whether it is active. */
class BookSearchDao(val database: Database) {
    @JvmField
    val converters = Converters()

    /**
     * A plain INSERT: unlike the other adapters, it does not replace an earlier row of the same
     * id.
     */
    @JvmField
    val insertAdapter = RowInsertAdapter<BookSearchEntity>("INSERT INTO bookSearchFts (id, title, author, isActive) VALUES (?,?,?,?)") { s, book ->
        s.putText(book.id.value, 1)
        s.putText(book.title, 2)
        s.putText(book.author, 3)
        // isActive is 1 for an available book and 0 otherwise.
        s.putLong(if (book.isAvailable) 1L else 0L, 4)
    }
}
