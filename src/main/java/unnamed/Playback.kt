/*
 * Connects the player to the library. ChannelClient reads a book and its tracks from the book and
 * chapters2 tables and writes its place back, while ChannelStore keeps a per-book place in a file.
 * BookPlayback reacts to player events: it saves the place each second, marks finished books, and
 * drives a PendingSession through SessionTracker, which turns an ended session into a
 * listening_session row. PlaybackSettings wraps the preferences the presenter reads. The top-level
 * functions run once at start to finalize a leftover session and restore the last place, and
 * listeningStatistics combines the session and book queries into one flow.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player
import androidx.media3.exoplayer.PlayerMessage
import java.io.File
import java.io.Serializable
import java.time.Instant
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import voice.app.di.App

// The playback side of the app: the book as the repository keeps it, the settings and the collaborators of
// BookPlaybackPresenter, and the members ChapterSeekCoroutine.kt reads from the presenter.

/** The book id of the player (one thing with AppKey). */
typealias BookId = AppKey

/** The loaded book of the presenter is the repository's book. */
typealias BookContent = ChannelInfo

/** The presenter's content store is the book repository. */
typealias ContentStore = ChannelClient

/** The presenter's player support is the playback settings. */
typealias PlayerSupport = PlaybackSettings

/** A book: its state and its audio files (tracks), each with its chapter marks. */
data class ChannelInfo(val content: ChannelContent, val chapters: List<Track>)

/** A book's state; currentChapter is the index of the current track. */
data class ChannelContent(
    val name: String,
    val currentChapter: Int,
    val positionInChapter: Long,
    val playbackSpeed: Float = 1f,
    val skipSilence: Boolean = false,
    val volumeBoost: Float = 0f,
    val lastPlayedAtMs: Long = 0L,
)

/**
 * read builds uri from the same string as id, so a file's id is also its playable location.
 */
data class Track(val id: ChapterId, val uri: String, val marks: List<Mark>)

/**
 * In a Mark from read, endTimeMs is one before the next mark's start, or Long.MAX_VALUE for a
 * file's last mark.
 */
data class Mark(val startTimeMs: Long, val endTimeMs: Long, val name: String?)

/** Stored playback details of a book: a track index and a position in it. */
data class ChannelDetails(val chapter: Int, val position: Long) : Serializable

// The presenter's names for the same book.
val ChannelInfo.files: List<Track> get() = chapters
val ChannelInfo.book: ChannelContent get() = content
val ChannelContent.currentFileIndex: Int get() = currentChapter
val ChannelContent.positionInFile: Long get() = positionInChapter
val Track.chapters: List<Mark> get() = marks
val Mark.startMs: Long get() = startTimeMs

/** The library's books: fetch builds a book from its book row and chapters2 rows; update writes its place and speed back. */
class ChannelClient(private val database: Database) {
    /**
     * Returns null when no book row has the key.
     */
    suspend fun fetch(key: AppKey): ChannelInfo? = Coroutines.performSuspending({ c -> read(c, key) }, database, true, false) as ChannelInfo?

    fun read(c: SQLiteConnection, key: AppKey): ChannelInfo? {
        val (content, ids) = c.statementFor("SELECT title, chapters, currentChapter, position, speed, lastPlayedAt FROM book WHERE id = ?").use { s ->
            s.putText(key.value, 1)
            // This return leaves read from inside use, and use still closes the statement.
            if (!s.advance()) return null
            // chapters holds file ids joined by newlines; empty pieces from a trailing or doubled
            // newline are dropped.
            val ids = s.readText(1).split("\n").filter { it.isNotEmpty() }
            // currentChapter is stored as a file id and turned into an index here. An id missing
            // from the list gives -1, which coerceAtLeast lifts to 0, the first file. Example:
            // chapters "a\nb\nc" with currentChapter "b" gives 1. speed is read as text and parsed
            // with toFloat.
            ChannelContent(s.readText(0), ids.indexOf(s.readText(2)).coerceAtLeast(0), s.getLong(3), s.readText(4).toFloat(),
                lastPlayedAtMs = Converters.toInstant(s.readText(5)).toEpochMilli()) to ids
        }
        // A file id with no chapters2 row is dropped from the tracks.
        val tracks = ids.mapNotNull { id ->
            c.statementFor("SELECT name, markData FROM chapters2 WHERE id = ?").use { s ->
                s.putText(id, 1)
                if (!s.advance()) return@use null
                // Each mark keeps its own name; a file without marks is one chapter named as the file's row.
                val marks = Converters().toMarkList(s.readText(1)).ifEmpty { listOf(Chapter(0L, s.readText(0) ?: "")) }
                // A mark ends where the next begins, the last one where the player finds the file's end: the stored
                // duration is 0 when the scan could not read it, and can fall short of the audio.
                Track(ChapterId(id), id, marks.mapIndexed { i, mark ->
                    val end = marks.getOrNull(i + 1)?.startMs?.minus(1) ?: Long.MAX_VALUE
                    // Example: marks at 0, 60000 and 120000 end at 59999, 119999 and
                    // Long.MAX_VALUE. An empty title becomes null, so load passes "" to
                    // chapterTitle, which then shows the book's name.
                    Mark(mark.startMs, end, mark.title.ifEmpty { null })
                })
            }
        }
        return ChannelInfo(content, tracks)
    }

