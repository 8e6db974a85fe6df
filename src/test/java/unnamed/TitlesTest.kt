/*
 * Checks NumberWords.parseNumber on spelled-out numbers and TitleNumbering.adjustNumberedTitle,
 * which moves the last number in a title by an offset. The cases cover digits and words, trimming,
 * a floor of one, Long.MAX_VALUE, an override title, a zero offset and a title with no number.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** Number words and the renumbering of chapter titles. */
class TitlesTest {
    @Test
    fun parseNumberReadsOneToNinetyNineAndOneHundred() {
        // Surrounding spaces and capitals are ignored, and a hyphen joins tens and units.
        assertEquals(7, NumberWords.parseNumber(" Seven "))
        assertEquals(21, NumberWords.parseNumber("Twenty-One"))
        assertEquals(100, NumberWords.parseNumber("one hundred"))
        assertNull(NumberWords.parseNumber("ten-five"))
        assertNull(NumberWords.parseNumber("one hundred one"))
    }

    @Test
    fun digitTitlesShiftTheLastNumberAndNeverGoBelowOne() {
        assertEquals("Chapter 10", TitleNumbering.adjustNumberedTitle(1, " Chapter 9 ", null))
        // Only the last number moves: 3 - 5 = -2 is raised to 1, and "Part 2" and "(end)" stay.
        assertEquals("Part 2, Chapter 1 (end)", TitleNumbering.adjustNumberedTitle(-5, "Part 2, Chapter 3 (end)", null))
        // Adding 1 to Long.MAX_VALUE would overflow, so the title comes back unchanged.
        assertEquals("Vol 9223372036854775807", TitleNumbering.adjustNumberedTitle(1, "Vol 9223372036854775807", null))
    }

    @Test
    fun wordTitlesShiftTheLastNumberWordKeepingItsCase() {
        // A space-joined "Twenty One" becomes a hyphenated word in the title's capitals.
        assertEquals("Chapter Twenty-Two", TitleNumbering.adjustNumberedTitle(1, "Chapter Twenty One", null))
        // The double spaces around the number become single spaces.
        assertEquals("part eleven of it", TitleNumbering.adjustNumberedTitle(2, "part  nine  of it", null))
        // 100 + 20 = 120 is past the word range, so it is written in digits.
        assertEquals("Book 120", TitleNumbering.adjustNumberedTitle(20, "Book one hundred", null))
    }

    @Test
    fun overrideZeroOffsetAndTitlesWithoutANumberStay() {
        assertEquals("Mine", TitleNumbering.adjustNumberedTitle(3, "Chapter 1", "Mine"))
        // With offset 0 even the surrounding spaces stay, unlike the trimmed result in the first
        // digit case.
        assertEquals(" Chapter 1 ", TitleNumbering.adjustNumberedTitle(0, " Chapter 1 ", null))
        assertEquals("Prologue", TitleNumbering.adjustNumberedTitle(1, "Prologue", null))
    }
}
