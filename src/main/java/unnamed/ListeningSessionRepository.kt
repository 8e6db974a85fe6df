/*
 * Reads and writes listening_session rows. countStartedAt lets a caller skip a session whose start
 * is already stored, and loadLinks maps every row into a LinkEntry for the statistics and sync.
 * The two insert overloads store a row, one from a synced LinkEntry and one from a
 * ListeningSession. Instants pass through Converters as text on both sides, so a row written here
 * reads back by the same startedAt text that countStartedAt compares.
 */
package unnamed

import java.time.Instant

/** The DAO of listening_session. */
class ListeningSessionRepository(database: Database) : SessionDao(database) {
    /** How many sessions of [book] began at [startedAt]. */
    fun countStartedAt(connection: SQLiteConnection, book: AppKey, startedAt: Instant): Int =
        connection.statementFor("SELECT COUNT(*) FROM listening_session WHERE bookId = ? AND startedAt = ?").use {
            it.putText(book.value, 1)
            it.putText(Converters.fromInstant(startedAt), 2)
            // COUNT(*) always yields exactly one row, so the result of advance is not checked
            // before column 0 is read.
            it.advance()
            it.getLong(0).toInt()
        }

    /** The sessions as the statistics and a sync see them (links). */
    fun loadLinks(connection: SQLiteConnection): List<LinkEntry> = connection.statementFor(
        "SELECT bookId, endReason, startChapter, endChapter, endPosition, startedAt, endedAt, duration, startPosition FROM listening_session"
    ).use { s ->
        s.readRows {
            // Column indexes follow the SELECT list, not LinkEntry's field order: endReason (1)
            // becomes status, endPosition (4) becomes positionMs, and startPosition (8) goes last.
            // A NULL endReason or endChapter stays null rather than reading as 0 or text.
            LinkEntry(
                SourceRef(s.readText(0)), if (s.isNull(1)) null else s.getLong(1).toInt(), FileRef(s.readText(2)),
                if (s.isNull(3)) null else FileRef(s.readText(3)), s.getLong(4), Converters.toInstant(s.readText(5)),
                Converters.toInstant(s.readText(6)), s.getLong(7), s.getLong(8),
            )
        }
    }

    /** Stores a synced link as a session. */
    fun insert(link: LinkEntry, continuation: CoroutineContinuation): Any? = callWith(continuation) {
        // The id 0 is only a placeholder for the new row; the INSERT below names no id column, so
        // the stored id comes from the table. The link's endFile becomes endChapter, and its
        // status becomes endReason.
        insert(
            ListeningSession(
                0L, AppKey(link.source.location), ChapterId(link.startFile.location), link.start, link.end, link.durationMs,
                link.startPositionMs, link.positionMs, link.endFile?.let { ChapterId(it.location) }, link.status,
            )
        )
    }

    suspend fun insert(session: ListeningSession) {
        Coroutines.performSuspending({ connection ->
            connection.statementFor(
                "INSERT INTO listening_session (bookId, startChapter, startedAt, endedAt, duration, startPosition, " +
                    "endPosition, endChapter, endReason) VALUES (?,?,?,?,?,?,?,?,?)"
            ).use {
                it.putText(session.bookId.value, 1)
                it.putText(session.startChapter.value, 2)
                it.putText(Converters.fromInstant(session.startedAt), 3)
                it.putText(Converters.fromInstant(session.endedAt), 4)
                it.putLong(session.duration, 5)
                it.putLong(session.startPosition, 6)
                it.putLong(session.endPosition, 7)
                // endChapter may be null; it is passed to putText unchanged.
                it.putText(session.endChapter?.value, 8)
                // A null endReason leaves parameter 9 unbound, which SQLite stores as NULL, so
                // loadLinks reads it back as a null status.
                session.endReason?.let { reason -> it.putLong(reason.toLong(), 9) }
                it.advance()
            }
        }, database, false, true)
    }
}
