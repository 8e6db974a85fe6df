/*
 * Drives the bookmarks, characters, chapter names and cover screens of book b1 "Dune", each opened
 * directly by its route, and checks both the visible texts and the rows that end up in
 * AppDatabase. book() inserts the book row with raw SQL, so every test starts 5 s into the second
 * of two files, and it seeds the chapter rows when names are given. Input goes through click and
 * through type, which finds a text field by its content description the way a label is read. One
 * test replaces the app component to act as a restart, which is why component and database are
 * getters and not stored values.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import java.io.File
import java.time.Instant
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import voice.app.MainActivity
import voice.app.di.App

/** A book's bookmarks, characters, chapter names and cover screens, opened by their route names. */
@RunWith(RobolectricTestRunner::class)
class BookScreensTest {
    /**
     * Getters, so after the component is replaced these read the new one.
     */
    private val component get() = (RuntimeEnvironment.getApplication() as App).appComponent
    private val database get() = component.dataProvider.get() as AppDatabase
    /**
     * Two file URIs; their order gives the book's chapter list, and the second one is the current
     * chapter.
     */
    private val files = listOf("file:///books/dune/01.mp3", "file:///books/dune/02.mp3")

    /** The book b1 "Dune" of two files, 5 s into the second; its chapter rows have the given names. */
    private fun book(vararg names: String?) = runBlocking {
        // The chapters column holds the file URIs joined by newlines; the position of 5000 ms in
        // the second file shows as "#2 0:05".
        database.write("INSERT INTO book (id, speed, isFinished, favorite, addedAt, title, chapters, currentChapter, position, lastPlayedAt) " +
            "VALUES ('b1', 1.0, 0, 0, '1970-01-01T00:00:00Z', 'Dune', ?, ?, 5000, '1970-01-01T00:00:00Z')", files.joinToString("\n"), files[1])
        // Each given name goes to the chapter row of the file at the same index; null leaves that
        // chapter unnamed.
        names.forEachIndexed { i, name -> database.chapterDao.seedIdentity(ChapterEntity(ChapterId(files[i]), name, 1000, Instant.EPOCH, emptyList(), 1)) }
    }

    /**
     * Reads the first column of every row, with SQL NULL kept as null instead of text.
     */
    private fun column(sql: String): List<String?> = database.connection.statementFor(sql).use { s -> s.readRows { if (it.isNull(0)) null else it.readText(0) } }

