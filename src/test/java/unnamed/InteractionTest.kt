/*
 * Drives three collectors on one ErrorSink, each into its own Boolean state, by releasing
 * interactions one at a time and sampling all three states after each one.
 */
package unnamed

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * ListLoadCoroutine: an interaction source's focus, press and hover interactions collected into Boolean states.
 * Robolectric's runner: on the plain JVM, kotlinx.coroutines' cancellation would load android.os.Build from
 * android-all and break the Robolectric tests after it.
 */
@RunWith(RobolectricTestRunner::class)
class InteractionTest {
    @Test
    fun collectorsFollowFocusPressesAndHover() = runBlocking {
        val sink = ErrorSink()
        val focused = MutableValueState(false, null)
        val pressed = MutableValueState(false, null)
        val hovered = MutableValueState(false, null)
        // Started undispatched, each collector runs to its first suspension and is listening
        // before the first interaction is released.
        val jobs = listOf(
            launch(start = CoroutineStart.UNDISPATCHED) { sink.loadFirstPage(focused) },
            launch(start = CoroutineStart.UNDISPATCHED) { sink.loadAllPages(pressed) },
            launch(start = CoroutineStart.UNDISPATCHED) { sink.loadLastPage(hovered) },
        )
        val focus = FocusInteraction.Focus()
        val first = PressInteraction.Press()
        val second = PressInteraction.Press()
        val states = ArrayList<List<Any?>>()
        for (interaction in listOf(focus, first, second, PressInteraction.Release(first), HoverInteraction.Enter(),
            FocusInteraction.Unfocus(focus), PressInteraction.Cancel(second))) {
            sink.release(interaction)
            // The collectors share runBlocking's one thread, so yielding lets them handle the
            // interaction before the states are read.
            yield()
            states.add(listOf(focused.value, pressed.value, hovered.value))
        }
        // runBlocking waits for its children, so the collectors are cancelled to let it return.
        jobs.forEach { it.cancel() }
        // Pressed stays true after the first press is released because the second is still down,
        // and it falls only when that one is cancelled.
        assertEquals(
            listOf(
                listOf(true, false, false), listOf(true, true, false), listOf(true, true, false), listOf(true, true, false),
                listOf(true, true, true), listOf(false, true, true), listOf(false, false, true),
            ),
            states,
        )
    }
}
