/*
 * Holds the value types that the listening statistics are built from and shown with. LinkEntry
 * carries one stored session, UsageEntry one library book, GroupSummary and StatsSummary the
 * computed results, and MonthValue one chart bar. PathUtils turns a stored location into a path,
 * which ValueSupplier applies to a usage's last file; Comparators supplies the date by which a
 * list of GroupSummary is ordered. StatsSummary.EMPTY is the all-zero result with empty lists,
 * usable before any data arrives.
 */
package unnamed

import android.net.Uri
import java.time.Instant
import java.time.LocalDate

/** A book or folder in the listening log, by the URI of its location; [key] is what its repository finds it by. */
data class SourceRef(@JvmField val location: String) {
    /**
     * key is copied from location at construction, so equal locations give equal keys. Because key
     * is declared in the body, it takes no part in the data class's equals, hashCode or copy.
     */
    @JvmField val key: String = location
}

/** A file (chapter) of a book, by its URI. */
data class FileRef(@JvmField val location: String)

/** What the statistics show of a book. */
data class EntryDetail(@JvmField val title: String)

/**
 * A logged stretch of listening in [source], from [start] to [end]: [durationMs] listened, ending at [positionMs] of
 * [endFile] (or [startFile]); [status] 2 marks the book finished.
 */
data class LinkEntry(
    @JvmField val source: SourceRef,
    @JvmField val status: Int?,
    @JvmField val startFile: FileRef,
    @JvmField val endFile: FileRef?,
    @JvmField val positionMs: Long,
    @JvmField val start: Instant,
    @JvmField val end: Instant,
    @JvmField val durationMs: Long,
    @JvmField val startPositionMs: Long = 0L,
) {
    companion object {
        /**
         * JvmStatic exposes copyOf to Java as a static method of LinkEntry; the copy is shallow
         * and equal to the original in every field, startPositionMs included.
         */
        @JvmStatic
        fun copyOf(link: LinkEntry) = link.copy()
    }
}

/** A book in the library as the statistics group it: [groupKey] joins the copies of one book. */
data class UsageEntry(
    @JvmField val source: SourceRef,
    @JvmField val groupKey: String,
    @JvmField val lastFile: FileRef?,
    @JvmField val totalMs: Long,
    @JvmField val completed: Boolean,
    @JvmField val detail: EntryDetail?,
)

/** A finished book in the statistics. */
data class GroupSummary(
    @JvmField val key: String,
    @JvmField val detail: EntryDetail?,
    @JvmField val listenedMs: Long,
    @JvmField val linkCount: Int,
    @JvmField val completedCount: Int?,
    @JvmField val firstDateText: String?,
    @JvmField val lastDate: LocalDate?,
    @JvmField val lastDateText: String?,
)

/** One bar of the twelve-month chart. */
data class MonthValue(@JvmField val ms: Long, @JvmField val label: String)

/** The listening statistics; [finishedBooks] and [startedBooks] count the finished and the listened book groups. */
data class StatsSummary(
    @JvmField val totalMs: Long,
    @JvmField val todayMs: Long,
    @JvmField val weekMs: Long,
    @JvmField val monthMs: Long,
    @JvmField val weekChange: Int?,
    @JvmField val firstDate: String?,
    @JvmField val finishedBooks: Int,
    @JvmField val startedBooks: Int,
    @JvmField val last12Months: List<MonthValue>,
    @JvmField val averageMs: Long,
    @JvmField val maxDailyMs: Long,
    @JvmField val maxDailyDate: String?,
    @JvmField val maxMonthlyMs: Long,
    @JvmField val maxMonthlyDate: String?,
    @JvmField val currentStreak: Int,
    @JvmField val longestStreak: Int,
    @JvmField val mostActiveDay: String?,
    @JvmField val summaries: List<GroupSummary>,
) {
    companion object {
        @JvmField
        val EMPTY = StatsSummary(0L, 0L, 0L, 0L, null, null, 0, 0, emptyList(), 0L, 0L, null, 0L, null, 0, 0, null, emptyList())
    }
}

object PathUtils {
    /** The path of a location: a file URI's path, or "/" + the path in a document id such as "primary:Books/A". */
    @JvmStatic
    fun toPath(location: String): String? {
        val uri = Uri.parse(location)
        return when (uri.scheme) {
            null, "file" -> uri.path
            "content" -> uri.lastPathSegment?.let { "/" + it.substringAfter(':') }
            else -> null
        }
    }
}

/** Merged lambdas () -> value; kind 27: the path of a usage's last file. */
class ValueSupplier(val kind: Int, val captured: Any?) : () -> Any? {
    override fun invoke(): Any? {
        // Any other kind fails with IllegalStateException rather than returning some other value.
        check(kind == 27) { "ValueSupplier kind $kind" }
        // lastFile!! throws NullPointerException for a usage with no last file. The result can
        // still be null when toPath does not know the location's scheme.
        return PathUtils.toPath((captured as UsageEntry).lastFile!!.location)
    }
}

/** Merged selector lambdas; kind 4: a finished book's last date (the statistics list the latest first). */
class Comparators(val kind: Int) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? {
        check(kind == 4) { "Comparators kind $kind" }
        // lastDate is nullable, so a comparator built on this selector has to accept null dates.
        return (item as GroupSummary).lastDate
    }
}

/** The player's play state. */
enum class PlaybackState { Playing, Paused }

/** The player's current item. */
class TrackInfo(@JvmField val item: Any?)
