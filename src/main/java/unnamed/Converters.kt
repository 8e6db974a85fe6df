package unnamed

import java.time.Instant

/** How the database stores the values that SQLite has no type for. */
class Converters {
    companion object {
        @JvmStatic
        fun toInstant(text: String): Instant = Instant.parse(text)

        @JvmStatic
        fun fromInstant(instant: Instant): String = instant.toString()
    }
}
