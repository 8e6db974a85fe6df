/*
 * Holds MP4 sample tables as four parallel mutable lists filled by track position, so one track's
 * entries share the same index in every list.
 */
package unnamed

/**
 * An MP4's sample tables per track (index = track id - 1, null where a track lacks the table), as the chapter reader needs them: chunk offsets (stco),
 * time scales (mdhd), run-length sample durations (stts) and sample-to-chunk entries (stsc).
 */
open class TrackTables {
    @JvmField val chunkOffsets = ArrayList<List<Long>?>()
    @JvmField val timeScales = ArrayList<Long?>()
    /**
     * A sample's start in time-scale units is the sum of earlier count × delta. For example, 100
     * samples of 1024 units at time scale 44100 span 102400 units, about 2.32 s.
     */
    @JvmField val sampleDurations = ArrayList<List<SampleDurationEntry>?>()
    @JvmField val sampleToChunk = ArrayList<List<SampleToChunkEntry>?>()
}

/** One stts run: [sampleCount] samples of [sampleDelta] time-scale units each. */
data class SampleDurationEntry(@JvmField val sampleCount: Long, @JvmField val sampleDelta: Long)

/** One stsc entry: from chunk [firstChunk] (1-based) on, [samplesPerChunk] samples per chunk. */
data class SampleToChunkEntry(@JvmField val firstChunk: Long, @JvmField val samplesPerChunk: Int)
