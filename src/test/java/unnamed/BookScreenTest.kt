/*
 * Drives a library book's screen under Robolectric through a real ExoPlayer held by
 * BookPlaybackPresenter, with book b1 of three 18 s mp3 files added before each test. Time only
 * moves when a test calls tick or play: tick advances the main looper's clock by 100 ms and then
 * idles the player's playback looper, and play first waits until the current file is loaded and
 * the player is playing or was not asked to play. Assertions read the visible texts from screen
 * and the presenter's state, and they read stored data through component providers such as the
 * settings, the books, the statistics and a SyncService file of pending sessions. Some tests call
 * the application's onCreate again to act as the app's next start.
 */
package unnamed

import androidx.media3.common.C
import androidx.media3.exoplayer.ExoPlayer
import java.io.File
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import voice.app.di.App

/** The book screen of a library book of three 18 s files: opening and playing it, its controls, pause, speed, its listening log. */
@RunWith(RobolectricTestRunner::class)
class BookScreenTest {
    @get:Rule val folder = TemporaryFolder()
    /**
     * A getter, so every use reads the app's current component.
     */
    private val component get() = (RuntimeEnvironment.getApplication() as App).appComponent
    /**
     * lazy, so the player is taken from the component only when a test first needs it.
     */
    private val presenter by lazy { component.playerProvider.get() as BookPlaybackPresenter }
    private val settings = component.settingsProvider.get() as PlaybackSettings

    @Before
    fun addTheBook() = addBook("b1", "Dune", listOf("One", "Two", "Three").map { BookFile(mp3(folder.root, "$it.mp3", 18), 18_000, it) })

    /**
     * Lets the player run for [seconds] of the main looper's clock, once it has read the current file (its length, and
     * the whole file, which its loader reads on a thread of its own) and started.
     */
    private fun play(seconds: Double = 0.0) {
        // idleUntil keeps running the loopers until the length is known, loading has stopped, and
        // the player is playing or was never asked to play.
        idleUntil("the player to read its file and start") {
            presenter.duration != C.TIME_UNSET && !presenter.isLoading &&
                (presenter.isPlaying || !presenter.playWhenReady)
        }
        // Ten ticks per second, so play(20.0) moves the clock by 200 steps of 100 ms.
        repeat((seconds * 10).toInt()) { tick() }
    }

    /** Moves the clock on by 100 ms, and lets the player's thread catch up with it. */
    private fun tick() {
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
        // The player runs on its own looper, which has to be idled after the main clock moves.
        shadowOf((presenter.player as ExoPlayer).playbackLooper).idle()
    }

    @Test
    fun theBookOpensAsTheCurrentBookAndPlaysOnIntoItsNextFile() {
        val activity = launch("book/b1")
        assertEquals(listOf("Dune", "One", "0:00", "Previous track", "Rewind", "Play", "Forward", "Next track", "1.0x", "Listening log",
            "Bookmark", "Characters", "Edit chapter names", "Cover"), screen(activity))
        // Opening the book also stores it as the current book.
        assertEquals(AppKey("b1"), runBlocking { settings.currentBook.flow.first() })
        click(activity, "Play")
        // 20 s runs past One's 18 s into Two, so the title row shows Two and the control at index
        // 5 shows Pause.
        play(20.0)
        assertEquals(listOf("Dune", "Two", "Pause"), screen(activity).slice(listOf(0, 1, 5)))
        assertEquals(1 to true, presenter.currentMediaItemIndex to presenter.isPlaying)
    }

    @Test
    fun controlsLandWhereChapterSeekCoroutineComputes() {
        val activity = launch("book/b1")
        // The steps run in order from the place the last one left: a 20 s step from Two 0:00
        // crosses Two's 18 s into Three at 0:02, and Previous track from Three 0:00 goes back to
        // Two.
        for ((control, place) in listOf("Next track" to "Two 0:00", "Forward" to "Three 0:02", "Rewind" to "Three 0:00",
            "Previous track" to "Two 0:00")) {
            play()
            click(activity, control)
            play()
            assertEquals(control, place, screen(activity).subList(1, 3).joinToString(" "))
        }
    }

    @Test
    fun nextTrackLeavesAFileWhoseLengthTheScanCouldNotRead() {
        // The scan recorded a length of 0 for these files.
        addBook("b2", "Emma", listOf("Four", "Five").map { BookFile(mp3(folder.root, "$it.mp3", 18), 0, it) })
        val activity = launch("book/b2")
        click(activity, "Play")
        play(2.0)
        click(activity, "Next track")
        play()
        assertEquals("Five 0:00", screen(activity).subList(1, 3).joinToString(" "))
    }

