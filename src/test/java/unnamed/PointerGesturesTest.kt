/*
 * Tests gesture coroutines on Events, a fake pointer scope whose events are queued beforehand on a
 * channel, so each gesture reads them in order with no real input. gesture starts a block with
 * that scope as its receiver and resumes the caller with the block's result or exception. Under
 * withTimeout the fake has no clock: a wait with nothing queued times out at once, so long-press
 * timeouts fire without delay. The selection test uses its own scope over a deque, and the fling
 * test checks the velocity left after one scroll.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.IntSize
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.startCoroutine
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Runs a restricted pointer-input block on [events]. */
suspend fun gesture(events: AwaitPointerEventScope, block: suspend AwaitPointerEventScope.() -> Unit) =
    suspendCoroutine { outer -> block.startCoroutine(events, Continuation(EmptyCoroutineContext) { outer.resumeWith(it) }) }

/** Pointer input: long-press tracking, drag, tap and press, the tooltip's long press, the fling. */
@RunWith(RobolectricTestRunner::class)
class PointerGesturesTest {
    /** A pointer-input scope fed from a channel of events. */
    class Events : AwaitPointerEventScope {
        /**
         * With unlimited capacity, trySend in send always succeeds, so events can be queued before
         * the gesture starts.
         */
        val channel = Channel<PointerEvent>(Channel.UNLIMITED)
        override val size = IntSize(100, 100)
        override var currentEvent = PointerEvent(emptyList())
        override val viewConfiguration = object : ViewConfiguration {
            override val longPressTimeoutMillis = 50L
            override val doubleTapTimeoutMillis = 300L
            override val doubleTapMinTimeMillis = 40L
            // The touch slop of 1 px is what the drag's first reported move is reduced by.
            override val touchSlop = 1f
        }
        override val density = 1f
        override val fontScale = 1f

        /** The test clock: under a timeout, a wait with no event queued lasts until the timeout is over. */
        private var timeout: Long? = null

        override suspend fun awaitPointerEvent(pass: PointerEventPass): PointerEvent {
            val left = timeout
            // Outside a timeout the read waits for the next event. Inside one it takes only an
            // event already queued and otherwise throws the timeout exception carrying the timeout
            // value.
            val event = if (left == null) channel.receive()
            else channel.tryReceive().getOrNull() ?: throw PointerEventTimeoutCancellationException(left)
            return event.also { currentEvent = it }
        }

        override suspend fun <T> withTimeout(timeMillis: Long, block: suspend AwaitPointerEventScope.() -> T): T {
            timeout = timeMillis
            try {
                return block()
            } finally {
                // The timeout is cleared in finally, so a timed-out block does not leave later
                // reads in timeout mode.
                timeout = null
            }
        }

        fun send(pressed: Boolean, x: Float, wasPressed: Boolean = !pressed, fromX: Float = x) {
            // Each event is one change for pointer 1 at y 5. wasPressed defaults to the opposite
            // of pressed, which makes a down or an up, and fromX gives the previous x for a move.
            channel.trySend(PointerEvent(listOf(PointerInputChange(PointerId(1), 0, Offset(x, 5f), pressed, 0, Offset(fromX, 5f), wasPressed, false))))
        }
    }

    @Test
    fun longPressLoopFollowsTheOtherPointerAndEndsWhenAllAreUp() = runBlocking {
        val first = Placeholder(1, true, true, Offset(1f, 1f))
        val second = Placeholder(2, true, true, Offset(2f, 2f))
        // Pointer 1 lifts while pointer 2 stays down, then pointer 2 lifts, and the empty events
        // in between are read as well.
        val events = ArrayDeque(listOf(
            PointerEventData(listOf(Placeholder(1, false, true, Offset(1f, 1f)), second), 0), PointerEventData(emptyList(), 0),
            PointerEventData(listOf(Placeholder(2, false, true, Offset(2f, 2f))), 0), PointerEventData(emptyList(), 0),
        ))
        val scope = object : NumberEntry {
            override val layout = PointerLayout(IntSize(10, 10))
            override fun touchPadding() = Size(0f, 0f)
            override suspend fun awaitEvent(pass: EventPass) = events.removeFirst()
        }
        val flag = MutableFlag()
        val selected = Ref<Placeholder>().apply { value = first }
        val focused = Ref<Placeholder?>()
        // When the selected pointer lifts, the update switches to the one still down, and it keeps
        // reading until no pointer is pressed.
        SelectionUpdater(flag, selected, focused).update(scope)
        assertEquals(2L, selected.value.id)
        assertTrue(events.isEmpty())
        assertFalse(flag.value)
    }

