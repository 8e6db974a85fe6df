package unnamed

import java.io.File
import java.time.Instant
import java.util.UUID

/** A row of book. */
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
)

data class BookmarkId(val value: UUID)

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

/** A row of chapters2. */
data class ChapterEntity(
    val id: ChapterId,
    val name: String?,
    val duration: Long,
    val fileLastModified: Instant,
    val markData: List<Long>,
    val fileSize: Long,
)

/** A row of chapter_search. */
data class ChapterSearchEntity(val id: Long, val term: String, val bookId: String, val weight: Int)

/** A row of path_link. */
data class PathLinkEntity(val bookId: AppKey, val path: String)

/** A row of position. */
data class PositionEntity(
    val id: Long,
    val localBookId: AppKey,
    val bookmarkId: String?,
    val chapterId: ChapterId,
    val page: Long,
    val eventText: String,
    val createdAt: Instant,
)

object PathLinkMapper {
    fun toEntity(row: SnapshotPathLink) = PathLinkEntity(AppKey(row.bookId), row.path)
}
