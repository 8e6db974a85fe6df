/*
 * Round-trips the app's DTOs through Json with their generated serializers, checking which fields
 * are written, which may be left out when reading and which must be present.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** The app's generated serializers and @Serializable classes, run by the real kotlinx.serialization Json. */
class SerializationTest {
    @Suppress("UNCHECKED_CAST")
    private fun <T> decode(serializer: KSerializer<*>, text: String) = Json.decodeFromString(serializer, text) as T

    @Test
    fun chapterDtoLeavesDefaultOptionalsOutAndReadsThemBack() {
        val marks = listOf(Chapter(0L, ""), Chapter(30_000L, "B"))
        val chapter = ChapterDto("c1", null, 60_000L, 5L, marks, "", 0L)
        val text = Json.encodeToString(ChapterDtoSerializer.INSTANCE, chapter)
        // There is no relName or fileSize in the expected text, because fields at their default
        // are left out, while the null name is still written.
        assertEquals("""{"id":"c1","name":null,"duration":60000,"fileLastModifiedEpochMillis":5,""" +
            """"markData":[{"startMs":0,"title":""},{"startMs":30000,"title":"B"}]}""", text)
        // dropLast(1) removes the closing brace, so the two optional fields are appended inside
        // the same object.
        val sized = decode<ChapterDto>(ChapterDtoSerializer.INSTANCE, text.dropLast(1) + ""","relName":"a/b.mp3","fileSize":9}""")
        assertEquals(marks, sized.markData)
        assertEquals("a/b.mp3" to 9L, sized.relName to sized.fileSize)
        // Required fields such as duration are missing here, so decoding throws instead of filling
        // in values.
        assertThrows(MissingFieldException::class.java) { decode<ChapterDto>(ChapterDtoSerializer.INSTANCE, """{"id":"c1","name":null}""") }
    }

    @Test
    fun pauseWithRewindNeedsItsRewind() {
        assertEquals(PauseWithRewind(3_000L), decode<PauseWithRewind>(PauseWithRewindSerializer.INSTANCE, """{"rewindMs":3000}"""))
        assertThrows(MissingFieldException::class.java) { decode<PauseWithRewind>(PauseWithRewindSerializer.INSTANCE, "{}") }
    }
}