    @Test
    fun pauseRewindsByTheAutoRewindSetting() {
        // With 5 s of auto rewind, a pause at 8.5 s lands at 3.5 s, which shows as 0:03.
        runBlocking { settings.autoRewind.updateData { 5.seconds } }
        val activity = launch("book/b1")
        click(activity, "Play")
        play(8.5)
        click(activity, "Pause")
        assertEquals(listOf("One", "0:03"), screen(activity).subList(1, 3))
    }

    @Test
    fun speedStepsAndIsStoredWithTheBook() {
        val activity = launch("book/b1")
        // Each click on the speed control steps it up by 0.25, from 1.0x to 1.25x and then to
        // 1.5x.
        click(activity, "1.0x")
        click(activity, "1.25x")
        assertEquals("1.5x", screen(activity)[8])
        // The new speed is stored with the book, not only held by the player.
        assertEquals(1.5f, runBlocking { (component.booksProvider.get() as ChannelClient).fetch(AppKey("b1"))!!.content.playbackSpeed })
    }

    @Test
    fun afterPlayAndPauseTheLogShowsTheSessionAndTheSeekAndPlaysFromAnEntry() {
        val activity = launch("book/b1")
        click(activity, "Play")
        play(4.0)
        // A Forward while playing records a Seek entry in the log.
        click(activity, "Forward")
        play()
        click(activity, "Pause")
        click(activity, "Listening log")
        assertTrue(screen(activity).containsAll(listOf("Close", "Dune", "Seek")))
        // The statistics flow already counts at least 3 s of the 4 s played.
        assertTrue(runBlocking { (component.statisticsProvider.get() as Flow<*>).first() as StatsSummary }.totalMs >= 3_000)
        // Clicking the Seek entry plays from the place the seek started, One 0:04.
        click(activity, "Seek")
        click(activity, "Close")
        assertEquals(listOf("One", "0:04"), screen(activity).subList(1, 3))
        click(activity, "Listening log")
        click(activity, "Clear history")
        // Clear history asks for confirmation first; Delete empties the log.
        click(activity, "Delete")
        assertEquals(listOf("Close", "Dune", "Clear history"), screen(activity))
    }

    @Test
    fun sessionsAreStoredWithTheirEndReasonAndOneLeftPendingByAnEndedProcessAsInterrupted() {
        val one = File(folder.root, "One.mp3").toURI().toString()
        val hourAgo = System.currentTimeMillis() - 3_600_000
        // The pending session goes into the same file the app reads at start: One.mp3 from 0 to
        // 5_000 ms, an hour ago.
        val pending = SyncService(GuardedRunner("session"), File(component.app.filesDir, "session"))
        runBlocking { pending.sync { PendingSession(AppKey("b1"), one, one, hourAgo - 60_000, hourAgo, 0, 5_000) } }
        // At the start the pending session is stored as Interrupted; 5 s of the 54 s book shows as
        // 9%.
        component.app.onCreate() // the app's next start
        val activity = launch("book/b1")
        repeat(2) {
            click(activity, "Play")
            play(4.0)
            click(activity, "Pause")
        }
        click(activity, "Listening log")
        // The second Play after a Pause is logged as Resumed after stop.
        assertTrue(screen(activity).containsAll(listOf("0:05 · 9%", "Interrupted", "Resumed after stop")))
    }

    @Test
    fun switchingBooksWhilePlayingKeepsTheOldBooksSessionAndPlaceAndRecordsTheNewOnes() {
        addBook("b2", "Emma", listOf(BookFile(mp3(folder.root, "Emma.mp3", 18), 18_000, "Letters")))
        val activity = launch("book/b1")
        click(activity, "Play")
        play(4.0)
        // Back leaves b1 playing, and opening Emma switches the player to it.
        activity.onBackPressed()
        click(activity, "Emma")
        play(4.0)
        click(activity, "Pause")
        click(activity, "Listening log")
        // Emma's session is recorded on its own: 2 s of its 18 s shows as 11%.
        assertTrue(screen(activity).containsAll(listOf("Letters", "0:02 · 11%")))
        activity.onBackPressed()
        activity.onBackPressed()
        click(activity, "Dune")
        // Dune kept its place at 0:04, and its 4 s of 54 s shows as 7%.
        assertEquals(listOf("One", "0:04"), screen(activity).subList(1, 3))
        click(activity, "Listening log")
        assertTrue("0:04 · 7%" in screen(activity))
    }

