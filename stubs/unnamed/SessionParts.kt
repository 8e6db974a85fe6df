// Stands in for media3-session's package-private session internals that MediaItemFetcher's lambdas run on (their
// classes can't be reached from outside androidx.media3.session): the session implementation (SessionItem),
// its binder stub (SessionStub), a controller (ControllerRecord), a request's items (RequestResult), a timed
// result (FetchResult) with its error (ErrorInfo), the lambda shapes (ResultMapper, a Guava Function, and
// SessionTask), and media3's Log.w (LogUtil).
package unnamed

import android.os.Bundle
import android.os.SystemClock
import androidx.media3.common.MediaItem
import androidx.media3.common.Player

/** A session's implementation: it owns the player. */
class SessionItem(val player: Player)

class ControllerRecord(val packageName: String)

/** Items to play, where to start, and at what position. */
data class RequestResult(val items: List<MediaItem>, val startIndex: Int, val startPositionMs: Long)

class ErrorInfo(val message: String, val code: Int, val extras: Bundle)

/** A result with its code (0 = success, negative = error), time, session, error, value and value type. */
class FetchResult(
    val resultCode: Int,
    val completionTimeMs: Long,
    val session: SessionItem,
    val error: ErrorInfo?,
    val value: Any?,
    val valueType: Int,
)

interface ResultMapper : com.google.common.base.Function<Any?, Any?>

interface SessionTask {
    fun bindItem(fetcher: SessionStub, state: ControllerRecord, index: Int): Any?
}

/** The session's stub: answers a controller with the session player's current items. */
class SessionStub {
    fun handle(controller: ControllerRecord, session: SessionItem): Any? {
        val player = session.player
        val items = (0 until player.mediaItemCount).map { player.getMediaItemAt(it) }
        return wrapResult(session, RequestResult(items, player.currentMediaItemIndex, player.currentPosition))
    }

    companion object {
        /** A successful result carrying the items (value type 2). */
        @JvmStatic
        fun wrapResult(session: SessionItem, result: RequestResult): FetchResult =
            FetchResult(0, SystemClock.elapsedRealtime(), session, null, result, 2)
    }
}

object LogUtil {
    @JvmStatic
    fun warn(tag: String, message: String, error: Throwable?) = androidx.media3.common.util.Log.w(tag, message, error)

    /** The same, under the logger's own tag. */
    @JvmStatic
    fun warn(message: String, error: Throwable?) = warn("LogUtil", message, error)
}
