/*
 * Exercises the playback service under Robolectric: first MediaItemFetcher's result wrapping on a
 * bare ExoPlayer, then scenarios against the app's BookPlaybackPresenter. A scenario adds a book
 * of two 6 000 ms files in a temporary folder and sets preferences by clicking settings labels. It
 * then starts PlaybackService and talks to its session through a MediaController, idling the
 * looper until the expected state appears. Each test destroys the services it builds.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import voice.app.di.App
import org.robolectric.shadows.ShadowLooper
import org.robolectric.Robolectric
import org.junit.rules.TemporaryFolder
import org.junit.Rule
import kotlinx.coroutines.runBlocking
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaController
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/** The media3 pieces: the session service and its media item lambdas. */
@RunWith(RobolectricTestRunner::class)
class MediaTest {
    @Test
    fun fetcherWrapsResultsLogsFailuresAndAnswersControllers() {
        val player = ExoPlayer.Builder(RuntimeEnvironment.getApplication()).build()
        player.setMediaItems(listOf(MediaItem.fromUri("file:///a.mp3"), MediaItem.fromUri("file:///b.mp3")), 1, 500)
        val session = SessionItem(player)
        val items = RequestResult(listOf(player.getMediaItemAt(0), player.getMediaItemAt(1)), 1, 500)

        // Code 0 wraps the request result as a success carrying the same items.
        val wrapped = MediaItemFetcher(session, 0).apply(items) as FetchResult
        assertEquals(0 to items, wrapped.resultCode to wrapped.value)

        // Code 1 turns a failure into an error result with code -1, bound to the session, and logs
        // a warning under MediaSessionImpl.
        val failed = MediaItemFetcher(session, 1).apply(IOException("gone")) as FetchResult
        assertEquals(listOf(-1, 4, "no error message provided"), listOf(failed.resultCode, failed.valueType, failed.error!!.message))
        assertSame(session, failed.session)
        val log = ShadowLog.getLogsForTag("MediaSessionImpl").single()
        // Only the first line of the logged message is compared.
        assertEquals(Log.WARN to "Failed fetching recent media item at boot time.", log.type to log.msg.lines().first())

        // bindItem answers a controller's request with the same items.
        val answer = MediaItemFetcher(session, 0).bindItem(SessionStub(), ControllerRecord("app"), 0) as FetchResult
        assertEquals(items, answer.value)
        // This player was built by the test, which releases it.
        player.release()
    }

    private val component = (RuntimeEnvironment.getApplication() as App).appComponent
    private val presenter get() = component.playerProvider.get() as BookPlaybackPresenter
    private val someController = MediaSession.ControllerInfo.createTestOnlyControllerInfo("test", 0, 0, 0, 0, false, Bundle.EMPTY)
    @get:Rule val folder = TemporaryFolder()

    /** Starts the service as the host does (README), runs [test] with a controller of its session, then stops it. */
    private fun withController(test: (MediaController) -> Unit) {
        val service = Robolectric.buildService(PlaybackService::class.java).create()
        // The controller connects asynchronously; its future completes only while the main looper
        // is idled.
        val future = MediaController.Builder(RuntimeEnvironment.getApplication(), service.get().onGetSession(someController)!!.token).buildAsync()
        idleUntil("the controller to connect to the session") { future.isDone }
        try {
            test(future.get())
        } finally {
            // The controller is released before the service is destroyed, also when the test
            // fails.
            future.get().release()
            service.destroy()
        }
    }

    private fun addDune() = addBook("b1", "Dune", listOf("One", "Two").map { BookFile(mp3(folder.root, "$it.mp3", 6), 6_000, it) })

    @Test
    fun theServicesSessionPlaysThroughThePresenterWithRewindAndForwardInItsLayout() {
        val service = Robolectric.buildService(PlaybackService::class.java).create()
        val session = service.get().onGetSession(someController)!!
        // The session's player is the app's presenter itself, so controller commands reach it
        // directly.
        assertSame(presenter, session.player)
        assertEquals(listOf("Rewind", "Forward"), session.customLayout.map { it.displayName.toString() })
        service.destroy()
    }

    @Test
    fun aControllersPlayAtBootResumesTheCurrentBook() {
        addDune()
        // b1 is stored as the current book before any controller connects, so play has a book to
        // resume.
        runBlocking { (component.settingsProvider.get() as PlaybackSettings).currentBook.updateData { AppKey("b1") } }
        withController { controller ->
            controller.play()
            idleUntil("the current book in the presenter", true) { presenter.content != null }
            // The looper is idled first until the presenter holds the book, then until the
            // controller lists both its files.
            idleUntil("the book's two files in the controller", true) { controller.mediaItemCount == 2 }
            assertEquals(listOf("Dune", 2), listOf(presenter.content!!.book.name, controller.mediaItemCount))
        }
    }