    @Test
    fun thePositionAdvancesWhileTheBookPlays() {
        val activity = launch("book/b1")
        click(activity, "Play")
        play(5.0)
        assertEquals("0:05", screen(activity)[2])
    }

    @Test
    fun aMissingFileShowsPlayStoresNoSessionAndTheNextBookOpenedWaitsForPlay() {
        // The book's only file does not exist, so every load fails.
        addBook("b2", "Lost", listOf(BookFile(File(folder.root, "gone.mp3").toURI().toString(), 18_000, "Gone")))
        val activity = launch("book/b2")
        click(activity, "Play")
        // the player gives up after retries that wait on the clock
        repeat(600) { if (presenter.playerError == null) tick() }
        assertNotNull("the player's error after a minute of retries", presenter.playerError)
        assertEquals("Play", screen(activity)[5])
        activity.onBackPressed()
        click(activity, "Statistics")
        // Failed retries record no listening time.
        assertTrue("Total: 0:00:00" in screen(activity)) // the retries are no listening session
        activity.onBackPressed()
        click(activity, "Dune")
        // The next book opened does not start on its own.
        play()
        assertEquals(listOf("Play", false), listOf(screen(activity)[5], presenter.isPlaying))
    }

    @Test
    fun theStatisticsOpenFromTheOverviewAndShowTheListening() {
        val activity = launch("book/b1")
        click(activity, "Play")
        play(5.0)
        click(activity, "Pause")
        activity.onBackPressed()
        click(activity, "Statistics")
        assertTrue(screen(activity).containsAll(listOf("Statistics", "Total: 0:00:05")))
    }

    @Test
    fun aBookPlayedToItsEndStopsIsFinishedAndCountedAndTheNextBookWaitsForPlay() {
        // Emma is a single 6 s file, so 7 s of playing runs it to the end.
        addBook("b2", "Emma", listOf(BookFile(mp3(folder.root, "Emma.mp3", 6), 6_000, "Letters")))
        val activity = launch("book/b2")
        click(activity, "Play")
        play(7.0)
        assertEquals("Play", screen(activity)[5])
        activity.onBackPressed()
        // The overview then groups Dune as Not started and Emma as Finished.
        assertEquals(listOf("Not started (1)", "Dune", "Finished (1)", "Emma"), screen(activity).drop(4))
        click(activity, "Dune")
        play()
        assertEquals(listOf("Play", false), listOf(screen(activity)[5], presenter.isPlaying))
        activity.onBackPressed()
        click(activity, "Statistics")
        // Reads the date from the screen, since the session is dated by the clock when the test
        // runs.
        val date = screen(activity).first { it.startsWith("Listening since: ") }.removePrefix("Listening since: ")
        assertTrue(screen(activity).containsAll(listOf("Finished books: 1",
            "Emma: 0:00:06 in 1 sessions, finished 1 times, $date to $date")))
    }

    @Test
    fun theSessionFollowsThePlaceWhilePlayingAndIsStoredAtTheNextStartAfterTheProcessEnded() {
        val activity = launch("book/b1")
        click(activity, "Play")
        play(10.0)
        // onCreate while still playing acts as the next start, which stores the session followed
        // so far with its 10 s.
        component.app.onCreate()
        assertTrue(screen(launch("statistics")).contains("Total: 0:00:10"))
        click(activity, "Pause")
    }

    @Test
    fun playingStartsTheMediaSessionServiceWhichKeepsPlayingWhenTheTaskIsRemoved() {
        val activity = launch("book/b1")
        click(activity, "Play")
        play(1.0)
        // Playing started PlaybackService, which the shadow application recorded.
        val intent = shadowOf(component.app).nextStartedService
        assertEquals(PlaybackService::class.java.name, intent.component!!.className)
        // Builds and starts that service by hand, since Robolectric does not run started services
        // on its own.
        val host = Robolectric.buildService(PlaybackService::class.java, intent).create().startCommand(0, 1)
        assertEquals(presenter, host.get().sessions.single().player)
        // Removing the task neither stops the player nor moves its place: one more second takes it
        // to 0:02.
        host.get().onTaskRemoved(null)
        play(1.0)
        assertEquals(listOf("0:02", true), listOf(screen(activity)[2], presenter.isPlaying))
        host.destroy()
    }
}
