/*
 * Moves one character of a book to a new 1-based position, trims and saves its name and note, and
 * renumbers the others. run reads the current list once from a query flow and reorders a copy in
 * memory. It then hands the rows whose copies differ to a single suspending update call.
 */
package unnamed

import java.time.Instant

class BookCharacterUpdater(private val store: CharacterListModel,
                           private val position: Int,
                           private val characterId: Long,
                           private val name: String,
                           private val note: String,) {
    suspend fun run() {
        val dao = store.characterDao
        val bookId = store.bookId
        val queries = dao.queries

        val flow = CoroutineScopes.createFlow(queries.database, arrayOf("book_character")) { connection ->
            queries.loadCharacters(connection, bookId)
        }

        // Takes the first emitted list. A null result, or no entry with characterId, ends run with
        // nothing written.
        val allBooks = SuspendCache.firstValue(flow)
            as List<BookEntity>?
            ?: return

        val target = allBooks.firstOrNull { it.id == characterId }
            ?: return

        val shifted = ArrayList(allBooks).apply {
            remove(target)
            // position is 1-based and is clamped against the size after removal. With 4 entries
            // and position 9, the clamp gives index 3, the end; position 0 or 1 both put the
            // target first.
            add((position - 1).coerceIn(0, size), target)
        }

        // Only the target's copy gets this timestamp; the other rows keep their own updatedAt.
        val now = Instant.now()

        // Only entries that actually change are written back.
        val updated = shifted.mapIndexedNotNull { pos, book ->
            val changed = when (book.id) {
                characterId -> book.copy(
                    name = name.trim(),
                    note = note.trim(),
                    position = pos,
                    updatedAt = now
                )

                else -> book.copy(position = pos)
            }
            // Data-class equality means an entry already at its index with no edits compares equal
            // to its copy, so it yields null and is dropped.
            changed.takeUnless { it == book }
        }

        if (updated.isNotEmpty()) {
            val writeQueries = dao.queries
            Coroutines.performSuspending(
                { connection -> writeQueries.updateAll(connection, updated) },
                writeQueries.database,
                false,
                true
            )
        }
    }
}
