/*
 * Checks DispatchLambda, one class built from two captured values and a selector number, whose
 * dispatch call runs the body that number picks. Each test builds the captured objects, calls
 * dispatch with the argument that body expects, and inspects what changed. That can be state
 * values, recorded calls, drawn operations, or the registrations that a returned DisposableResult
 * undoes. packed builds the two-float Long used for sizes, and state wraps a value in a
 * MutableValueState.
 */
package unnamed

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** DispatchLambda's merged Function1 bodies: settings, licenses, sizes, drawing and the effects' undo on dispose. */
@RunWith(RobolectricTestRunner::class)
class DispatchTest {
    /**
     * The raw float bits of x fill the high 32 bits and those of y the low 32. Masking y stops a
     * negative y's sign extension from overwriting x's half.
     */
    private fun packed(x: Float, y: Float) = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
    private fun state(value: Any?) = MutableValueState(value, null)

    @Test
    fun licenseTextOpensTheDialogElseItsUrlOpens() {
        val dialog = state(null)
        val opened = ArrayList<String>()
        val withText = LicenseItem("a", listOf(LibraryLicense("MIT", "https://m", "line1\nline2")))
        DispatchLambda(dialog, UrlOpener { opened.add(it) }, 2).dispatch(withText)
        assertSame(withText, dialog.value)
        DispatchLambda(dialog, UrlOpener { opened.add(it) }, 2)
            .dispatch(LicenseItem("b", listOf(LibraryLicense("X", "https://x", " "))))
        DispatchLambda(dialog, UrlOpener { error("no browser") }, 2)
            .dispatch(LicenseItem("c", listOf(LibraryLicense("Y", "https://y", null))))
        assertEquals(listOf("https://x"), opened)
    }

    @Test
    fun sliderAndSizeAndFrameValuesReachTheirStates() {
        val flag = state(false)
        val value = state(0f)
        // Selector 3 stores the slider value and also sets the flag to true.
        DispatchLambda(flag, value, 3).dispatch(0.5f)
        assertEquals(listOf(true, 0.5f), listOf(flag.value, value.value))
        val size = state(PackedSize(packed(0f, 0f)))
        // Selector 5 scales the size by the factor in the first state: 100×50 times 2 gives
        // 200×100, compared as packed bits.
        DispatchLambda(state(2f), size, 5).dispatch(PackedSize(packed(100f, 50f)))
        assertEquals(packed(200f, 100f), (size.value as PackedSize).packedValue)
        val sent = ArrayList<Any?>()
        val holder = FloatHolder().apply { this.value = 3f }
        // The holder's 3f is sent to the consumer and the holder is then reset to 0f. The 7L
        // argument does not appear in what is sent.
        DispatchLambda(holder, object : ValueConsumer { override fun invoke(value: Any?) = sent.add(value) }, 16).dispatch(7L)
        assertEquals(listOf(3f, 0f), listOf(sent.single(), holder.value))
    }

    @Test
    fun drawWithCacheDrawsTheShapeOutlineBehindTheContent() {
        val shape = Shape { _, _, _ -> pi1() }
        // The shape answers with the outline pi1(), and the supplier gives the colour 0xFF00FF00.
        // The cache scope is 10×10, and the DrawResult's onDraw is then run on a je2 scope of the
        // same size.
        val result = DispatchLambda(shape, Supplier { 0xFF00FF00L }, 6).dispatch(CacheDrawScope(CacheParams(packed(10f, 10f)))) as DrawResult
        val scope = je2(packed(10f, 10f), 1f, LayoutDirection.Ltr)
        (result.onDraw as ValueConsumer).invoke(scope)
        // The outline is drawn first, in the supplied colour, and the content is drawn over it.
        assertEquals(listOf("outline ff00ff00", "content"), scope.drawn)
    }

