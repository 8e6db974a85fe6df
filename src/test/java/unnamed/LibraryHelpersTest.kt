/*
 * Calls ComposeUtils helpers with edge values and checks each result or the exact exception text;
 * the local failure helper returns the thrown exception so its type and message can be compared.
 * notifyFocusedRect gets a hand-built service, session and layout, and the sequence test drives a
 * hand-written suspending block.
 */
package unnamed

import java.io.File
import java.io.IOException
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.CoroutineContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

/** The library helpers merged into ComposeUtils: Guava checks and IntMath, OkHttp, TTML, Kotlin, file errors. */
class LibraryHelpersTest {
    /**
     * Returns what block throws; if block returns normally, the AssertionError raised is an Error
     * rather than an Exception, so it passes the catch and fails the test.
     */
    private fun failure(block: () -> Unit): Throwable = try {
        block()
        throw AssertionError("no failure")
    } catch (e: Exception) {
        e
    }

    @Test
    fun guavaChecksReportTheFirstBrokenRule() {
        ComposeUtils.checkPositionIndex(3, 3)
        assertEquals("index (4) must not be greater than size (3)", failure { ComposeUtils.checkPositionIndex(4, 3) }.message)
        // Start 2 and end 1 both fit size 5, so the broken rule reported is the end falling before
        // the start.
        assertEquals("end index (1) must not be less than start index (2)", failure { ComposeUtils.checkPositionIndexes(2, 1, 5) }.message)
        assertEquals("index (3) must be less than size (3)", failure { ComposeUtils.checkElementIndex(3, 3) }.message)
        // The negative size is reported before the index 0 is compared with it.
        assertEquals("negative size: -1", failure { ComposeUtils.checkElementIndex(0, -1) }.message)
        assertEquals("bad 7", failure { ComposeUtils.checkArgument(7, "bad %s", false) }.message)
        assertTrue(failure { ComposeUtils.checkState(false) } is IllegalStateException)
        assertEquals("The span value should be higher than 0", failure { ComposeUtils.gridItemSpan(0) }.message)
    }

    @Test
    fun intMathRoundsAndRefusesOverflow() {
        // Rounding is toward positive infinity: 7/2 = 3.5 gives 4, while -7/2 = -3.5 gives -3, not
        // -4.
        assertEquals(4, ComposeUtils.divideCeiling(7, 2))
        assertEquals(-3, ComposeUtils.divideCeiling(-7, 2))
        assertEquals(3, ComposeUtils.log2(8))
        assertTrue(failure { ComposeUtils.log2(6) } is ArithmeticException)
        assertEquals("x (0) must be > 0", failure { ComposeUtils.log2(0) }.message)
        // Int.MAX_VALUE + 1 would wrap to Int.MIN_VALUE; checkedAdd throws instead and names both
        // operands.
        assertEquals("overflow: checkedAdd(2147483647, 1)", failure { ComposeUtils.checkedAdd(Int.MAX_VALUE, 1) }.message)
    }

    @Test
    fun http2PaddingIsTakenOffTheLength() {
        // Flag 8 marks the frame padded, so the pad-length byte comes off first: 10 becomes 9, and
        // 3 bytes of padding leave 6.
        assertEquals(6, ComposeUtils.lengthWithoutPadding(10, 8, 3))
        assertEquals("PROTOCOL_ERROR padding 10 > remaining length 9", failure { ComposeUtils.lengthWithoutPadding(10, 8, 10) }.message)
    }

    @Test
    fun ttmlStylesChainInOrder() {
        val red = StyleSpec().apply { fontColor = 1 }
        val big = StyleSpec().apply { fontColor = 2; fontSize = 20f }
        val styles = mapOf("red" to red, "big" to big)
        assertSame(red, ComposeUtils.resolveStyle(null, arrayOf("red"), styles))
        // Chaining keeps a property already set, so red's colour 1 wins over big's 2, while the
        // size that red leaves unset comes from big's 20.
        val both = ComposeUtils.resolveStyle(null, arrayOf("red", "big"), styles)
        assertEquals(1, both.fontColor)
        assertEquals(20f, both.fontSize)
    }

    @Test
    fun appendElementTransformsOrAppendsAsText() {
        val out = StringBuilder()
        ComposeUtils.appendElement(out, 1, Callback1 { "<$it>" })
        ComposeUtils.appendElement(out, null, null)
        ComposeUtils.appendElement(out, 'c', null)
        ComposeUtils.appendElement(out, 2.5, null)
        // Traced: the callback turns 1 into <1>; with no callback, null, the char and the double
        // are appended as their own text.
        assertEquals("<1>nullc2.5", out.toString())
    }

