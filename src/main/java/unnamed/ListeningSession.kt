package unnamed

import java.time.Instant

/** A row of listening_session: one stretch of listening in a book; [endReason] is a SessionEndReason code. */
data class ListeningSession(
    val id: Long,
    val bookId: AppKey,
    val startChapter: ChapterId,
    val startedAt: Instant,
    val endedAt: Instant,
    val duration: Long,
    val startPosition: Long,
    val endPosition: Long,
    val endChapter: ChapterId?,
    val endReason: Int?,
)