    @Test
    fun dragReportsMovesThenItsEnd() = runBlocking {
        val scope = Events()
        val moves = ArrayList<Any?>()
        var ended = false
        // The pointer goes down at 10, moves to 14 and 16, then lifts. The first move of 4 less
        // the slop of 1 gives 3, and the next move gives its full 2.
        scope.send(true, 10f)
        scope.send(true, 14f, wasPressed = true, fromX = 10f)
        scope.send(true, 16f, wasPressed = true, fromX = 14f)
        scope.send(false, 16f)
        gesture(scope) { playbackSetupCoroutine(object : GestureTarget {}, object : GestureConfig {}, { _: Any?, delta: Any? -> moves.add(delta) },
            { ended = true }, object : GestureFeedback {}) }
        // the first move reports what lies beyond the touch slop (1)
        assertEquals(listOf<Any?>(Offset(3f, 0f), Offset(2f, 0f)), moves)
        assertTrue(ended)
    }

    @Test
    fun tapPressesThenReleasesAndReportsThePosition() = runBlocking {
        val scope = Events()
        val tracker = PressTracker()
        var pressedAt: Offset? = null
        var tappedAt: Offset? = null
        // A down and an up at x 3 with no move, so both callbacks get (3, 5), the y that send
        // always uses.
        scope.send(true, 3f)
        scope.send(false, 3f)
        val outer = this
        gesture(scope) { tapGestureCoroutine(outer, { pressedAt = it }, { tappedAt = it }, tracker) }
        assertEquals(Offset(3f, 5f), pressedAt)
        assertEquals(Offset(3f, 5f), tappedAt)
        assertTrue(tracker.isReleased)
    }

    @Test
    fun heldTouchStartsTheLongPressAndClearsPressedAtTheEnd() = runBlocking {
        val scope = Events()
        var flow: MutableStateFlow<Boolean>? = null
        var pressedAtTheStart: Boolean? = null
        scope.send(true, 3f)
        // The watcher runs as a child coroutine. The yield lets it take the down and reach the
        // long-press wait before the up is queued. With nothing queued, the timeout ends at once,
        // so the long press starts while the pointer is still held.
        val watcher = launch {
            val outer = this
            gesture(scope) { sessionWatcherCoroutine(outer, object : LongPressHandler {
                override suspend fun onLongPress(pressed: MutableStateFlow<Boolean>) {
                    pressedAtTheStart = pressed.value
                    flow = pressed
                }
            }) }
        }
        kotlinx.coroutines.yield()
        scope.send(false, 3f)
        // After the up, the pressed flow given to onLongPress has been set back to false.
        watcher.join()
        assertEquals(true to false, pressedAtTheStart to flow?.value)
    }

    @Test
    fun flingStoresTheVelocityLeft() = runBlocking {
        var scrolled = 0f
        // The drag scrolls a tenth of the velocity and returns the velocity less ten times what
        // the scroll consumed.
        val state = DragState { scope, velocity -> velocity - scope.scrollBy(velocity / 10) * 10 }
        val holder = FloatHolder()
        // At 300, scrollBy(30) consumes half, 15, so 300 − 150 = 150 is left and stored in the
        // holder.
        FlingAnimator(state, holder, 300f).animate(object : PointerHandler {
            override fun scrollBy(pixels: Float) = (pixels / 2).also { scrolled += it }
        }, object : GestureEvent {})
        assertEquals(15f, scrolled, 0f)
        assertEquals(150f, holder.value, 0f)
    }
}
