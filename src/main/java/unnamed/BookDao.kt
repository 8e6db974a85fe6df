/*
 * Reads and writes book_character rows, one character of a book each, through prepared statements
 * on a SQLiteConnection. COLUMNS fixes the select order, and readAll maps columns 0 to 6 by
 * position into BookEntity, so the two must change together. Writes go through BookInsertAdapter
 * instances (insert, replace, or update by id) or through hand-bound statements. The suspend
 * methods run on the database via Coroutines.performSuspending, while the others need the caller
 * to supply the connection.
 */
package unnamed

/** The DAO of book_character. */
class BookDao(val database: Database) {
    /**
     * ABORT makes an insert with an id that already exists fail instead of replacing the row.
     */
    @JvmField
    val insertAdapter = BookInsertAdapter(
        "INSERT OR ABORT INTO `book_character` (`id`,`bookId`,`name`,`description`,`sortOrder`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?)",
        false
    )
    /**
     * REPLACE removes any row with the same id before inserting, which gives apply its overwrite
     * behaviour.
     */
    private val upsertAdapter = BookInsertAdapter(
        "INSERT OR REPLACE INTO `book_character` (`id`,`bookId`,`name`,`description`,`sortOrder`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?)",
        false
    )
    /**
     * The true flag makes the adapter bind the id a second time, for the WHERE clause as parameter
     * 8.
     */
    @JvmField
    val updateAdapter = BookInsertAdapter(
        "UPDATE OR ABORT `book_character` SET `id` = ?,`bookId` = ?,`name` = ?,`description` = ?,`sortOrder` = ?,`createdAt` = ?,`updatedAt` = ? WHERE `id` = ?",
        true
    )

    /** The characters of [bookId] in their order. */
    fun loadCharacters(connection: SQLiteConnection, bookId: AppKey): List<BookEntity> =
        connection.statementFor("SELECT $COLUMNS FROM book_character WHERE bookId = ? ORDER BY sortOrder").use { statement ->
            statement.putText(bookId.value, 1)
            // Runs only after bookId is bound as parameter 1.
            readAll(statement)
        }

    /** The characters with the given ids (at most the SQLite variable limit). */
    suspend fun load(ids: List<Any>): List<Any> {
        // Builds one placeholder per id, and the ids are bound below from index 1 in list order.
        // For example, three ids give "?,?,?".
        val placeholders = ids.joinToString(",") { "?" }
        return Coroutines.performSuspending({ connection ->
            connection.statementFor("SELECT $COLUMNS FROM book_character WHERE id IN ($placeholders)").use { statement ->
                ids.forEachIndexed { index, id -> statement.putLong(id as Long, index + 1) }
                readAll(statement)
            }
        }, database, true, false) as List<Any>
    }

    /** Stores the character, over the row of the same id. */
    suspend fun apply(row: BookEntity) {
        // Because it goes through upsertAdapter, a new id inserts a row and an existing id has its
        // whole row replaced.
        Coroutines.performSuspending({ connection -> upsertAdapter.insert(connection, row) }, database, false, false)
    }

    /** The characters as synced changes. */
    fun loadChanges(connection: SQLiteConnection): List<ChangeEntry> = connection.statementFor("SELECT $COLUMNS FROM book_character").use { statement ->
        readAll(statement).map { ChangeEntry(it.id, it.bookId, it.name, it.note, it.position, it.createdAt, it.updatedAt) }
    }

    /** Stores a synced change; a null id takes a new one. */
    fun insert(change: ChangeEntry, continuation: CoroutineContinuation): Any? = callWith(continuation) {
        Coroutines.performSuspending({ connection ->
            connection.statementFor("INSERT INTO book_character (id, bookId, name, description, sortOrder, createdAt, updatedAt) VALUES (?,?,?,?,?,?,?)").use {
                // When id is null, parameter 1 is left unbound and so is NULL in SQLite, which is
                // how the null id reaches the insert.
                change.id?.let { id -> it.putLong(id, 1) }
                it.putText(change.bookId.value, 2)
                it.putText(change.name, 3)
                it.putText(change.note, 4)
                // The Int position is widened to Long for binding.
                it.putLong(change.position.toLong(), 5)
                // Both instants are stored as text through Converters, and readAll reads them back
                // the same way.
                it.putText(Converters.fromInstant(change.createdAt), 6)
                it.putText(Converters.fromInstant(change.updatedAt), 7)
                // A single step executes the insert.
                it.advance()
            }
        }, database, false, false)
    }

    /** Updates each row by its id (SwitchCallback kind 8, which reads `SELECT changes()` after each). */
    fun updateAll(connection: SQLiteConnection, rows: List<BookEntity>) {
        // The list is copied first, so later changes to the caller's list don't reach the
        // callback.
        SwitchCallback(this, ArrayList(rows), 8).invoke(connection)
    }

    /**
     * The lambda reads from the same statement that readRows steps, building one entity from each
     * current row.
     */
    private fun readAll(statement: d94): List<BookEntity> = statement.readRows {
        BookEntity(
            statement.getLong(0), AppKey(statement.readText(1)), statement.readText(2), statement.readText(3),
            statement.getLong(4).toInt(), Converters.toInstant(statement.readText(5)), Converters.toInstant(statement.readText(6))
        )
    }

    private companion object {
        /**
         * This select list defines the column indexes that readAll reads, 0 for id through 6 for
         * updatedAt.
         */
        const val COLUMNS = "id, bookId, name, description, sortOrder, createdAt, updatedAt"
    }
}
