/*
 * Defines the JSON shape of a library backup: SnapshotData holds one list per table, each of a
 * serializable row class, plus the format generation and a checksum. Every field of SnapshotData
 * has a default, so a backup missing a key still decodes with an empty list or 0. The row classes
 * have no defaults, so each of their keys must be present. Chapters are encoded through
 * ChapterDtoSerializer, which is named on the list's element type.
 */
package unnamed

import kotlinx.serialization.Serializable

/**
 * A snapshot of the library for backup and restore; [checksum] is the CRC32 of its JSON with this field 0.
 * [ids] are the ids of books removed from the library (never restored); [bookIds] the books it had; [generation] the
 * version of the snapshot's format ([GENERATION] for the ones this app writes); [sessions] the listening sessions.
 */
@Serializable
data class SnapshotData(
    val bookIds: List<String> = emptyList(),
    val generation: Long = 0L,
    val checksum: Long = 0L,
    val documents: List<SnapshotBook> = emptyList(),
    val aliases: List<SnapshotBookmark> = emptyList(),
    val changes: List<SnapshotCharacter> = emptyList(),
    val grants: List<SnapshotSearchTerm> = emptyList(),
    val pathLinks: List<SnapshotPathLink> = emptyList(),
    val positions: List<SnapshotPosition> = emptyList(),
    val files: List<@Serializable(with = ChapterDtoSerializer::class) SnapshotChapter> = emptyList(),
    val ids: List<String> = emptyList(),
    val tags: List<String> = emptyList(),
    val sessions: List<BackupSession> = emptyList(),
) {
    /**
     * generation defaults to 0, so a snapshot without it reads as format 0, below GENERATION;
     * checksum also defaults to 0, the value it holds while the CRC32 is computed.
     */
    companion object {
        /** The snapshot format this app writes; a backup of a later one was made by a newer version. */
        const val GENERATION = 1L
    }
}

/** A book row (table book); [progress] is its speed, [fileSize] its position, the last six its optional details. */
@Serializable
data class SnapshotBook(
    val id: String, val progress: Float, val finished: Boolean, val favorite: Boolean, val addedAt: Long,
    val title: String, val author: String?, val lastOpenedAt: Long, val chapterIds: List<String>, val currentChapterId: String,
    val fileSize: Long, val filePath: String?, val rating: Float?, val format: String?, val language: String?,
    val publisher: String?, val description: String?, val pageCount: String?,
)

/** A bookmark (table bookmark2). */
@Serializable
data class SnapshotBookmark(
    val id: String, val bookId: String, val chapterId: String, val position: Long, val text: String?, val createdAt: Long,
    val note: String?,
)

/** A book character (table book_character): [path] is its description, [count] its sort order. */
@Serializable
data class SnapshotCharacter(
    val id: Long, val bookId: String, val name: String, val path: String, val count: Int, val createdAt: Long, val updatedAt: Long,
)

/** A search term of a book (table chapter_search). */
@Serializable
data class SnapshotSearchTerm(val id: Long, val term: String, val bookId: String, val weight: Int)

/** A folder path linked to a book (table path_link). */
@Serializable
data class SnapshotPathLink(val bookId: String, val path: String)

/** A reading position event of a book (table position). */
@Serializable
data class SnapshotPosition(
    val bookId: String, val bookmarkId: String?, val chapterId: String, val page: Long, val eventText: String, val createdAt: Long,
)

/** A chapter (table chapters2), as ChapterDto (ChapterDtoSerializer) holds it. */
typealias SnapshotChapter = ChapterDto