    /** The titles of [book]'s chapters as its chapter names screen shows them, by file id and mark start. */
    @Suppress("UNCHECKED_CAST")
    suspend fun chapterTitles(key: AppKey, book: ChannelInfo) = Coroutines.performSuspending(
        { c -> c.chapterTitles(key, book) }, database, true, false,
    ) as Map<Pair<String, Long>, String>

    /** Applies a book update; the key may come untyped from a settings store (SyncService.data). */
    suspend fun dispatch(key: Any, update: ValueConsumer) {
        // The consumer's untyped result is cast back to ChannelInfo; any other result fails with
        // ClassCastException inside update.
        update(key as AppKey) { update.invoke(it) as ChannelInfo }
    }

    suspend fun update(key: AppKey, transform: (ChannelInfo) -> ChannelInfo) {
        // A missing book ends the update before the transform runs, and nothing is written.
        val book = transform(fetch(key) ?: return)
        // The index is mapped back to its file id because the book row stores currentChapter as an
        // id. An index outside the tracks drops the whole write, speed and lastPlayedAt included.
        val chapter = book.chapters.getOrNull(book.content.currentChapter) ?: return
        // lastPlayedAtMs passes through Instant, so it is stored in the text form that read parses
        // with Converters.toInstant.
        database.write("UPDATE book SET currentChapter = ?, position = ?, speed = ?, lastPlayedAt = ? WHERE id = ?", chapter.id.value,
            book.content.positionInChapter, book.content.playbackSpeed, Converters.fromInstant(Instant.ofEpochMilli(book.content.lastPlayedAtMs)), key.value)
    }

    /** Marks the book finished: the overview lists it under "Finished". */
    suspend fun finish(key: AppKey) = database.write("UPDATE book SET isFinished = 1 WHERE id = ?", key.value)
}

/** Playback details stored per book, kept in [file]. */
class ChannelStore(file: File) {
    private val stored = SyncService(GuardedRunner("channels"), file, HashMap<AppKey, ChannelDetails>())

    @Suppress("UNCHECKED_CAST")
    private suspend fun all() = stored.data.first() as Map<AppKey, ChannelDetails>

    suspend fun put(key: AppKey, details: ChannelDetails) {
        // Copies the whole map, adds or replaces the one key, and writes the copy back; the map
        // that was read is left unchanged.
        val updated = HashMap(all()).apply { put(key, details) }
        stored.sync { updated }
    }

    /** The key may come untyped from a settings store (SyncService.data). */
    suspend fun details(key: Any): ChannelDetails? = all()[key]
}

/** At the start, a listening session left pending by an ended process is stored as interrupted. */
fun finalizeSession(app: Context, database: AppDatabase) = runBlocking {
    // runBlocking holds the caller until the finalizer is done. The pending session is kept in the
    // file "session" under the app's files directory.
    SessionFinalizer(SyncService(GuardedRunner("session"), File(app.filesDir, "session")), database.sessionRepository)
        .finalizeSession()
}

/** At the start, with playback kept across restarts, the current book takes the place last written while it played. */
fun restorePlace(resolver: ChannelResolver) = runBlocking { if (resolver.enabled.get()) resolver.collectAndDispatch() }