    /** Types into the text field labelled [label], as a user does. */
    private fun type(activity: Activity, label: String, text: String) {
        screen(activity)
        // Collects the views whose content description matches the label, then takes the first
        // EditText among them, skipping any label text.
        val fields = ArrayList<View>().also { activity.window.decorView.findViewsWithText(it, label, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }
        (fields.first { it is EditText } as EditText).setText(text)
    }

    private fun backReturnsToTheOverview(activity: MainActivity) {
        activity.onBackPressed()
        assertTrue("Dune" in screen(activity))
    }

    @Test
    fun bookmarksAreAddedQuickAndNamedSeekThePlayerAndAreDeleted() {
        book()
        val activity = launch("bookmarks/b1")
        click(activity, "Quick bookmark")
        click(activity, "Add a named bookmark")
        type(activity, "Bookmark title", "Sandworm")
        click(activity, "Add")
        // Rows keep insertion order, and both bookmarks show the book's place, file 2 at 0:05.
        assertEquals(listOf("Quick bookmark", "Add a named bookmark", "Quick bookmark", "#2 0:05", "Edit", "Delete",
            "Sandworm", "#2 0:05", "Edit", "Delete"),
            screen(activity))
        // A quick bookmark is stored with a null title.
        assertEquals(listOf(null, "Sandworm"), column("SELECT title FROM bookmark2 ORDER BY rowid"))
        click(activity, "Sandworm")
        val presenter = component.playerProvider.get() as BookPlaybackPresenter
        // Clicking a bookmark moves the player to file index 1 at 5000 ms.
        assertEquals(1 to 5000L, presenter.currentMediaItemIndex to presenter.currentPosition)
        // Bookmark deletion needs no confirmation; the first Delete removes the quick bookmark.
        click(activity, "Delete")
        assertEquals(listOf("Sandworm"), column("SELECT title FROM bookmark2"))
        assertEquals(1, screen(activity).count { it == "Quick bookmark" })
        backReturnsToTheOverview(activity)
    }

    @Test
    fun aBookmarkIsRenamedThroughItsTitleDialogAndKeepsItsPlace() {
        book()
        val activity = launch("bookmarks/b1")
        click(activity, "Add a named bookmark")
        type(activity, "Bookmark title", "Sandworm")
        click(activity, "Add")
        click(activity, "Quick bookmark")
        // The first Edit belongs to Sandworm, the earlier row.
        click(activity, "Edit")
        assertEquals(listOf("Bookmark title", "Sandworm", "Close", "OK"), screen(activity).take(4))
        type(activity, "Bookmark title", "Spice")
        click(activity, "OK")
        // Renaming changes the title in place, and no bookmark is added.
        assertEquals(listOf("Spice"), column("SELECT title FROM bookmark2 WHERE title IS NOT NULL"))
        assertEquals(listOf("Spice", "#2 0:05", "Edit", "Delete", "Quick bookmark"), screen(activity).drop(2).take(5))
    }

    @Test
    fun aBlankCharacterNameIsRefusedAndANewCharacterGoesAfterTheLast() {
        book()
        val activity = launch("characters/b1")
        // Paul is deleted through the confirmation, and the blank name is refused, so its dialog
        // stays open and Leto is typed into it without another Add a character.
        for (name in listOf("Paul", "Jessica", " ", "Leto")) {
            if (name != "Leto") click(activity, "Add a character")
            type(activity, "Name", name)
            click(activity, "Add")
            if (name == "Jessica") {
                click(activity, "Delete")
                click(activity, "Delete")
            }
        }
        // Jessica kept sortOrder 1 and Leto takes 2, after the last one, rather than the 0 that
        // Paul left free.
        assertEquals(listOf("1", "2"), column("SELECT sortOrder FROM book_character ORDER BY sortOrder"))
        assertEquals(listOf("Jessica", "Leto"), column("SELECT name FROM book_character ORDER BY sortOrder"))
    }

    @Test
    fun charactersAreAddedEditedMovedAndDeletedAfterTheConfirmation() {
        book()
        val activity = launch("characters/b1")
        for ((name, note) in listOf("Paul" to "Duke's son", "Jessica" to "His mother")) {
            click(activity, "Add a character")
            type(activity, "Name", name)
            type(activity, "Description", note)
            click(activity, "Add")
        }
        click(activity, "Edit character")
        // The surrounding spaces are trimmed, and Position 2 moves Paul after Jessica.
        type(activity, "Name", " Paul Atreides ")
        type(activity, "Position", "2")
        click(activity, "OK")
        assertEquals(listOf("Jessica", "Paul Atreides"), column("SELECT name FROM book_character ORDER BY sortOrder"))
        assertEquals(listOf("Characters", "Add a character", "Jessica", "His mother", "Edit character", "Delete", "Paul Atreides", "Duke's son",
            "Edit character", "Delete"), screen(activity))
        click(activity, "Delete")
        // Deleting a character asks for confirmation first.
        assertEquals(listOf("Delete character", "Delete this character?", "Close", "Delete"), screen(activity).take(4))
        click(activity, "Delete")
        assertEquals(listOf("Paul Atreides"), column("SELECT name FROM book_character"))
        assertEquals(listOf("Characters", "Add a character", "Paul Atreides", "Duke's son", "Edit character", "Delete"), screen(activity))
        backReturnsToTheOverview(activity)
    }

    @Test
    fun aRenamedChapterKeepsItsNameWhenRenumberedShowsOnTheBookScreenAndSurvivesARestart() {
        book("Chapter 1")
        val marks = listOf(Chapter(0L, "Chapter 2"), Chapter(4_000L, "Chapter 3"))
        // The second file carries chapter marks at 0 and 4_000 ms.
        val row = ChapterEntity(ChapterId(files[1]), null, 9_000, Instant.EPOCH, marks, 1L)
        runBlocking { database.chapterDao.seedIdentity(row) }
        val activity = launch("book/b1")
        // The book stands at 5_000 ms in that file, past the mark at 4_000, so Chapter 3 is the
        // current chapter.
        assertEquals("Chapter 3", screen(activity)[1])
        click(activity, "Edit chapter names")
        val listed =
            listOf("Edit chapter names", "Earlier", "Later", "Reset all", "Chapter 1", "Chapter 2", "Chapter 3")
        assertEquals(listed, screen(activity))
        click(activity, "Chapter 3")
        type(activity, "Chapter name", "Arrakis")
        click(activity, "OK")
        // Later moves the renamed chapter one step down, and it keeps its new name.
        click(activity, "Later")
        assertEquals(listOf("Chapter 2", "Chapter 3", "Arrakis"), screen(activity).takeLast(3))
        activity.onBackPressed()
        assertEquals("Arrakis", screen(activity)[1])
        (RuntimeEnvironment.getApplication() as App).let { it.appComponent = AppComponent(it) }
        val again = launch("book/b1")
        assertEquals("Arrakis", screen(again)[1])
        click(again, "Edit chapter names")
        assertEquals(listOf("Chapter 2", "Chapter 3", "Arrakis"), screen(again).takeLast(3))
        // Reset all asks for confirmation and then brings back the default names.
        click(again, "Reset all")
        click(again, "OK")
        assertEquals(listOf("Chapter 1", "Chapter 2", "Chapter 3"), screen(again).takeLast(3))
    }

    @Test
    fun aPickedImageIsSavedScaledAsTheBooksCoverAndShown() {
        book()
        val image = File.createTempFile("photo", ".png")
        // A 2400 by 1200 picture, wider than the limit the cover is scaled to.
        image.outputStream().use { Bitmap.createBitmap(2400, 1200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val activity = launch("cover/b1")
        assertEquals(listOf("Dune", "Pick an image"), screen(activity))
        click(activity, "Pick an image")
        val pick = shadowOf(activity).nextStartedActivityForResult.intent
        // The pick asks for any image through ACTION_GET_CONTENT.
        assertEquals(Intent.ACTION_GET_CONTENT to "image/*", pick.action to pick.type)
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
        // The book row's cover column holds the path of the saved file.
        val cover = File(column("SELECT cover FROM book").single()!!)
        assertTrue(cover.name.endsWith(".webp"))
        // Scaled to 1920 wide with its 2:1 ratio kept, so 1200 becomes 960, and saved as WebP.
        assertEquals(1920 to 960, BitmapFactory.decodeFile(cover.path).let { it.width to it.height })
        screen(activity)
        val shown = ArrayList<View>().also { activity.window.decorView.findViewsWithText(it, "Dune", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }
        // The image shown, found by the book title as its content description, is the scaled
        // bitmap.
        assertEquals(1920, ((shown.single() as ImageView).drawable as BitmapDrawable).bitmap.width)
        backReturnsToTheOverview(activity)
    }

    @Test
    fun aPickedFileThatCantBeOpenedLeavesTheCover() {
        book()
        val activity = launch("cover/b1")
        click(activity, "Pick an image")
        val pick = shadowOf(activity).nextStartedActivityForResult.intent
        // The returned URI points to a file that does not exist, so opening it fails.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(File("/gone.png"))))
        // The cover column stays NULL and the screen is unchanged.
        assertEquals(listOf(null), column("SELECT cover FROM book"))
        assertEquals(listOf("Dune", "Pick an image"), screen(activity))
    }
}
