package unnamed

/** A chapter's id. */
data class ChapterId(val value: String)
