package unnamed

/** A chapter's id (its document URI). */
data class ChapterId(val value: String)
