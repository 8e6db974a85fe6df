/*
 * Looks up a book's title by key with a raw statement on the dao's database.
 */
package unnamed

/** Where ChunkedLoader loads its rows from, and where a book's details are looked up. */
class Source(val dao: BookDao) {
    /** The book with [key] from the book table, or null when there is none. */
    suspend fun findBook(key: AppKey): BookDetails? = Coroutines.performSuspending({ connection ->
        connection.statementFor("SELECT title FROM book WHERE id = ?").use { statement ->
            statement.putText(key.value, 1)
            // Only the first row is read; no row gives null, and the details carry only the title.
            if (statement.advance()) BookDetails(BookSummary(statement.readText(0))) else null
        }
    }, dao.database, true, false) as BookDetails?
}
