package unnamed

/** A book's id: the URI of its document tree or file ([uri]). */
data class AppKey(val value: String) {
    val uri: String get() = value
}