/**
 * As a fun interface it can be given as a lambda, as keepsPlayback does.
 */
fun interface ValueProvider<T> {
    fun get(): T
}

/** Book updates of a lambda group; kind 18 marks the book as played now. */
class DispatchTransform(private val kind: Int) : ValueConsumer {
    override fun invoke(value: Any?): Any? = when (kind) {
        // Only lastPlayedAtMs changes, and it takes the wall clock at the moment the consumer
        // runs.
        18 -> (value as ChannelInfo).let { it.copy(content = it.content.copy(lastPlayedAtMs = System.currentTimeMillis())) }
        else -> throw IllegalArgumentException("DispatchTransform kind $kind")
    }
}

/** Book updates with an argument; kind 19 moves the book to the stored details. */
class DispatchAction(private val kind: Int, private val argument: Any?) : ValueConsumer {
    override fun invoke(value: Any?): Any? = when (kind) {
        // argument must be a ChannelDetails or the cast throws. Its chapter becomes the track
        // index and its position the place in that track.
        19 -> (value as ChannelInfo).let { info ->
            val details = argument as ChannelDetails
            info.copy(content = info.content.copy(currentChapter = details.chapter, positionInChapter = details.position))
        }
        else -> throw IllegalArgumentException("DispatchAction kind $kind")
    }
}

/** The playback settings, kept in SharedPreferences; the seek times are in seconds. */
class PlaybackSettings(prefs: SharedPreferences) {
    /**
     * Stores the key's value text and rebuilds an AppKey from it; null is the default when nothing
     * is stored.
     */
    val currentBook = Preference<AppKey?>(prefs, "currentBook", null, ::AppKey) { it?.value }
    /**
     * The "seekTime" key is also read by seekTimeDuration, so both change together, and their
     * defaults of 20 and 20 s agree.
     */
    val seekTime = Preference(prefs, "seekTime", 20, String::toInt, Int::toString)
    val seekTimeRewind = Preference(prefs, "seekTimeRewind", 20, String::toInt, Int::toString)
    /** The same stored seek time, read as a Duration. */
    val seekTimeDuration = Preference(prefs, "seekTime", 20.seconds, { it.toInt().seconds }) { it.inWholeSeconds.toString() }
    /**
     * Stored as whole seconds, so a Duration of 2.5 s is written as "2" and reads back as 2 s.
     */
    val autoRewind = Preference(prefs, "autoRewind", 2.seconds, { it.toLong().seconds }) { it.inWholeSeconds.toString() }
    /** The settings screen's "keep playback across restarts" switch, which ChannelResolver reads. */
    val persistence = Preference(prefs, "persistence", true, String::toBoolean, Boolean::toString)
    // The settings screen's other values.
    val doubleClickAction = Preference(prefs, "doubleClickAction", ClickAction.Default, ClickAction::valueOf) { it.name }
    val tripleClickAction = Preference(prefs, "tripleClickAction", ClickAction.Default, ClickAction::valueOf) { it.name }
    val lockscreenSlider =
        Preference(prefs, "lockscreenSlider", LockscreenSliderSetting.Chapter, LockscreenSliderSetting::valueOf) { it.name }
    val lockscreenText = Preference(prefs, "lockscreenText", LockscreenTextSetting.ChapterName, LockscreenTextSetting::valueOf) { it.name }
    /** The sleep timer's duration, in minutes. */
    val sleepTime = Preference(prefs, "sleepTime", 20, String::toInt, Int::toString)
    val darkTheme = Preference(prefs, "darkTheme", false, String::toBoolean, Boolean::toString)
    val ignoreFileTags = Preference(prefs, "ignoreFileTags", false, String::toBoolean, Boolean::toString)
    val backgroundPlayback = Preference(prefs, "backgroundPlayback", true, String::toBoolean, Boolean::toString)
    /**
     * Blocks the calling thread until the persistence flow gives its first value.
     */
    val keepsPlayback = ValueProvider { runBlocking { persistence.data.first() } }
}

class ResourceStore

/**
 * What the presenter's commands do: next and previous go by chapter mark, forward and back by the seek
 * times, play marks the book as played and starts a listening session. The presenter comes from its provider.
 */
