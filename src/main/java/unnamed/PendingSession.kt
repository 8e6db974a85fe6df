package unnamed

import java.io.Serializable

/** The listening session in progress, kept in its store so that one cut short can be finalized later. */
data class PendingSession(
    val bookId: AppKey,
    val startChapterId: String,
    val endChapterId: String,
    val startedAtMs: Long,
    val updatedAtMs: Long,
    val startPositionMs: Long,
    val endPositionMs: Long,
) : Serializable
