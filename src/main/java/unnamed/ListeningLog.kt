/*
 * Backs a book's listening log. SQL queries turn listening_session and listening_event rows into
 * sessions and events. LogBookRepository exposes the book's title, current chapter and chapter
 * durations as flows. The view model turns a place in the book into a chapter label, an m:ss time
 * and a percentage; describePosition stores the chapter start that formatProgress then reads, so
 * each row must call them in that order. The view model also clears the book's history and moves
 * the player to a row, and ViewModelFactory builds it with the app's database and player.
 */
package unnamed

import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import kotlinx.coroutines.runBlocking
import voice.app.di.App

/** The listening log's route key: a book id. */
data class BookKey(@JvmField val value: String)

/** A row of listening_event: something done while listening (a seek, a chapter jump), at a place in the book. */
data class ListeningEvent(
    @JvmField val id: Long,
    @JvmField val type: Int,
    @JvmField val time: Instant,
    @JvmField val target: Long?,
    @JvmField val chapter: ChapterId,
    @JvmField val position: Long,
) {
    companion object {
        /** copy(target = target), the generated copy$default. */
        @JvmStatic
        fun copy(event: ListeningEvent, target: Long?, mask: Int): ListeningEvent = event.copy(target = target)
    }
}

/** A chapter row as the log describes positions by it. */
data class LogChapter(@JvmField val id: ChapterId, @JvmField val name: String?, @JvmField val duration: Long)

/** The book's current chapter index and name. */
data class BookProgress(@JvmField val chapterIndex: Int, @JvmField val name: String?)

/** A book with its progress and total duration. */
data class BookWithContent(@JvmField val content: BookProgress?, @JvmField val duration: Long)

data class PositionText(@JvmField val title: String, @JvmField val detail: String)

/** A place on the log's timeline: a session's start (play) or end (pause), or an event. */
sealed class TimelineItem
class PlayItem(@JvmField val session: ListeningSession, @JvmField val afterStop: Boolean) : TimelineItem()
class PauseItem(@JvmField val session: ListeningSession) : TimelineItem()
class EventItem(@JvmField val event: ListeningEvent) : TimelineItem()
/**
 * Pairs a timeline item with the instant it is sorted by under order 18.
 */
class TimedItem(@JvmField val time: Instant, @JvmField val item: TimelineItem)

/** A row of the log. */
sealed class ListeningLogEntry(
    @JvmField val id: String,
    @JvmField val clock: String,
    @JvmField val title: String,
    @JvmField val detail: String,
    @JvmField val progress: String,
    @JvmField val chapter: ChapterId,
    @JvmField val position: Long,
)

class PlayLogEntry(
    id: String, clock: String, title: String, detail: String, progress: String, chapter: ChapterId, position: Long,
    @JvmField val afterStop: Boolean,
) : ListeningLogEntry(id, clock, title, detail, progress, chapter, position)

class PauseLogEntry(
    id: String, clock: String, @JvmField val reason: SessionEndReason?, title: String, detail: String, progress: String,
    chapter: ChapterId, position: Long,
) : ListeningLogEntry(id, clock, title, detail, progress, chapter, position)

class EventLogEntry(
    id: String, clock: String, @JvmField val type: EventType, @JvmField val target: Long?, title: String, detail: String,
    progress: String, chapter: ChapterId, position: Long,
) : ListeningLogEntry(id, clock, title, detail, progress, chapter, position)

data class ListeningLogDay(@JvmField val header: String, @JvmField val rows: List<ListeningLogEntry>)
data class ListeningLogState(@JvmField val days: List<ListeningLogDay>, @JvmField val title: String)

/** The log's orders: 20 sessions by start, 18 timeline items by time, 19 days (map entries) newest first. */
class EntryComparator(private val kind: Int) : Comparator<Any?> {
    // Kinds 20 and 18 sort ascending. Every other kind, 19 included, sorts map entries by key in
    // descending order, so keys 2 and 5 put 5 first.
    @Suppress("UNCHECKED_CAST")
    override fun compare(a: Any?, b: Any?): Int = when (kind) {
        20 -> (a as ListeningSession).startedAt.compareTo((b as ListeningSession).startedAt)
        18 -> (a as TimedItem).time.compareTo((b as TimedItem).time)
        else -> ((b as Map.Entry<Comparable<Any>, *>).key).compareTo((a as Map.Entry<Comparable<Any>, *>).key)
    }
}

/** A lazily got dependency. */
class LazyRef(@JvmField val value: Any?)

