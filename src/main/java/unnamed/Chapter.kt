package unnamed

/** A chapter read from an MP4 text track: where it starts, in ms, and its title. */
data class Chapter(@JvmField val startMs: Long, @JvmField val title: String)
