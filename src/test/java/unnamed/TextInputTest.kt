/*
 * Checks how CursorAnchorUpdater reports the cursor to the input method and how SmartSelectionHost
 * widens a selection. A shadow InputMethodManager treats every view as active and records the last
 * CursorAnchorInfo it is given, so the first test can read back what was sent. That test fills in
 * the updater's text value, layout, viewport and cursor bounds, marks it pending and calls
 * updateCursorAnchorInfo2. The second test supplies a classifier with a fixed answer and checks
 * that the returned range is also cached.
 */
package unnamed

import android.app.Activity
import android.view.View
import android.view.inputmethod.CursorAnchorInfo
import android.view.inputmethod.InputMethodManager
import android.view.textclassifier.TextClassification
import android.view.textclassifier.TextClassifier
import android.view.textclassifier.TextSelection
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowInputMethodManager

/** Text input: cursor-anchor info for the input method, smart selection through a TextClassifier. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [TextInputTest.ActiveInputMethod::class])
class TextInputTest {
    /** An input method that is active for every view and keeps the last cursor-anchor info. */
    @Implements(InputMethodManager::class)
    class ActiveInputMethod : ShadowInputMethodManager() {
        /**
         * Answering true for any view means the test's plain View, which never takes focus, still
         * counts as served by the input method.
         */
        @Implementation
        override fun isActive(view: View) = true

        /**
         * Replaces the platform method, so the info goes to no input method and is only kept for
         * the test to read.
         */
        @Implementation
        fun updateCursorAnchorInfo(view: View, info: CursorAnchorInfo) {
            last = info
        }

        companion object {
            /**
             * Kept in the companion because the test never holds the shadow instance; it is null
             * until an update arrives, so the !! below fails at once if none did.
             */
            var last: CursorAnchorInfo? = null
        }
    }

    @Test
    fun cursorAnchorInfoReachesTheInputMethod() {
        val view = View(Robolectric.buildActivity(Activity::class.java).setup().get())
        val updater = CursorAnchorUpdater(PlatformHost(), InputMethodHolder(view))
        val text = "hello\nworld"
        // A collapsed selection at offset 8 of "hello\nworld", between the "o" and "r" of "world",
        // so selectionStart is expected to be 8.
        updater.textFieldValue = SavedValue(AnnotatedText(text), RangePacker.pack(8, 8), null)
        updater.textLayoutInfo = object : OffsetMapper {}
        updater.textLayout = LayoutResult(text, ParagraphSet(text, 10f, 20f), 50, 40)
        updater.viewportRect = Bounds(0f, 0f, 50f, 40f)
        updater.cursorRect = Bounds(5f, 7f, 55f, 47f)
        updater.showInsertionMarker = true
        updater.isPending = true
        updater.updateCursorAnchorInfo2()
        val info = ActiveInputMethod.last!!
        assertEquals(8, info.selectionStart)
        assertEquals(20f, info.insertionMarkerHorizontal, 0f)
        assertEquals(40f, info.insertionMarkerBottom, 0f)
        // Exactly FLAG_HAS_VISIBLE_REGION: the marker is expected to be visible, with neither the
        // right-to-left flag nor the invisible-region flag set.
        assertEquals(CursorAnchorInfo.FLAG_HAS_VISIBLE_REGION, info.insertionMarkerFlags)
        val values = FloatArray(9).also { info.matrix.getValues(it) }
        // values[2] is the matrix's translate-x entry; -5 is the negative of the cursor
        // rectangle's left edge, 5.
        assertEquals(-5f, values[2], 0f)
        assertFalse(updater.isPending)
    }

    @Test
    fun suggestedSelectionIsReturnedAndCachedWithItsClassification() = runBlocking {
        val classification = TextClassification.Builder().setText("call 555 1234").build()
        val classifier = object : TextClassifier {
            // Ignores the request and always answers 5..13, which runs from "555" to the end of
            // "call 555 1234"; the requested 5..8 covers only "555".
            override fun suggestSelection(request: TextSelection.Request): TextSelection =
                TextSelection.Builder(5, 13).setTextClassification(classification).build()
        }
        val host = SmartSelectionHost()
        val range = host.classifySelection("call 555 1234", SelectionRange(5, 8), classifier)
        assertEquals(SelectionRange(5, 13), range)
        val cached = host.cachedResult.value as ClassificationResult
        assertEquals(range, cached.range)
        assertEquals(classification, cached.classification)
    }
}