    @Test
    fun aControllersPlayAndSeekToNextReachThePresenter() {
        addDune()
        launch("book/b1")
        withController { controller ->
            controller.play()
            controller.seekToNext()
            // seekToNext moves from the first file, index 0, to the second.
            idleUntil("the presenter's second file", true) { presenter.currentMediaItemIndex == 1 }
            assertEquals(true to 1, presenter.playWhenReady to presenter.currentMediaItemIndex)
        }
    }

    private val app = RuntimeEnvironment.getApplication() as App

    /** The process ends, its player with it, and the app starts again. */
    private fun restart() {
        (app.appComponent.playerProvider.get() as BookPlaybackPresenter).player.release()
        app.onCreate()
    }

    private fun settings(vararg clicks: String) =
        launch("settings").let { activity -> clicks.forEach { click(activity, it) } }

    @Test
    fun aRestartComesBackAtTheLastWrittenPlaceWithPersistenceOnElseAtTheLastPause() {
        addDune()
        // Plays, seeks 3 000 ms into the second file through a controller, restarts, then reads
        // the stored chapter and position and the book screen's two texts after its first.
        fun playSeekAndRestart(): List<Any> {
            click(launch("book/b1"), "Play")
            withController { it.seekTo(1, 3_000) }
            restart()
            val books = app.appComponent.booksProvider.get() as ChannelClient
            val book = runBlocking { books.fetch(AppKey("b1"))!!.content }
            return listOf(book.currentChapter, book.positionInChapter) + screen(launch("book/b1")).subList(1, 3)
        }
        // The same label is clicked before each run, so the runs differ in that switch only: one
        // returns to the start of the first file, the other to the seek.
        settings("Keep playback across restarts")
        assertEquals(listOf(0, 0L, "One", "0:00"), playSeekAndRestart())
        settings("Keep playback across restarts")
        assertEquals(listOf(1, 3_000L, "Two", "0:03"), playSeekAndRestart())
    }

    @Test
    fun closingTheAppPausesAndStopsTheServiceWhenBackgroundPlaybackIsOff() {
        addDune()
        settings("Background playback")
        click(launch("book/b1"), "Play")
        val service = Robolectric.buildService(PlaybackService::class.java).create()
        // onTaskRemoved is called directly, as the system does when the app's task goes away.
        service.get().onTaskRemoved(Intent())
        val stopped = shadowOf(service.get()).isStoppedBySelf
        service.destroy()
        assertEquals(false to true, presenter.playWhenReady to stopped)
    }

    @Test
    fun aControllerShowsTheChapterNameOrTheBookNameAsTheLockScreenTextSays() {
        addDune()
        val titles =
            { c: MediaController -> listOf(c.mediaMetadata.title, c.mediaMetadata.albumTitle).map(Any?::toString) }
        launch("book/b1")
        withController { assertEquals(listOf("One", "Dune"), titles(it)) }
        settings("Lock screen text", "Book name")
        // The app is restarted after choosing Book name, and a new controller then shows the book
        // name as its title too.
        restart()
        launch("book/b1")
        withController { assertEquals(listOf("Dune", "Dune"), titles(it)) }
    }

    @Test
    fun aHeadsetButtonPressedThreeTimesRunsTheTripleClickAction() {
        val files = listOf("One", "Two").map { BookFile(mp3(folder.root, "$it.mp3", 6), 6_000, it) }
        // The book starts in its second file at 1 000 ms.
        addBook("b1", "Dune", files, current = 1, position = 1_000)
        settings("Media button triple click", "Skip back")
        launch("book/b1")
        val key = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HEADSETHOOK)
        val press = Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT, key)
        val service = Robolectric.buildService(PlaybackService::class.java).create()
        // Three headset presses reach onStartCommand back to back, with start ids 0, 1 and 2.
        repeat(3) { service.get().onStartCommand(press, 0, it) }
        // One second of looper time lets the triple-click action run.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        service.destroy()
        // Skipping back from 1 000 ms lands at 0 in the same second file, not in the first.
        assertEquals(1 to 0L, presenter.currentMediaItemIndex to presenter.currentPosition)
    }

    @Test
    fun aControllersSpeedIsStoredWithTheBook() {
        addDune()
        launch("book/b1")
        withController { it.setPlaybackSpeed(1.25f) }
        // Idling lets the speed change be written before the book is read back.
        ShadowLooper.idleMainLooper()
        val books = component.booksProvider.get() as ChannelClient
        assertEquals(1.25f, runBlocking { books.fetch(AppKey("b1"))!!.content.playbackSpeed })
    }
}