class BookPlayback(
    private val presenterProvider: Provider, private val books: ChannelClient, private val resolver: ChannelResolver,
    private val events: EventDao,
) {
    /**
     * Each read calls presenterProvider.get() again rather than keeping one presenter from
     * construction.
     */
    private val presenter: BookPlaybackPresenter
        get() = presenterProvider.get() as BookPlaybackPresenter

    /** Counts the player's events and chapter messages; the book screen recomposes on each. */
    private val changes = MutableStateFlow(0)
    val observed = StateValueFlow(changes)

    fun changed() {
        // Each call gives the counter a new value, so the StateFlow emits every time; setting an
        // equal value would not emit.
        changes.value++
    }

    /** The sessions' clock: the wall clock at the start, carried on by the elapsed-time clock the player runs on. */
    private val startMs = System.currentTimeMillis() - SystemClock.elapsedRealtime()

    /**
     * Example: if the wall clock read 1000000 when elapsedRealtime read 5000, startMs is 995000,
     * and at elapsed 8000 now() gives 1003000. Changes to the wall clock after start do not move
     * it.
     */
    private fun now() = startMs + SystemClock.elapsedRealtime()

    /**
     * The player's events, and each second while it plays: the screen follows them, and a player that failed (a
     * missing file) or reached the end of the book (which marks it finished) no longer plays when ready. A listening
     * session starts when the book plays, which starts the media session service, and follows the player; when it
     * stops, the session ends and the place is saved.
     */
    fun onPlayerEvents() {
        // The screen is told and the place stored, with the next tick scheduled, before the
        // session logic below can return early.
        changed()
        keepPlace()
        val player = presenter.player
        val ended = player.playbackState == Player.STATE_ENDED
        // playWhenReady is cleared only while it is still set, so the book is marked finished
        // once. The event this causes then arrives here with playWhenReady false.
        if ((player.playerError != null || ended) && player.playWhenReady) {
            if (ended) runBlocking { presenter.currentKey.data.first()?.let { books.finish(it) } }
            player.playWhenReady = false
        }
        val tracker = presenter.sessionTracker
        val session = tracker.currentSession
        // Not wanting to play, idle, or ended all end the session: ended stores BookFinished, and
        // the others store Stop.
        if (!player.playWhenReady || player.playbackState == Player.STATE_IDLE || ended) {
            endSession(if (ended) SessionEndReason.BookFinished else SessionEndReason.Stop)
            // With no session, endSession wrote nothing, so the book's place is saved here on the
            // presenter's scope instead.
            if (session == null) presenter.scope.launch { savePlace() }
            return
        }
        // A player that wants to play but has not started opens no session yet; once a session is
        // open, it carries on while playback pauses for loading.
        if (session == null && !player.isPlaying) return
        // Nothing is tracked while the player's item is not the book's file at that index.
        val (chapter, position) = place() ?: return
        val key = runBlocking { presenter.currentKey.data.first() } ?: return
        val now = now()
        // The service is started only when a session opens, so once per session rather than on
        // every tick.
        if (session == null) App.instance.startService(Intent(App.instance, PlaybackService::class.java))
        // A new session starts and ends at the same chapter, time and position; each later call
        // only moves its end.
        val started = session ?: PendingSession(key, chapter.value, chapter.value, now, now, position, position)
        tracker.currentSession =
            started.copy(endChapterId = chapter.value, updatedAtMs = now, endPositionMs = position)
    }

    /**
     * Ends the listening session at the player's place, and writes that place into the session's book and its stored
     * playback details.
     */
    fun endSession(reason: SessionEndReason) {
        val tracker = presenter.sessionTracker
        val session = tracker.currentSession ?: return
        // With no known place the session still ends at its last stored end, and no place is
        // written.
        val (chapter, position) = place() ?: return tracker.end(reason)
        val file = presenter.player.currentMediaItemIndex
        // The end is moved to the current place first, so end stores the final position and time.
        tracker.currentSession =
            session.copy(endChapterId = chapter.value, updatedAtMs = now(), endPositionMs = position)
        tracker.end(reason)
        // Blocks until the per-book store and the book row both hold the track index and position
        // read above.
        runBlocking {
            resolver.store.put(session.bookId, ChannelDetails(file, position))
            books.update(session.bookId) {
                it.copy(content = it.content.copy(currentChapter = file, positionInChapter = position))
            }
        }
    }

    /** Where the player is in the current book (if it holds it): its file's chapter id and the position in it. */
    private fun place(): Pair<ChapterId, Long>? {
        val player = presenter.player
        val file = presenter.content?.chapters?.getOrNull(player.currentMediaItemIndex) ?: return null
        // Comparing the media id means a player whose item differs from the presenter's content
        // gives null, never a place in another file.
        return if (file.id.value == player.currentMediaItem?.mediaId) file.id to player.currentPosition else null
    }

    private val ticks = Handler(Looper.getMainLooper())

    /**
     * Writes the player's place into the stored playback details: at each event, and each second while it plays
     * (through onPlayerEvents, which carries the listening session on to the place too).
     */
    private fun keepPlace() {
        // Clearing pending callbacks first keeps at most one tick queued, however often events
        // arrive.
        ticks.removeCallbacksAndMessages(null)
        val key = runBlocking { presenter.currentKey.data.first() } ?: return
        place() ?: return
        val player = presenter.player
        runBlocking { resolver.store.put(key, ChannelDetails(player.currentMediaItemIndex, player.currentPosition)) }
        // Only a playing player schedules the next tick, so ticks stop by themselves. Each tick
        // calls onPlayerEvents, which calls keepPlace again.
        if (player.isPlaying) ticks.postDelayed(::onPlayerEvents, 1_000)
    }

    /** Writes the player's place into the current book. */
    private suspend fun savePlace() {
        val player = presenter.player
        updateCurrent { it.copy(currentChapter = player.currentMediaItemIndex, positionInChapter = player.currentPosition) }
    }

    /** A control's move, written to listening_event where it started with the position it went to as its target. */
    private suspend fun record(type: EventType, move: suspend () -> Unit) {
        val key = presenter.currentKey.data.first()
        val from = place()
        move()
        // The key and start place are read before the move; the move runs even when either is
        // null, but then nothing is recorded.
        if (key == null || from == null) return
        // from.first is the chapter id and from.second the start position. The target is read
        // after the move, and the book row is then updated to the new place.
        events.add(key, type, from.first, from.second, presenter.player.currentPosition)
        savePlace()
    }

    /** Makes a library book the current one and loads it into the presenter (media id "book/<id>"), unless it is loaded. */
    fun open(key: BookId): Boolean {
        val presenter = presenter
        // A key with no book row is refused, and the current book is left as it is.
        if (runBlocking { books.fetch(key) } == null) return false
        // Loading happens only when the key differs or the presenter has no content, so opening
        // the loaded book again does not reload it.
        if (runBlocking { presenter.currentKey.data.first() } != key || presenter.content == null) {
            runBlocking { presenter.currentKey.updateData { key } }
            // The single item carries only the id "book/<key>", which parseMediaId turns back into
            // a BookMediaId.
            presenter.setMediaItem(MediaItem.Builder().setMediaId("book/${key.value}").build())
            presenter.prepare()
        }
        return true
    }

    /** Runs a command sent to the player: a pause with rewind pauses through the presenter's auto-rewind path. */
    fun send(command: PlaybackCommand) {
        // Every other command is ignored.
        if (command is PauseWithRewind) presenter.pause()
    }

    suspend fun withBook(bookId: BookId, action: Function<*>) {
        // A missing book skips the action; otherwise the action receives the fetched book.
        val book = books.fetch(bookId) ?: return
        @Suppress("UNCHECKED_CAST")
        (action as (ChannelInfo) -> Any?).invoke(book)
    }

    suspend fun seekForward() = record(EventType.Seek) { presenter.seekRelativeForward() }

    suspend fun seekBack() = record(EventType.Seek) {
        val player = presenter.player
        // The rewind stops at 0. Example: 5 s into a track with a 20 s rewind seeks to 0, not into
        // the previous track.
        player.seekTo((player.currentPosition - presenter.seekRewindDuration().inWholeMilliseconds).coerceAtLeast(0L))
    }

    suspend fun next() = record(EventType.ChapterJump) { presenter.skipToNextChapter() }

    suspend fun previous() = record(EventType.ChapterJump) { presenter.skipToPreviousTrack() }

    suspend fun play() = presenter.updateCurrentChannel()

    suspend fun load(mediaId: BookMediaId): Pair<BookContent, List<MediaItem>>? {
        // The book is resolved with its stored details, and its chapter titles are put on the
        // presenter before the items are built.
        val book = resolver.resolveWithDetails(mediaId.bookId) ?: return null
        presenter.chapterTitleOverrides = books.chapterTitles(mediaId.bookId, book)
        val name = book.content.name
        val bookName = presenter.playerSupport.lockscreenText.data.first() == LockscreenTextSetting.BookName
        // A controller shows the title: the file's chapter name, or the book's name as the lock screen text says.
        return book to book.chapters.map {
            // Each file's title comes from its first mark only. read gives every file at least one
            // mark, so first() has one to return.
            val mark = it.marks.first()
            val override = presenter.chapterTitleOverrides[Pair(it.id.value, mark.startTimeMs)]
            // Example: an empty mark name with no override gives the book's name, and an override
            // takes precedence over both.
            val title = if (bookName) name else chapterTitle(name, mark.name ?: "", override)
            val metadata = MediaMetadata.Builder().setTitle(title).setAlbumTitle(name).build()
            // The media id is the file id, which place() compares with the player's current item.
            MediaItem.Builder().setMediaId(it.id.value).setUri(it.uri).setMediaMetadata(metadata).build()
        }
    }

    suspend fun saveSkipSilence(skipSilence: Boolean) = updateCurrent { it.copy(skipSilence = skipSilence) }

    suspend fun savePlaybackSpeed(speed: Float) = updateCurrent { it.copy(playbackSpeed = speed) }

    /**
     * With no current book, nothing is written.
     */
    private suspend fun updateCurrent(change: (ChannelContent) -> ChannelContent) {
        val key = presenter.currentKey.data.first() ?: return
        books.update(key) { it.copy(content = change(it.content)) }
    }
}

