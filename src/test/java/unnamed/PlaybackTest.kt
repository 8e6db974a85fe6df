/*
 * Before every test, loads a two-track book into the App component's presenter, with the current
 * book and seek time stored in settings. The tests then drive the presenter and idle the main
 * looper so its launched work finishes. command seeks, waits for the track length, applies a
 * player call and returns the resulting track and position. The tests cover setting the book,
 * chapter-aware next and previous, the session and last-played time after play, and the resolver's
 * stored details.
 */
package unnamed

import android.os.Looper
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import voice.app.di.App

/** The presenter from the App's component over a real ExoPlayer, its chapter seeks, and the book resolver. */
@RunWith(RobolectricTestRunner::class)
class PlaybackTest {
    @get:Rule val folder = TemporaryFolder()
    private val component = (RuntimeEnvironment.getApplication() as App).appComponent
    private val presenter = component.playerProvider.get() as BookPlaybackPresenter
    private val books = component.booksProvider.get() as ChannelClient
    private val settings = component.settingsProvider.get() as PlaybackSettings
    private val key = AppKey("b1")

    @Before
    fun loadBook() = runBlocking {
        // Track 0 is 60 s with chapter marks at 0 and 30 s. The book is saved at track 1, 5 s in,
        // at speed 1.5.
        addBook("b1", "Book", listOf(BookFile(mp3(folder.root, "t0.mp3", 60), 60_000, "One", listOf(0, 30_000)),
            BookFile(mp3(folder.root, "t1.mp3", 60), 60_000)), current = 1, position = 5_000, speed = 1.5f)
        settings.currentBook.updateData { key }
        settings.seekTime.updateData { 30 }
        // A session for another book is pending, so setting this book's item must end it.
        presenter.sessionTracker.currentSession = PendingSession(AppKey("other"), "c", "c", 0, 0, 0, 0)
        presenter.setMediaItem(MediaItem.Builder().setMediaId("book/b1").build())
        presenter.prepare()
        awaitDuration()
    }

    /** Waits on the main looper until the player has read the current track's length. */
    private fun awaitDuration() =
        idleUntil("the player to read the track's length") { presenter.duration != C.TIME_UNSET }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs a presenter command, then its launched job on the main looper. */
    private fun command(track: Int, positionMs: Long, command: Player.() -> Unit): Pair<Int, Long> {
        presenter.seekTo(track, positionMs)
        // A seek may land on a track whose length is not yet known, so the length is awaited
        // before the command runs.
        awaitDuration()
        presenter.command()
        idle()
        return presenter.currentMediaItemIndex to presenter.currentPosition
    }

    @Test
    fun setBookEndsAnotherBooksSessionAndLoadsAtTheStoredTrackAndPosition() {
        assertEquals(null, presenter.sessionTracker.currentSession)
        assertEquals(1.5f, presenter.playbackParameters.speed)
        assertEquals(60_000L, presenter.duration)
        assertEquals(ChapterInfo(Mark(0, Long.MAX_VALUE, null), 3, 3, "Book"), presenter.currentChapterInfo())
        assertTrue(presenter.availableCommands.contains(Player.COMMAND_SEEK_TO_NEXT))
    }

    @Test
    fun nextAndPreviousFollowTheChapterMarksInsideATrack() {
        // From 10 s into track 0, next goes to the 30 s mark in the same track. From 1 s into
        // track 1, previous goes back to that same mark, the last chapter start of track 0.
        assertEquals(0 to 30_000L, command(0, 10_000) { seekToNext() })
        assertEquals(0 to 30_000L, command(1, 1_000) { seekToPrevious() })
    }

    @Test
    fun playMarksTheBookPlayedAndStartsASession() = runBlocking {
        command(0, 0) { play() }
        // The session starts once the player's thread tells that it plays.
        idleUntil("the book's session") { presenter.sessionTracker.currentSession?.bookId == key }
        // Play also stores a last-played time on the book's record.
        assertTrue(books.fetch(key)!!.content.lastPlayedAtMs > 0)
    }

    @Test
    fun resolverAppliesStoredDetailsAndDispatchesThemToTheBook() = runBlocking {
        val resolver = component.chapterProvider.get() as ChannelResolver
        assertEquals(ChannelContent("Book", 1, 5_000, 1.5f), resolver.resolveWithDetails(key)!!.content)
        // Stored details override the book's chapter and position when resolving, and
        // collectAndDispatch then writes them onto the book itself.
        resolver.store.put(key, ChannelDetails(0, 42))
        assertEquals(0 to 42L, resolver.resolveWithDetails(key)!!.content.let { it.currentChapter to it.positionInChapter })
        resolver.collectAndDispatch()
        assertEquals(0 to 42L, books.fetch(key)!!.content.let { it.currentChapter to it.positionInChapter })
    }
}
