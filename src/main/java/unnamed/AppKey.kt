package unnamed

/** A book's id: the URI of its document tree or file ([uri]). */
data class AppKey(val value: String) : java.io.Serializable {
    /** The same id (SessionFinalizer keys its rows by the pending session's book). */
    constructor(key: AppKey) : this(key.value)

    val uri: String get() = value
}
