/*
 * Turns a pending listening session from interrupted playback into a stored session.
 * finalizeSession reads the pending session once and calls dispatcher.update. It then skips
 * sessions shorter than three seconds of wall-clock time, or ones already stored with the same
 * start instant; otherwise it inserts one session and logs it. Cancellation is rethrown, and any
 * other failure is logged and swallowed.
 */
package unnamed

import java.time.Instant
import kotlinx.coroutines.CancellationException

class SessionFinalizer(val dispatcher: SyncService,
                       val repository: ListeningSessionRepository,) {
    suspend fun finalizeSession() {
        try {
            val pending = SuspendCache.firstOrNull(dispatcher.pendingSession) as PendingSession?
                ?: return
            // Runs before the duration and duplicate checks, so it happens even when nothing is
            // saved.
            dispatcher.update(SuspendBlock(2, null, 3))

            val wallClockDurationMs = pending.updatedAtMs - pending.startedAtMs
            // Example: startedAtMs 10000 and updatedAtMs 12500 give 2500, below 3000, so nothing
            // is saved.
            if (wallClockDurationMs < 3000L) {
                return
            }

            val startedAt = Instant.ofEpochMilli(pending.startedAtMs)
            val book = AppKey(pending.bookId)

            // Counts the stored sessions of this book that began at the same moment.
            val alreadyRecorded = Coroutines.performSuspending(
                { connection -> repository.countStartedAt(connection, book, startedAt) },
                repository.database,
                true,
                false
            ) as Number

            // A count above zero means this start is already stored, so a repeated run inserts no
            // duplicate.
            if (alreadyRecorded.toInt() > 0) {
                return
            }

            // Id 0L is passed for the new row; duration is wall-clock time, not the distance
            // between the two positions.
            val session = ListeningSession(
                0L,
                AppKey(pending.bookId),
                ChapterId(pending.startChapterId),
                startedAt,
                Instant.ofEpochMilli(pending.updatedAtMs),
                wallClockDurationMs,
                pending.startPositionMs,
                pending.endPositionMs,
                ChapterId(pending.endChapterId),
                4
            )

            repository.insert(session)

            Logger.log(
                "Finalized an interrupted listening session of ${wallClockDurationMs / 1000}s",
                null
            )
        } catch (error: CancellationException) {
            // Rethrowing keeps coroutine cancellation from being logged as a failure.
            throw error
        } catch (error: Throwable) {
            Logger.log(
                "Could not finalize the interrupted listening session",
                error
            )
        }
    }
}
