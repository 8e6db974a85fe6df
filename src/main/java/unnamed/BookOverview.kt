/*
 * Draws the library grid and removes books from it. grid keeps one BookOverview in the composer's
 * remembered slot, holding which headers are collapsed and which item awaits removal. Each call
 * rebuilds the three groups from the given books and, while an item is pending, shows the confirm
 * dialog. Confirming calls remove, which deletes the book's rows table by table on the calling
 * thread, adds its id to the restorer's removed set, and optionally deletes its files.
 */
package unnamed

import android.net.Uri
import android.provider.DocumentsContract
import com.github.mistermo_vibecode.voiceplus.R
import kotlinx.coroutines.runBlocking
import voice.app.di.App

/**
 * The book overview's grid (ComposeUtils.ItemGrid): the library's books in groups (current, not started, finished),
 * each under a header whose click collapses or opens it. A book's click opens its book screen; its long click opens
 * the remove-book dialog, which takes the book out of the library (and deletes its files) or is dismissed.
 */
class BookOverview private constructor() {
    /**
     * Holds collapsed headers by their shown, localized name, so changing the app language reopens
     * every group.
     */
    private val collapsed = MutableValueState(emptySet<String>(), null)
    /**
     * Holds the GridItem whose long click opened the dialog; null means no dialog is shown.
     */
    private val removing = MutableValueState(null, null)

    companion object {
        // Sets the header order, and group() returns an index into this array.
        private val GROUPS = intArrayOf(R.string.overview_current, R.string.overview_not_started, R.string.overview_finished)

        /** The tables whose rows belong to a book by its bookId. */
        private val BOOK_TABLES = listOf("book_character", "bookmark2", "listening_session", "listening_event", "chapter_search",
            "path_link", "position", "book_note", "chapter_shift")

        // Adapts a plain lambda to the ValueConsumer callbacks that the grid takes.
        private fun fn(block: (Any?) -> Any?) = object : ValueConsumer {
            override fun invoke(value: Any?): Any? = block(value)
        }

        /** The group of a book: 0 current (started), 1 not started, 2 finished. */
        private fun group(book: BookSearchEntity) =
            if (book.isFinished) 2 else if (book.position > 0 || book.chapters.indexOf(book.currentChapter) > 0) 0 else 1

        @JvmStatic
        fun grid(books: List<BookSearchEntity>, composer: Any?) {
            val c = composer as ComposerApi
            // On the first composition the slot holds the EMPTY sentinel, so a new BookOverview is
            // stored. Later compositions reuse it, which keeps collapse and removal state across
            // recompositions.
            val state = c.rememberedValue().takeUnless { it === ComposerSentinels.EMPTY } as BookOverview?
                ?: BookOverview().also { c.updateRememberedValue(it) }
            val keys = GROUPS.map { GroupKey(ResourceStrings.stringResource(it, c)) }
            // LinkedHashMap keeps books in input order within a group, and a repeated id
            // overwrites the earlier item in place.
            val groups = keys.associateWith { LinkedHashMap<String, GridItem>() }
            // Unavailable books are left out of every group.
            for (book in books.filter { it.isAvailable }) {
                val item = GridItem(book.id.value, book.title, book.author, book.cover)
                // Finished wins over everything else. For example, a book at position 0 in chapter
                // index 2 lands in group 0 (current), while the same book at chapter index 0 lands
                // in group 1 (not started).
                groups.getValue(keys[group(book)])[book.id.value] = item
            }
            val navigator = Navigator.of(c)
            @Suppress("UNCHECKED_CAST")
            val collapsed = state.collapsed.value as Set<String>
            ComposeUtils.ItemGrid(
                ItemStyle.Grid, GridState(), groups,
                fn { (it as GroupKey).name !in collapsed },
                fn { state.collapsed.setValue(if ((it as GroupKey).name in collapsed) collapsed - it.name else collapsed + it.name) },
                fn { navigator.push(Routes.named("book/" + (it as GridItem).id)) },
                fn { state.removing.setValue(it) },
                false, Thunk { Unit }, c, 0,
            )
            // The dialog is drawn only while an item is pending removal.
            val item = state.removing.value as GridItem? ?: return
            ComposeUtils.ConfirmDialog(DialogModel(item.name), object : DialogHandler {
                override fun onConfirm(request: RemoveBookRequest) {
                    // Cleared before removing, so the dialog closes whatever remove then does.
                    state.removing.setValue(null)
                    // The book is found by id in the list this composition was given; if it is no
                    // longer there, nothing is removed.
                    books.find { it.id.value == item.id }?.let { remove(it, request.deleteFiles) }
                }

                override fun onDismiss() = state.removing.setValue(null)
            }, c, 0)
        }

        /**
         * Takes [book] out of the library: its book row and the rows that belong to it, its id kept among the removed
         * ones (which no scan or restore brings back); with [deleteFiles] also its files.
         */
        private fun remove(book: BookSearchEntity, deleteFiles: Boolean) = runBlocking {
            // Because remove runs inside runBlocking, the confirm click waits for every delete
            // below on the calling thread.
            val database = App.instance.appComponent.dataProvider.get() as AppDatabase
            val id = book.id.value
            // Dependent rows go first and the book row last. file_mark keys rows by bookUri and
            // the search table by id, which is why they need separate statements.
            for (table in BOOK_TABLES) database.write("DELETE FROM $table WHERE bookId = ?", id)
            database.write("DELETE FROM file_mark WHERE bookUri = ?", id)
            database.write("DELETE FROM bookSearchFts WHERE id = ?", id)
            // Chapters are deleted by their own ids, taken from the book's chapter list.
            for (chapter in book.chapters) database.write("DELETE FROM chapters2 WHERE id = ?", chapter.value)
            database.write("DELETE FROM book WHERE id = ?", id)
            val removed = (App.instance.appComponent.restorerProvider.get() as SnapshotRestorer).scope
            // The current removed ids plus this one are written back through sync, so the book
            // stays out of later scans and restores.
            val ids = SuspendCache.load(removed.cache) + id
            removed.sync { ids }
            if (deleteFiles) {
                // A book with a local File has that file deleted recursively. Otherwise its id is
                // parsed as a document Uri and deleted through the provider, and any failure there
                // is ignored.
                book.file?.deleteRecursively() ?: runCatching { DocumentsContract.deleteDocument(App.instance.contentResolver, Uri.parse(id)) }
            }
        }
    }
}