data class VolumeBoost(val gain: Float)

class AudioEffects {
    var volumeBoost = VolumeBoost(0f)
}

class SeekFeedback {
    fun onSeek() = log("seek", null)
}

enum class SeekDirection { Forward, Back, Next, Previous }

class CommandState {
    var lastCommand: SeekDirection? = null
    var pausedAtMs = 0L
    var skipAutoRewind = false
    var rewindApplied = false
}

/**
 * The listening session in progress: the PendingSession in the store that [finalizer] reads (one left pending by an
 * ended process was stored as interrupted at the start); one that ends is stored with its own reason.
 */
class SessionTracker(private val finalizer: SessionFinalizer) {
    /**
     * Each read and write blocks on the finalizer's store, so the session is kept there at every
     * step; setting null clears it.
     */
    var currentSession: PendingSession?
        get() = runBlocking { finalizer.dispatcher.pendingSession.first() } as PendingSession?
        set(value) {
            runBlocking { finalizer.dispatcher.sync { value } }
        }

    /** Stores the session as a listening_session row, unless it is under 3 s or a session with its start is stored. */
    fun end(reason: SessionEndReason) {
        val session = currentSession ?: return
        log("Session of ${session.bookId} ended: $reason", null)
        // The session is cleared before it is stored, so a second end for the same session finds
        // nothing and returns.
        currentSession = null
        val repository = finalizer.repository
        val startedAt = Instant.ofEpochMilli(session.startedAtMs)
        // This is wall time from the start to the last update. Example: started at 1000 and
        // updated at 4500 gives 3500 ms, which is stored; 2999 ms would not be.
        val duration = session.updatedAtMs - session.startedAtMs
        runBlocking {
            val stored = Coroutines.performSuspending({ c -> repository.countStartedAt(c, session.bookId, startedAt) },
                repository.database, true, false)
            // The count check keeps a second row with the same book and start from being written.
            if (duration >= 3000L && (stored as Number).toInt() == 0) {
                val end = Instant.ofEpochMilli(session.updatedAtMs)
                val (start, last) = ChapterId(session.startChapterId) to ChapterId(session.endChapterId)
                repository.insert(ListeningSession(0L, session.bookId, start, startedAt, end, duration,
                    session.startPositionMs, session.endPositionMs, last, reason.code))
            }
        }
    }
}

