/*
 * Wraps a chapter id string; id returns value, so equality follows value alone.
 */
package unnamed

/** A chapter's id (its document URI); DocumentId is its name in the restore, with the URI as [id]. */
data class ChapterId(@JvmField val value: String) {
    val id: String get() = value
}

typealias DocumentId = ChapterId
