package unnamed

/** A book's id. */
data class AppKey(val value: String)