    @Test
    fun timePickerSelectorDrawsInLayers() {
        val scope = je2(packed(256f, 256f), 1f, LayoutDirection.Ltr)
        DispatchLambda(ArcSpec(200f, AnimatedValue(0f)), ColorSpec(0xFF0000FFL, 0xFFFFFFFFL), 9).dispatch(scope)
        // Only each operation's name before the first space is compared, so the order of layers is
        // checked without fixing coordinates. The third operation, a circle, must end with
        // blend=11.
        assertEquals(listOf("circle", "content", "circle", "line", "circle", "circle"), scope.drawn.map { it.substringBefore(' ') })
        assertTrue(scope.drawn[2].endsWith("blend=11"))
    }

    @Test
    fun effectsUndoWhatTheyDidOnDispose() {
        val parent = Registry()
        val child = Registry()
        (DispatchLambda(parent, child, 11).dispatch(null) as DisposableResult).let {
            // Selector 11 adds the child to the parent's children, and disposing its result
            // removes it again.
            assertEquals(listOf(child), parent.children.toList())
            it.dispose()
        }
        val updates = ArrayList<Registry>()
        val subscriber = Subscriber { updates.add(it) }
        (DispatchLambda(parent, subscriber, 15).dispatch(null) as DisposableResult).let {
            val scope = CoroutineScope(Dispatchers.Unconfined)
            // Running the parent through selector 10 in an unconfined scope notifies the
            // subscriber registered just before, exactly once.
            DispatchLambda(scope, parent, 10).dispatch(null)
            assertEquals(listOf(parent), updates)
            it.dispose()
        }
        // The two disposals together leave the parent with no children and no subscribers.
        assertTrue(parent.children.isEmpty() && parent.subscribers.isEmpty())
        val press = state("press")
        val sink = ErrorSink()
        val released = ArrayList<Any?>()
        // The collector runs on Dispatchers.Unconfined, so it is already collecting when dispose
        // releases the press and sees exactly that one value.
        val collector = CoroutineScope(Dispatchers.Unconfined).launch { sink.repository.collect { released.add(it) } }
        (DispatchLambda(press, sink, 7).dispatch(null) as DisposableResult).dispose()
        collector.cancel()
        assertEquals(listOf("press"), released)
        // Dispose also clears the press state to null.
        assertNull(press.value)
        var closed = 0
        DispatchLambda(BooleanSource { true }, null, 8).dispatch(Closer { closed++ })
        DispatchLambda(BooleanSource { true }, BooleanSource { false }, 8).dispatch(Closer { closed++ })
        // Across the two dispatches the closer runs exactly once: once with no second source, and
        // once with a second source that answers false.
        assertEquals(1, closed)
        val bound = ArrayList<String>()
        val binder = object : ViewBinder {
            override fun bind(view: View) { bound.add("bind") }
            override fun unbind(view: View) { bound.add("unbind") }
        }
        (DispatchLambda(binder, View(RuntimeEnvironment.getApplication()), 18).dispatch(null) as DisposableResult).dispose()
        // The view is bound during dispatch and unbound on dispose, in that order.
        assertEquals(listOf("bind", "unbind"), bound)
    }

    @Test
    fun callbacksOnTheAttachingThreadRunAtOnceOthersInTheScope() {
        val source = ThreadedSource()
        val scope = CoroutineScope(Dispatchers.Unconfined)
        val removal = DispatchLambda(source, scope, 13).dispatch(null) as DisposableResult
        val threads = ArrayList<String>()
        source.emit(BooleanSource { threads.add(Thread.currentThread().name) })
        Thread { source.emit(BooleanSource { threads.add("other") }) }.apply { start(); join() }
        // A callback emitted on the attaching thread runs at once on that thread. One emitted from
        // another thread has also run by the time join returns.
        assertEquals(listOf(Thread.currentThread().name, "other"), threads)
        removal.dispose()
        source.emit(BooleanSource { threads.add("late") })
        // After removal.dispose() further emissions are ignored, so the late callback never runs.
        assertEquals(2, threads.size)
    }
}
