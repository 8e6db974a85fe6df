package unnamed

/** A book or folder, by the URI of its location; [key] is what its repository finds it by. */
data class SourceRef(@JvmField val location: String) {
    @JvmField val key: String = location
}