    @Test
    fun inoperableFileNamesThePath() {
        val file = object : File(File.createTempFile("log", ".txt").path) {
            override fun getFreeSpace() = 4096L
        }
        val cause = IOException("disk")
        val error = ComposeUtils.inoperableFileException(file, cause)
        assertEquals("Inoperable file: canonical[${file.canonicalPath}] freeSpace[4096]", error.message)
        assertSame(cause, error.cause)
    }

    @Test
    fun sequenceIteratorRunsTheBlockUpToEachYield() {
        val steps = AtomicInteger()
        val block = object : LaunchBlock(0) {
            override suspend fun run(receiver: Any?): Any? {
                val scope = receiver as SequenceIterator
                steps.incrementAndGet()
                scope.yield("a")
                steps.incrementAndGet()
                scope.yield("b")
                return Unit
            }
        }
        val iterator = ComposeUtils.iteratorOf(block)
        // Creating the iterator runs nothing; the block starts only when the first value is asked
        // for.
        assertEquals(0, steps.get())
        assertEquals("a", iterator.next())
        assertEquals(1, steps.get())
        // What remains resumes after the first yield and ends when run returns, giving only b.
        assertEquals(listOf("b"), iterator.asSequence().toList())
    }

    @Test
    fun extremeLineValueSkipsMissingLines() {
        val lines = arrayOf(LineKey(), LineKey(), LineKey())
        val values = mapOf(lines[0] to 5f, lines[2] to 7f)
        val source = object : AlignmentSource {
            override fun valueOf(line: LineKey, default: Float) = values[line] ?: default
        }
        // true asks for the largest value and false for the smallest; the smallest is 5, not 0, so
        // the unmapped middle line is not counted at the default.
        assertEquals(7f, ComposeUtils.extremeLineValue(source, true, lines, 0f))
        assertEquals(5f, ComposeUtils.extremeLineValue(source, false, lines, 0f))
        assertEquals(-1f, ComposeUtils.extremeLineValue(source, false, arrayOf(LineKey()), -1f))
    }

    @Test
    fun frameClockComesFromTheContext() {
        assertTrue(failure { ComposeUtils.frameClock(EmptyCoroutineCtx.INSTANCE) }.message!!.startsWith("A MonotonicFrameClock is not available"))
        val clock = object : FrameClock {}
        assertSame(clock, ComposeUtils.frameClock(CoroutineCtx(clock as CoroutineContext)))
    }

    @Test
    fun focusedRectGoesToTheCurrentSessionOnly() {
        val service = InputService(PlatformInput())
        val session = InputSession(service)
        val layout = LayoutHolder(TextLayout(LayoutInput("abc")), 10f, 20f)
        // The selection packs start in the high 32 bits and end in the low 32: both are 3, a
        // collapsed cursor after the third character.
        val value = EditorValue("abc", (3L shl 32) or 3L)
        ComposeUtils.notifyFocusedRect(value, TextDelegate(null, null, null), layout, LayoutCoords(100f, 50f), session, true, object : OffsetMapper {})
        assertEquals(null, service.platform.focusedRect)
        service.current.set(session)
        ComposeUtils.notifyFocusedRect(value, TextDelegate(null, null, null), layout, LayoutCoords(100f, 50f), session, true, object : OffsetMapper {})
        // the cursor after the text sits on the last character: x 20..30, moved by (100, 50)
        assertEquals(RectF4(120f, 50f, 130f, 70f), service.platform.focusedRect)
        // empty text: a box 1 wide, one line of the style's 16 sp at 2 px per sp tall
        val empty = LayoutHolder(TextLayout(LayoutInput("")), 10f, 20f)
        ComposeUtils.notifyFocusedRect(EditorValue("", 0L), TextDelegate(TextAppearance(16f), DensityInfo(2f, 1f), null), empty,
            LayoutCoords(100f, 50f), session, true, object : OffsetMapper {})
        assertEquals(RectF4(100f, 50f, 101f, 82f), service.platform.focusedRect)
    }

    @Test
    fun playArrowIconIsBuiltOnceAsATriangle() {
        val icon = ComposeUtils.playArrowIcon()
        assertSame(icon, ComposeUtils.playArrowIcon())
        assertEquals("Filled.PlayArrow", icon.name)
        // From (8, 5) the path goes 14 down to (8, 19), then 11 right and 7 up to (19, 12), then
        // closes back: a triangle.
        assertEquals(listOf(PathMoveTo(8f, 5f), PathRelVerticalLine(14f), PathRelLine(11f, -7f), PathClose), icon.nodes)
    }
}
