package unnamed

import java.time.Instant

/** A row of book_character: one character of a book; [note] is its description, [position] its sortOrder. */
data class BookEntity(
    val id: Long,
    val bookId: AppKey,
    val name: String,
    val note: String,
    val position: Int,
    val createdAt: Instant,
    val updatedAt: Instant,
)
