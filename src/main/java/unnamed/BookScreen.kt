/*
 * Renders one book's player screen on each recomposition. The first composition calls
 * playback.open once and remembers the result. The player controls appear only when that result is
 * true and the presenter has content, while the navigation buttons are always drawn. While the
 * book plays, a message posted one second ahead calls playback.changed; together with the
 * collected playback.observed value, this keeps the position text moving.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import androidx.media3.common.PlaybackParameters
import com.github.mistermo_vibecode.voiceplus.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import voice.app.di.App

/**
 * The book screen (route "book/<id>"): the book's cover and title, its current chapter and position, the player's controls and
 * speed, and buttons to the book's other screens. Opening it makes the book current and loads it into the player.
 */
object BookScreen {
    /**
     * The speed button steps through this list and wraps around. 2f goes to index (6+1)%7 = 0,
     * which is 0.5x. A speed not in the list gives indexOf -1, so the next press also lands on
     * 0.5x.
     */
    private val SPEEDS = listOf(0.5f, 0.75f, 1f, 1.25f, 1.5f, 1.75f, 2f)
    /**
     * Ticks are posted on the main looper with this object as their token, so each composition can
     * cancel the tick that is still pending.
     */
    private val ticks = Handler(Looper.getMainLooper())

    @JvmStatic
    fun show(bookId: String, composer: Any?) {
        val c = composer as ComposerApi
        val presenter = App.instance.appComponent.playerProvider.get() as BookPlaybackPresenter
        val playback = presenter.bookPlayback
        var opened = c.rememberedValue()
        if (opened == ComposerSentinels.EMPTY) {
            opened = playback.open(AppKey(bookId))
            c.updateRememberedValue(opened)
        }
        // Read to recompose on the player's events and chapter messages, and a second later while the book plays.
        ComposeUtils.collectValueAsState(playback.observed, c).value
        // Drops the previous pending tick, so at most one is queued at any time.
        ticks.removeCallbacksAndMessages(this)
        // Only a playing presenter schedules the next refresh; once playback stops, ticking stops
        // too.
        if (presenter.isPlaying) ticks.postAtTime(playback::changed, this, SystemClock.uptimeMillis() + 1000)
        val navigator = Navigator.of(composer)
        fun open(screen: String) = Thunk { navigator.push(Routes.named("$screen/$bookId")) }
        // Pairs with UiNodes.close at the end, and both branches below reach that close.
        UiNodes.open(composer, null)
        val book = presenter.content
        if (opened == true && book != null) {
            BookScreens.drawCover(BookScreens.book(c, bookId)?.cover, null, composer)
            SettingsRows.plain(book.book.name, composer)
            presenter.currentChapterInfo()?.let { SettingsRows.plain(it.title, composer) }
            val seconds = presenter.currentPosition / 1000
            // Shows minutes and seconds only: 125 s shows 2:05, and 3725 s shows 62:05.
            SettingsRows.plain("%d:%02d".format(seconds / 60, seconds % 60), composer)
            button(MenuItemContent(15), Thunk { presenter.seekToPrevious() }, composer)
            word(R.string.rewind, Thunk { presenter.seekBack() }, composer)
            if (presenter.playWhenReady) {
                word(R.string.pause, Thunk {
                    // Reads the auto-rewind setting synchronously when clicked and sends it in
                    // milliseconds with the pause.
                    playback.send(PauseWithRewind(runBlocking { presenter.autoRewindPreference.flow.first() }.inWholeMilliseconds))
                }, composer)
            } else {
                word(R.string.play, Thunk { presenter.play() }, composer)
            }
            word(R.string.forward, Thunk { presenter.seekForward() }, composer)
            button(MenuItemContent(16), Thunk { presenter.seekToNext() }, composer)
            val speed = presenter.playbackParameters.speed
            AppScreens.button("${speed}x", Thunk {
                presenter.playbackParameters = PlaybackParameters(SPEEDS[(SPEEDS.indexOf(speed) + 1) % SPEEDS.size])
            }, composer)
        }
        word(R.string.listening_log, open("log"), composer)
        button(MenuIconContent(7), open("bookmarks"), composer)
        button(MenuItemContent(17), open("characters"), composer)
        button(MenuItemContent(5), open("chapters"), composer)
        word(R.string.cover, open("cover"), composer)
        UiNodes.close(composer)
    }

    private fun word(label: Int, onClick: Thunk, composer: Any?) =
        AppScreens.button(ResourceStrings.stringResource(label, composer), onClick, composer)

    /** A button showing a label or icon. */
    private fun button(content: Any, onClick: Thunk, composer: Any?) =
        CommonViews.button(onClick, null, true, null, null, null, null, null, content, composer, 0, 4)
}
