package unnamed

import java.time.Instant

/** How the database stores the values that SQLite has no type for. */
class Converters {
    /** A chapter's marks as chapters2 keeps them: start times joined by commas. */
    fun toMarkList(text: String): List<Long> = text.split(",").filter { it.isNotEmpty() }.map { it.toLong() }

    companion object {
        @JvmStatic
        fun toInstant(text: String): Instant = Instant.parse(text)

        @JvmStatic
        fun fromInstant(instant: Instant): String = instant.toString()

        @JvmStatic
        fun toBookId(text: String): AppKey = AppKey(text)

        @JvmStatic
        fun toChapterId(text: String): ChapterId = ChapterId(text)
    }
}