/** The DAO of listening_event. */
class EventDao(@JvmField val database: Database) {
    /**
     * Binds values in column order: the time is Instant.now() at the moment of the call, converted
     * by Converters, and type is stored as its code.
     */
    suspend fun add(book: AppKey, type: EventType, chapter: ChapterId, position: Long, target: Long) = database.write(
        "INSERT INTO listening_event (bookId, time, type, target, chapter, position) VALUES (?,?,?,?,?,?)",
        book.value, Converters.fromInstant(Instant.now()), type.code.toLong(), target, chapter.value, position,
    )
}

/** The sessions (kind 1) of a book, read from listening_session. */
class SessionQuery(private val dao: SessionDao, private val book: BookKey, private val kind: Int) :
    (SQLiteConnection) -> Any? {
    /**
     * SQLite parameters count from 1 while columns count from 0. endChapter and endReason become
     * null when their column is NULL, and endReason is narrowed from Long to Int. use closes the
     * statement.
     */
    override fun invoke(connection: SQLiteConnection): Any? = connection.statementFor(
        "SELECT id, bookId, startChapter, startedAt, endedAt, duration, startPosition, endPosition, endChapter, endReason " +
            "FROM listening_session WHERE bookId = ?"
    ).use { s ->
        s.putText(book.value, 1)
        s.readRows {
            ListeningSession(
                s.getLong(0), AppKey(s.readText(1)), ChapterId(s.readText(2)), Converters.toInstant(s.readText(3)),
                Converters.toInstant(s.readText(4)), s.getLong(5), s.getLong(6), s.getLong(7),
                if (s.isNull(8)) null else ChapterId(s.readText(8)), if (s.isNull(9)) null else s.getLong(9).toInt(),
            )
        }
    }
}

/** The events (kind 1) of a book, read from listening_event. */
class EventQuery(private val dao: EventDao, private val book: BookKey, private val kind: Int) :
    (SQLiteConnection) -> Any? {
    /**
     * Binds the book id the same way as the session query; a NULL target stays null rather than
     * reading as 0.
     */
    override fun invoke(connection: SQLiteConnection): Any? = connection.statementFor(
        "SELECT id, type, time, target, chapter, position FROM listening_event WHERE bookId = ?"
    ).use { s ->
        s.putText(book.value, 1)
        s.readRows {
            ListeningEvent(
                s.getLong(0), s.getLong(1).toInt(), Converters.toInstant(s.readText(2)),
                if (s.isNull(3)) null else s.getLong(3), ChapterId(s.readText(4)), s.getLong(5),
            )
        }
    }
}

/** The book and its chapters as flows over the book and chapters2 tables. */
class LogBookRepository(private val database: Database) {
    /**
     * No book row gives null. chapters is a newline-separated list of ids with empty pieces
     * dropped, and duration sums each chapter's row, counting a missing row as 0. A current
     * chapter not in the list gives index 0: with chapters a and b and current b the index is 1,
     * and with current c it is 0.
     */
    fun bookFlow(key: BookKey): Any = ScreenBuilders.createFlow(
        database, arrayOf("book", "chapters2"), { c: SQLiteConnection ->
        c.statementFor("SELECT title, chapters, currentChapter FROM book WHERE id = ?").use { s ->
            s.putText(key.value, 1)
            if (!s.advance()) return@use null
            val chapters = s.readText(1).split("\n").filter { it.isNotEmpty() }
            val duration = chapters.sumOf { chapterRow(c, it)?.duration ?: 0L }
            BookWithContent(BookProgress(chapters.indexOf(s.readText(2)).coerceAtLeast(0), s.readText(0)), duration)
        }
    })

    /**
     * A missing book gives an empty list; ids with no chapters2 row are dropped, and the rest keep
     * book order.
     */
    fun chaptersFlow(key: BookKey): Any = ScreenBuilders.createFlow(
        database, arrayOf("book", "chapters2"), { c: SQLiteConnection ->
        val ids = c.statementFor("SELECT chapters FROM book WHERE id = ?").use { s ->
            s.putText(key.value, 1)
            if (s.advance()) s.readText(0).split("\n").filter { it.isNotEmpty() } else emptyList()
        }
        ids.mapNotNull { chapterRow(c, it) }
    })

