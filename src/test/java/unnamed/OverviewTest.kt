/*
 * Checks the book overview against rows written straight into the App's database. library inserts
 * three books, one per group, each with a chapter and a bookmark row, and then launches the
 * activity. Tests read the screen's texts, where the first four entries are the actions. They
 * click or long click a book and then check the navigator's last route or, through ids, the rows
 * left in the tables.
 */
package unnamed

import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import voice.app.di.App

/** The book overview: its groups and their headers, a book's click and long click (the remove-book dialog). */
@RunWith(RobolectricTestRunner::class)
class OverviewTest {
    private val database = (RuntimeEnvironment.getApplication() as App).appComponent.dataProvider.get() as AppDatabase
    private val folder: File = Files.createTempDirectory("book").toFile()

    /** Three books, one per group (Dune started, Emma not, Ulysses finished), each with a chapter and a bookmark. */
    private fun library() = runBlocking {
        // Each tuple is id, title, position and finished. A book's chapter list and current
        // chapter are both its single chapter id, and only Ulysses gets the temporary folder as
        // its file.
        for ((id, title, position, finished) in listOf(listOf("b1", "Dune", 5L, 0L), listOf("b2", "Emma", 0L, 0L), listOf("b3", "Ulysses", 0L, 1L))) {
            database.write("INSERT INTO book (id, speed, isFinished, favorite, addedAt, title, chapters, currentChapter, position, " +
                "lastPlayedAt, file) VALUES (?, 1.0, ?, 0, '1970-01-01T00:00:00Z', ?, ?, ?, ?, '1970-01-01T00:00:00Z', ?)",
                id, finished, title, "$id-c", "$id-c", position, if (id == "b3") folder else null)
            database.write("INSERT INTO chapters2 (id, duration, fileLastModified, markData, fileSize) VALUES (?, 1, 'x', '[]', 1)", "$id-c")
            database.write("INSERT INTO bookmark2 (id, bookId, chapterId, time, addedAt) VALUES (?, ?, ?, 0, 'x')", "$id-m", id, "$id-c")
        }
        launch()
    }

    /**
     * Ids come back sorted, so the comparisons do not depend on insertion order.
     */
    private fun ids(table: String) = database.connection.statementFor("SELECT id FROM $table ORDER BY id").use { it.readRows { s -> s.readText(0) } }

    @Test
    fun groupsShowUnderHeadersThatCollapseAndOpen() {
        val activity = library()
        val books = listOf("Current (1)", "Dune", "Not started (1)", "Emma", "Finished (1)", "Ulysses")
        assertEquals(listOf("Audiobook folders", "Settings", "Backup", "Statistics") + books, screen(activity))
        // A click on a header hides its books, and a second click shows them again in the same
        // order.
        click(activity, "Not started (1)")
        assertFalse("Emma" in screen(activity))
        click(activity, "Not started (1)")
        assertEquals(books, screen(activity).drop(4))
    }

    @Test
    fun aBookWhoseFilesAreGoneIsLeftOut() {
        val activity = library()
        // A book marked unavailable drops out, and the header of its now-empty group goes with it.
        runBlocking { database.write("UPDATE book SET isAvailable = 0 WHERE id = ?", "b2") }
        assertEquals(listOf("Current (1)", "Dune", "Finished (1)", "Ulysses"), screen(activity).drop(4))
    }

    @Test
    fun aBooksClickOpensItsBookScreen() {
        val activity = library()
        click(activity, "Emma")
        val route = activity.navigator.routes().last() as PairRoute
        assertEquals(listOf("book", "b2"), listOf(route.first, route.second))
    }

    @Test
    fun aLongClickRemovesTheBookAndItsRowsOrAlsoItsFiles() {
        val activity = library()
        click(activity, "Emma", long = true)
        // Back closes the dialog without removing anything or finishing the activity.
        activity.onBackPressed()
        assertFalse("Remove the book from the library" in screen(activity) || activity.isFinishing)
        click(activity, "Emma", long = true)
        // Removing from the library also deletes the book's chapter and bookmark rows. The
        // delete-files choice also removes Ulysses's folder.
        click(activity, "Remove the book from the library")
        assertFalse("Emma" in screen(activity))
        assertEquals(listOf("b1-c", "b3-c"), ids("chapters2"))
        assertEquals(listOf("b1-m", "b3-m"), ids("bookmark2"))
        click(activity, "Ulysses", long = true)
        click(activity, "Remove the book and delete its files")
        assertEquals(listOf("Current (1)", "Dune"), screen(activity).drop(4))
        assertEquals(listOf("b1"), ids("book"))
        assertFalse(folder.exists())
    }
}
