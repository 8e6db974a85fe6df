/*
 * Wraps a media player so every playback command from a controller goes through book-level logic
 * instead of reaching the player directly. Any call that sets, adds or replaces media items ends
 * up in setBook, which loads one book, restores its saved speed, skip-silence, volume boost and
 * position, and schedules one player message per chapter start. Seek and skip commands record the
 * command in the shared commandState, then launch the matching bookPlayback call on scope. Pausing
 * records the paused position and may rewind first.
 */
package unnamed

import android.os.Looper
import androidx.media3.common.C
import androidx.media3.common.ForwardingPlayer
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class BookPlaybackPresenter(
    val player: Player,
    val bookPlayback: BookPlayback,
    val currentBookPreference: Preference<BookId?>,
    val seekTimePreference: Preference<Duration>,
    val autoRewindPreference: Preference<Duration>,
    val playerSupport: PlayerSupport,
    val scope: CoroutineScope,
    val contentStore: ContentStore,
    val audioEffects: AudioEffects,
    val seekFeedback: SeekFeedback,
    val commandState: CommandState,
    val sessionTracker: SessionTracker,
    val resourceStore: ResourceStore,
) : ForwardingPlayer(player) {

    /**
     * Null until setBook has loaded a book; currentChapterInfo returns null while it is null.
     */
    var content: BookContent? = null
    /**
     * Keyed by file id value and chapter start in milliseconds; when an entry exists, it is passed
     * to chapterTitle along with the book and chapter names.
     */
    var chapterTitleOverrides: Map<Pair<String, Long>, String> = emptyMap()

    init {
        player.addListener(PlayerEventListener(this))
    }

    /**
     * Reads only the first value of the preference flow and does nothing when no book is selected.
     */
    suspend fun withCurrentBook(action: Function<*>) {
        val bookId = currentBookPreference.flow.first()
        if (bookId != null) {
            bookPlayback.withBook(bookId, action)
        }
    }

    override fun seekToNext() {
        skipToNext()
    }

    override fun seekToNextMediaItem() {
        skipToNext()
    }

    override fun seekForward() {
        // lastCommand is set synchronously, before the launched seek runs.
        commandState.lastCommand = SeekDirection.Forward
        seekFeedback.onSeek()
        scope.launch { bookPlayback.seekForward() }
    }

    override fun seekBack() {
        commandState.lastCommand = SeekDirection.Back
        seekFeedback.onSeek()
        scope.launch { bookPlayback.seekBack() }
    }

    override fun seekToPrevious() {
        skipToPrevious()
    }

    override fun seekToPreviousMediaItem() {
        skipToPrevious()
    }

    override fun play() {
        setPlayWhenReady(true)
    }

    override fun setMediaItems(mediaItems: List<MediaItem>) {
        val item = mediaItems.firstOrNull() ?: return
        setBook(item)
    }

    /** Position of the current chapter within the whole book, or null while nothing is loaded. */
    fun currentChapterInfo(): ChapterInfo? {
        val content = content ?: return null
        val files = content.files
        // Chapter numbering counts across all files. With files of 3 and 4 chapters, file index 1
        // and chapter index 2 give number 3 + 2 + 1 = 6 and count 7.
        val fileIndex = player.currentMediaItemIndex
        val file = files.getOrNull(fileIndex) ?: return null
        val position = player.currentPosition.takeUnless { it == C.TIME_UNSET } ?: return null
        val chapter = chapterAt(file, position)
        val chapterIndex = file.chapters.indexOf(chapter).takeUnless { it < 0 } ?: return null
        val number = files.take(fileIndex).sumOf { it.chapters.size } + chapterIndex + 1
        val count = files.sumOf { it.chapters.size }
        val title = chapterTitle(
            content.book.name,
            chapter.name ?: "",
            chapterTitleOverrides[Pair(file.id.value, chapter.startMs)],
        )
        return ChapterInfo(chapter, number, count, title)
    }

    fun skipToNext() {
        commandState.lastCommand = SeekDirection.Next
        scope.launch { bookPlayback.next() }
    }

    override fun getPlaybackState(): Int {
        val state = wrappedPlayer.playbackState
        // Buffering is reported as ready.
        return if (state == Player.STATE_BUFFERING) Player.STATE_READY else state
    }

    fun skipToPrevious() {
        commandState.lastCommand = SeekDirection.Previous
        scope.launch { bookPlayback.previous() }
    }

    fun setBook(item: MediaItem) {
        log("setBook(${item.mediaId})", null)
        // An id that cannot be parsed is dropped without logging; any other non-book id is logged
        // below.
        val mediaId = parseMediaId(item.mediaId) ?: return
        if (mediaId is BookMediaId) {
            val bookId = mediaId.bookId
            val session = sessionTracker.currentSession
            // The current session is ended only when the incoming book differs from the book of
            // the running session.
            if (session != null && session.bookId != bookId) {
                bookPlayback.endSession(SessionEndReason.BookSwitch)
            }
            // Blocks the calling thread until the book is loaded, so content and player state are
            // set before this call returns.
            val loaded = runBlocking { bookPlayback.load(mediaId) }
            if (loaded != null) {
                val loadedContent = loaded.first
                val items = loaded.second
                content = loadedContent
                val book = loadedContent.book
                player.setPlaybackSpeed(book.playbackSpeed)
                setSkipSilence(book.skipSilence)
                audioEffects.volumeBoost = VolumeBoost(book.volumeBoost)
                // Restores the saved file and offset rather than any start index or position the
                // caller passed.
                player.setMediaItems(items, book.currentFileIndex, book.positionInFile)
                val files = loadedContent.files
                if (player is ExoPlayer) {
                    // One message per chapter start so chapter changes are reported on the main thread.
                    val target = ChapterMarkTarget(this)
                    // Each message fires 1 ms after a chapter start. Because it is not deleted
                    // after delivery, it fires again when playback passes that point after a seek
                    // back.
                    files.forEachIndexed { index, file ->
                        file.chapters.forEach { chapter ->
                            player.createMessage(target)
                                .setPosition(index, chapter.startMs + 1L)
                                .setPayload(ChapterMark(index, chapter.startMs))
                                .setDeleteAfterDelivery(false)
                                .setLooper(Looper.getMainLooper())
                                .send()
                        }
                    }
                }
            }
        } else {
            log("Unexpected mediaId=$mediaId", null)
        }
    }

    fun setSkipSilence(skipSilence: Boolean) {
        scope.launch { bookPlayback.saveSkipSilence(skipSilence) }
        // The setting is saved for every player type but applied only to an ExoPlayer.
        if (player is ExoPlayer) {
            player.skipSilenceEnabled = skipSilence
        }
    }

    override fun setPlaybackParameters(playbackParameters: PlaybackParameters) {
        super.setPlaybackParameters(playbackParameters)
        // The wrapped player applies the change first; saving the speed happens later and is not
        // awaited.
        scope.launch { bookPlayback.savePlaybackSpeed(playbackParameters.speed) }
    }

    // A controller's speed is stored as the book screen's is.
    override fun setPlaybackSpeed(speed: Float) {
        setPlaybackParameters(playbackParameters.withSpeed(speed))
    }

    /**
     * Only the first item is used; startIndex and startPositionMs are ignored.
     */
    override fun setMediaItems(mediaItems: List<MediaItem>, startIndex: Int, startPositionMs: Long) {
        val item = mediaItems.firstOrNull() ?: return
        setBook(item)
    }

    override fun setMediaItem(mediaItem: MediaItem) {
        setBook(mediaItem)
    }

    override fun setPlayWhenReady(playWhenReady: Boolean) {
        log("setPlayWhenReady=$playWhenReady", null)
        if (playWhenReady) {
            // The play request is launched without waiting, and the wrapped player receives
            // playWhenReady straight away.
            scope.launch { bookPlayback.play() }
        } else {
            // An unset position counts as zero, which records pausedAtMs as 0 and skips the
            // rewind.
            val position = player.currentPosition.takeUnless { it == C.TIME_UNSET }
            val elapsed = if (position != null) {
                position.milliseconds
            } else {
                Duration.ZERO
            }
            commandState.pausedAtMs = elapsed.inWholeMilliseconds
            // When auto-rewind is suppressed, rewindApplied is still set, but no seek is made.
            if (commandState.skipAutoRewind) {
                commandState.rewindApplied = true
            } else if (elapsed > Duration.ZERO) {
                // Step back a little on pause so playback resumes with some context.
                val rewind = runBlocking { autoRewindPreference.flow.first() }
                commandState.rewindApplied = true
                // Paused at 65000 ms with a 10 s rewind, this seeks to 55000 ms; a rewind longer
                // than the elapsed time clamps to 0.
                seekTo((elapsed - rewind).coerceAtLeast(Duration.ZERO).inWholeMilliseconds)
            }
        }
        // Runs after any rewind seek, so the position is moved before the wrapped player pauses.
        super.setPlayWhenReady(playWhenReady)
    }

    override fun pause() {
        // Routing through setPlayWhenReady makes a pause from a controller apply the same rewind
        // as any other pause.
        setPlayWhenReady(false)
    }

    override fun getAvailableCommands(): Player.Commands {
        val commands = wrappedPlayer.availableCommands
        // The four previous and next commands are always advertised, whatever the wrapped player
        // reports, so that controllers can send skips that this class turns into bookPlayback
        // calls.
        return Player.Commands.Builder()
            .addAll(commands)
            .addAll(
                Player.COMMAND_SEEK_TO_PREVIOUS_MEDIA_ITEM,
                Player.COMMAND_SEEK_TO_PREVIOUS,
                Player.COMMAND_SEEK_TO_NEXT,
                Player.COMMAND_SEEK_TO_NEXT_MEDIA_ITEM,
            )
            .build()
    }

    override fun setMediaItem(mediaItem: MediaItem, startPositionMs: Long) {
        setBook(mediaItem)
    }

    override fun addMediaItem(mediaItem: MediaItem) {
        setBook(mediaItem)
    }
}
