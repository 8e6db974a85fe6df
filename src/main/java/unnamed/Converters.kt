/*
 * Converts column text to values and back: instants through Instant.parse and their ISO-8601
 * toString, mark lists as JSON with kotlinx.serialization, and book and chapter ids by wrapping
 * the text.
 */
package unnamed

import java.time.Instant
import kotlinx.serialization.json.Json

/** How the database stores the values that SQLite has no type for. */
class Converters {
    /** A chapter's marks as chapters2 keeps them: a JSON list of [Chapter]s. */
    fun toMarkList(text: String): List<Chapter> = Json.decodeFromString(text)

    companion object {
        @JvmStatic
        fun fromMarkList(marks: List<Chapter>): String = Json.encodeToString(marks)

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
