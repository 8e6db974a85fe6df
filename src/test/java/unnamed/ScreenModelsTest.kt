/*
 * Checks two screen models against the app's real database and plain state cells: TitleViewModel
 * reads a book row inserted by raw SQL through the book DAO, and EditorState's text cell starts
 * empty and is read back by getText.
 */
package unnamed

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import voice.app.di.App

/** The screen models: their state cells and what they read from the database. */
@RunWith(RobolectricTestRunner::class)
class ScreenModelsTest {
    /**
     * The database that the running app component provides, so rows inserted here are what the
     * model's DAO reads.
     */
    private val database = (RuntimeEnvironment.getApplication() as App).appComponent.dataProvider.get() as AppDatabase

    @Test
    fun titleViewModelResolvesTheTitleOfAKnownBookOnly() = runBlocking {
        database.connection.statementFor(
            "INSERT INTO book (id, speed, isFinished, favorite, addedAt, title, lastPlayedAt, chapters, currentChapter, position) " +
                "VALUES ('book-1', 1.0, 0, 0, '2024-01-01', 'Dune', '2024-01-01', '', '', 0)"
        ).use { it.advance() }
        val model = TitleViewModel(Source(database.bookDao))
        model.resolveTitle(AppKey("book-1"), MetadataField.Title)
        assertEquals(ResolvedTitle("Dune", AppKey("book-1")), model.titleState.value)
        // A key with no row leaves the last resolved title in place rather than clearing it.
        model.resolveTitle(AppKey("unknown"), MetadataField.Title)
        assertEquals(ResolvedTitle("Dune", AppKey("book-1")), model.titleState.value)
        assertEquals(listOf(MetadataField.Title), model.titleFor(AppKey("book-1")))
    }

    @Test
    fun editorStateStartsEmptyAndGivesItsText() {
        // Every constructor argument is null, yet the text cell still starts out as the empty
        // string.
        val editor = EditorState(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null)
        assertEquals("", editor.getText())
        (editor.text as ValueState).setValue("draft")
        assertEquals("draft", editor.getText())
    }
}
