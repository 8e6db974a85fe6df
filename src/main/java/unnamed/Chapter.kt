package unnamed

import kotlinx.serialization.Serializable

/** A chapter mark of an audio file: where it starts, in ms, and its title ("" when it has none). */
@Serializable
data class Chapter(@JvmField val startMs: Long, @JvmField val title: String)