    /**
     * Runs one query per id; a NULL name stays null.
     */
    private fun chapterRow(c: SQLiteConnection, id: String): LogChapter? = c.statementFor("SELECT name, duration FROM chapters2 WHERE id = ?").use { s ->
        s.putText(id, 1)
        if (s.advance()) LogChapter(ChapterId(id), if (s.isNull(0)) null else s.readText(0), s.getLong(1)) else null
    }
}

/** The listening log's view model: the book's DAOs and formatters, and what its buttons do. */
class ListeningLogViewModel(
    @JvmField val bookKey: BookKey, private val database: AppDatabase, private val presenter: BookPlaybackPresenter,
) : ScreenModel() {
    @JvmField val sessionDaoRef = LazyRef(database.sessionRepository)
    @JvmField val eventDaoRef = LazyRef(EventDao(database))
    @JvmField val bookRepository = LogBookRepository(database)
    /**
     * Both repository fields hold the same LogBookRepository instance.
     */
    @JvmField val chapterRepository = bookRepository
    /**
     * Dates use the default locale's medium style, while times are always 24-hour HH:mm.
     */
    @JvmField val dateFormatter: DateTimeFormatter = DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)
    @JvmField val timeFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm")

    /** Set by the screen's host: closes the log. */
    var closeHandler: Runnable? = null

    /** Where in the book the chapter last described starts: the length of the chapters before it. */
    private var describedStart = 0L

    /** The chapter's name (or its number in the book) and the position in it as m:ss. */
    fun describePosition(book: BookWithContent?, chapter: ChapterId, position: Long, chapterIndex: Int, chapters: LinkedHashMap<*, *>): PositionText {
        // chapters is read as a map from ChapterId to LogChapter, and its insertion order is taken
        // as book order.
        val found = chapters[chapter] as LogChapter?
        val before = chapters.values.takeWhile { it != found }
        // Sums the durations before the found chapter: with A at 60000 and B at 30000, describing
        // B sets 60000. formatProgress with duration 200000 and position 40000 then gives 50%. An
        // unknown chapter sets 0.
        describedStart = if (found == null) 0L else before.sumOf { (it as LogChapter).duration }
        // Falls back to the chapter's one-based place among the keys, such as #2 for the second,
        // and then to an empty string.
        val title = found?.name ?: (chapters.keys.indexOf(chapter).takeIf { it >= 0 }?.let { "#${it + 1}" } ?: "")
        // Whole seconds, truncated: 75500 gives 75 and the text 1:15. Minutes are not capped, so
        // 3725000 gives 62:05.
        val seconds = position / 1000
        return PositionText(title, "%d:%02d".format(seconds / 60, seconds % 60))
    }

    /** The place as a share of the book's duration, in percent: the position in the chapter described just before. */
    fun formatProgress(duration: Long, position: Long): String =
        if (duration <= 0) "" else "${(describedStart + position) * 100 / duration}%"

    /**
     * Does nothing until the host has set closeHandler.
     */
    fun onClose() {
        closeHandler?.run()
    }

    /** The player opens the book and goes to the entry's file and position. */
    fun onEntryClick(entry: ListeningLogEntry) {
        // A failed open ends the click without a seek.
        if (!presenter.bookPlayback.open(AppKey(bookKey.value))) return
        // content must be set once open succeeds, or the !! throws; an entry whose chapter is not
        // in it gets no seek.
        val file = presenter.content!!.chapters.indexOfFirst { it.id == entry.chapter }
        if (file >= 0) presenter.seekTo(file, entry.position)
    }

    /** Removes the book's sessions and events. */
    fun clearHistory() {
        // runBlocking blocks the calling thread until both deletes finish, sessions first and then
        // events.
        runBlocking {
            database.write("DELETE FROM listening_session WHERE bookId = ?", bookKey.value)
            database.write("DELETE FROM listening_event WHERE bookId = ?", bookKey.value)
        }
    }
}

/** Makes the view model (kind 3: the listening log's) for key; its close pops the launcher's back stack. */
class ViewModelFactory(private val kind: Int, private val key: BookKey) : Thunk {
    /**
     * Each call fetches the database and player from the app component and builds a new view
     * model. Its close does nothing while the app's navigator is null.
     */
    override fun invoke(): Any = App.instance.let { app ->
        val component = app.appComponent
        ListeningLogViewModel(key, component.dataProvider.get() as AppDatabase, component.playerProvider.get() as BookPlaybackPresenter)
            .apply { closeHandler = Runnable { app.navigator?.pop() } }
    }
}

/** The DAO of listening_session, by its database. */
open class SessionDao(@JvmField val database: Database)
