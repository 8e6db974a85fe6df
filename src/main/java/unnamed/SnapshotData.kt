package unnamed

import kotlinx.serialization.Serializable

/** A snapshot of the library for backup and restore; [checksum] is the CRC32 of its JSON with this field 0. */
@Serializable
data class SnapshotData(
    val bookIds: List<String> = emptyList(),
    val generation: Long = 0L,
    val checksum: Long = 0L,
)
