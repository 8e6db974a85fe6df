/*
 * Row types for the book, chapter, bookmark, position, path-link and character tables, plus
 * aliases that name them as a restore or sync sees them. Mask-driven copyDefault helpers rebuild a
 * row from a given one, keeping each field whose bit is set. EntryKeys drops ids so that two rows
 * with the same content compare equal. PathLinkMapper turns a snapshot's path link into its
 * entity.
 */
package unnamed

import java.io.File
import java.time.Instant
import java.util.UUID

/**
 * A row of book (Book in the restore, StoredRoot in a sync): [favorite] is the flag a sync calls [pinned];
 * [isAvailable] tells whether the library scan still finds its files; [updatedAt] is when it was last played.
 */
data class BookSearchEntity(
    val id: AppKey,
    val speed: Float,
    val isFinished: Boolean,
    val favorite: Boolean,
    val addedAt: Instant,
    val title: String,
    val author: String?,
    val lastPlayedAt: Instant,
    val chapters: List<ChapterId>,
    val currentChapter: ChapterId,
    val position: Long,
    val file: File?,
    val volume: Float?,
    val narrator: String?,
    val series: String?,
    val description: String?,
    val cover: String?,
    val year: String?,
    val isAvailable: Boolean = true,
) {
    /**
     * pinned, updatedAt and key read favorite, lastPlayedAt and id, so they change only through
     * those fields and copy.
     */
    val pinned: Boolean get() = favorite
    val updatedAt: Instant get() = lastPlayedAt
    val key: AppKey get() = id

    companion object {
        /** The copy that takes each argument whose mask bit (the field's place, id being 0) is clear; a set bit keeps the field. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun copyDefault(
            root: BookSearchEntity, speed: Float, isFinished: Boolean, favorite: Boolean, addedAt: Any?, title: Any?, author: Any?,
            lastPlayedAt: Any?, chapters: Any?, position: Long, file: Any?, volume: Float, narrator: Any?, series: Any?,
            description: Any?, cover: Any?, year: Any?, mask: Int,
        ): BookSearchEntity {
            // pick tests one mask bit: with mask 6 (bits 1 and 2), speed and isFinished come from
            // root and every other listed field comes from the arguments. id, currentChapter and
            // isAvailable are not passed to copy, so they always come from root.
            fun <T> pick(bit: Int, kept: T, given: Any?): T = if (mask and (1 shl bit) != 0) kept else given as T
            return root.copy(
                speed = pick(1, root.speed, speed), isFinished = pick(2, root.isFinished, isFinished),
                favorite = pick(3, root.favorite, favorite), addedAt = pick(4, root.addedAt, addedAt), title = pick(5, root.title, title),
                author = pick(6, root.author, author), lastPlayedAt = pick(7, root.lastPlayedAt, lastPlayedAt),
                chapters = pick(8, root.chapters, chapters), position = pick(10, root.position, position), file = pick(11, root.file, file),
                volume = pick(12, root.volume, volume), narrator = pick(13, root.narrator, narrator), series = pick(14, root.series, series),
                description = pick(15, root.description, description), cover = pick(16, root.cover, cover), year = pick(17, root.year, year),
            )
        }
    }
}

/**
 * These aliases are one type under other names: StoredRoot and Book are BookSearchEntity, so
 * changing its fields changes all three.
 */
typealias StoredRoot = BookSearchEntity

typealias Book = BookSearchEntity

typealias ProviderFile = ChapterEntity

typealias AliasEntry = PathLinkEntity

typealias RecordEntry = PositionEntity

/** A book character as a synced change: the book_character row; a null [id] takes a new one. */
data class ChangeEntry(
    val id: Long?,
    val bookId: AppKey,
    val name: String,
    val note: String,
    val position: Int,
    val createdAt: Instant,
    val updatedAt: Instant,
) {
    companion object {
        /** The copy whose id is [id] unless mask bit 0 keeps it; the other slots are kept (bits 1 to 6). */
        @JvmStatic
        fun copyDefault(entry: ChangeEntry, id: Long?, name: Any?, position: Int, note: Any?, mask: Int) =
            if (mask and 1 != 0) entry else entry.copy(id = id)
    }
}

/** The keys that tell stored rows from new ones: a row's values without its id. */
object EntryKeys {
    /**
     * Links compare by source and start only, so two links that differ in any other field share a
     * key.
     */
    fun linkKey(link: LinkEntry): Any = link.source to link.start

    /**
     * Blanking the id makes data-class equality cover every other field: two characters that
     * differ only in id give equal keys, while a different createdAt gives a different key.
     */
    fun changeKey(change: ChangeEntry): Any = change.copy(id = null)

    /**
     * As with changes, the id is nulled, so a stored position with id 12 and a new one with a null
     * id match when their other fields agree.
     */
    fun recordKey(record: RecordEntry): Any = record.copy(id = null)
}

data class BookmarkId(@JvmField val value: UUID)

/** A row of bookmark2. */
data class BookmarkEntity(
    val bookId: AppKey,
    val chapterId: ChapterId,
    val time: Long,
    val title: String?,
    val addedAt: Instant,
    val note: String?,
    val id: BookmarkId,
)

/** A row of chapters2; the restore matches files by their [size], the duration. */
data class ChapterEntity(
    val id: ChapterId,
    val name: String?,
    val duration: Long,
    val fileLastModified: Instant,
    val markData: List<Chapter>,
    val fileSize: Long,
) {
    /**
     * documentId is the chapter id itself, and size returns duration, not fileSize.
     */
    val documentId: DocumentId get() = id
    val size: Long get() = duration
}

/** A row of chapter_search. */
data class ChapterSearchEntity(val id: Long, val term: String, val bookId: String, val weight: Int)

/** A row of path_link. */
data class PathLinkEntity(val bookId: AppKey, val path: String)

/** A row of position; the database gives it its id. */
data class PositionEntity(
    val id: Long?,
    val localBookId: AppKey,
    val bookmarkId: String?,
    val chapterId: ChapterId,
    val page: Long,
    val eventText: String,
    val createdAt: Instant,
) {
    /**
     * A set bit 0 returns the very record given, not a copy; a clear bit copies it with the new
     * id, which may be null.
     */
    companion object {
        /** The copy whose id is [id] unless mask bit 0 keeps it; the other slots are kept. */
        @JvmStatic
        fun copyDefault(record: PositionEntity, id: Long?, mask: Int) = if (mask and 1 != 0) record else record.copy(id = id)
    }
}

object PathLinkMapper {
    /**
     * Wraps the snapshot's bookId in an AppKey and keeps the path unchanged.
     */
    fun toEntity(row: SnapshotPathLink) = PathLinkEntity(AppKey(row.bookId), row.path)
}
