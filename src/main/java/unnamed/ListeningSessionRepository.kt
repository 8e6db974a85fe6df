package unnamed

import java.time.Instant

/** The DAO of listening_session. */
class ListeningSessionRepository(val database: Database) {
    /** How many sessions of [book] began at [startedAt]. */
    fun countStartedAt(connection: b94, book: AppKey, startedAt: Instant): Int =
        connection.statementFor("SELECT COUNT(*) FROM listening_session WHERE bookId = ? AND startedAt = ?").use {
            it.putText(book.value, 1)
            it.putText(Converters.fromInstant(startedAt), 2)
            it.advance()
            it.getLong(0).toInt()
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
                it.putText(session.endChapter?.value, 8)
                session.endReason?.let { reason -> it.putLong(reason.toLong(), 9) }
                it.advance()
            }
        }, database, false, true)
    }
}
