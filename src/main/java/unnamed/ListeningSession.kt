package unnamed

import java.time.Instant

/** A row of listening_session: one stretch of listening in a book; [endReason] is a SessionEndReason code. */
data class ListeningSession(
    @JvmField val id: Long,
    @JvmField val bookId: AppKey,
    @JvmField val startChapter: ChapterId,
    @JvmField val startedAt: Instant,
    @JvmField val endedAt: Instant,
    @JvmField val duration: Long,
    @JvmField val startPosition: Long,
    @JvmField val endPosition: Long,
    @JvmField val endChapter: ChapterId?,
    @JvmField val endReason: Int?,
)