data class ChapterInfo(val chapter: Mark, val number: Int, val count: Int, val title: String)

/** A chapter start, the payload of the presenter's player messages. */
data class ChapterMark(val fileIndex: Int, val startMs: Long)

/** The presenter's listener on the wrapped player. */
class PlayerEventListener(private val presenter: BookPlaybackPresenter) : Player.Listener {
    /**
     * Every batch of player events goes to onPlayerEvents, which also keeps the place and the
     * session.
     */
    override fun onEvents(player: Player, events: Player.Events) = presenter.bookPlayback.onPlayerEvents()
}

/** Receives the presenter's chapter-start messages on the main thread. */
class ChapterMarkTarget(private val presenter: BookPlaybackPresenter) : PlayerMessage.Target {
    override fun handleMessage(messageType: Int, message: Any?) {
        log("Chapter reached: $message", null)
        // Only bumps the change counter so the screen redraws at the chapter start; no place is
        // saved here.
        presenter.bookPlayback.changed()
    }
}

interface MediaId

/** The media id "book/<id>". */
data class BookMediaId(val bookId: BookId) : MediaId

/**
 * Any id that does not start with "book/" gives null; "book/abc" gives the key "abc".
 */
fun parseMediaId(mediaId: String): MediaId? =
    mediaId.takeIf { it.startsWith("book/") }?.let { BookMediaId(AppKey(it.removePrefix("book/"))) }

/** The chapter that holds the position: the last one starting at or before it, else the first. */
fun chapterAt(file: Track, positionMs: Long): Mark =
    file.marks.lastOrNull { it.startTimeMs <= positionMs } ?: file.marks.first()

/**
 * A blank chapter name, including one of spaces, falls back to the book's name, and an override is
 * used whatever the name.
 */
fun chapterTitle(bookName: String, chapterName: String, override: String?): String =
    override ?: chapterName.ifBlank { bookName }

fun log(message: String, error: Throwable?) {
    Log.d("Playback", message, error)
}

// The presenter's members as ChapterSeekCoroutine.kt names them.
val BookPlaybackPresenter.mediaPlayer: Player get() = player
/**
 * userSettings also answers the player itself, the same object as mediaPlayer.
 */
val BookPlaybackPresenter.userSettings: Player get() = player
val BookPlaybackPresenter.currentKey: Preference<BookId?> get() = currentBookPreference
val BookPlaybackPresenter.channelClient: ChannelClient get() = contentStore
val BookPlaybackPresenter.seekTime: Preference<Int> get() = playerSupport.seekTime
val BookPlaybackPresenter.seekTimeRewind: Preference<Int> get() = playerSupport.seekTimeRewind

fun Player.getCurrentTrackIndex(): Int = currentMediaItemIndex
/** The track a forward seek carries its overshoot into: the next one, C.INDEX_UNSET after the last. */
fun Player.getCurrentTrack(): Int = nextMediaItemIndex
fun Player.getCurrentPositionMs(): Long = currentPosition
fun Player.seekToTrack(index: Int, positionMs: Long) = seekTo(index, positionMs)

/** The listening statistics: SummaryCoroutine kind 0 over the sessions (as links) and the library's books (as usages). */
@Suppress("UNCHECKED_CAST")
fun listeningStatistics(database: AppDatabase): Flow<Any?> = combine(
    ScreenBuilders.createFlow(database, arrayOf("listening_session"), database.sessionRepository::loadLinks),
    ScreenBuilders.createFlow(database, arrayOf("book", "chapters2")) { c: SQLiteConnection ->
        c.statementFor("SELECT id, title, isFinished, chapters FROM book").use { s ->
            s.readRows {
                // A book is finished near the end of its last file.
                val last = s.readText(3).split("\n").lastOrNull { it.isNotEmpty() }
                // The duration of each book's last file comes from chapters2; no last file or no
                // row gives 0. This query runs once for each book row, inside the outer read.
                val lastMs = c.statementFor("SELECT duration FROM chapters2 WHERE id = ?").use { d ->
                    d.putText(last, 1)
                    if (d.advance()) d.getLong(0) else 0L
                }
                // A nonzero isFinished becomes completed. The title is both groupKey and detail,
                // so books with equal titles fall into one group.
                UsageEntry(SourceRef(s.readText(0)), s.readText(1), last?.let(::FileRef), lastMs, s.getLong(2) != 0L, EntryDetail(s.readText(1)))
            }
        }
    },
    SummaryCoroutine(3, null, 0) as suspend (Any?, Any?) -> Any?,
)
