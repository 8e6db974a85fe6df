// Stands in for Compose foundation's pointer-gesture internals under the names the gesture files use:
// the long-press loop's event types, the press scope of detectTapAndPress, the tooltip's long-press
// handler, the scroll scope and fling of ScrollingLogic. The real Compose desktop types do the rest.
package unnamed

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.awaitHorizontalTouchSlopOrCancellation
import androidx.compose.foundation.gestures.awaitTouchSlopOrCancellation
import androidx.compose.foundation.gestures.awaitVerticalTouchSlopOrCancellation
import androidx.compose.foundation.gestures.drag
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

typealias EventPass = PointerEventPass

/** A pointer's change in one event (PointerInputChange). */
class Placeholder(val id: Long, val pressed: Boolean, val previousPressed: Boolean, val position: Offset) {
    private var consumed = false
    fun isConsumed() = consumed
    fun consume() { consumed = true }
}

/** One pointer event: its changes and its classification (2 = deep press). */
class PointerEventData(val changes: List<Placeholder>, val type: Int)

/** The layout the pointer input runs in. */
class PointerLayout(val size: IntSize)

/** AwaitPointerEventScope of the long-press loop. */
interface NumberEntry {
    val layout: PointerLayout
    fun touchPadding(): Size
    suspend fun awaitEvent(pass: EventPass): PointerEventData
}

object PointerChecks {
    /** The pointer went up in this event, consumed or not. */
    @JvmStatic
    fun isReleased(change: Placeholder) = !change.pressed && change.previousPressed

    /** The pointer lies outside the layout grown by the touch padding. */
    @JvmStatic
    fun isOutside(change: Placeholder, size: IntSize, padding: Size): Boolean {
        val x = change.position.x
        val y = change.position.y
        return x < -padding.width || x > size.width + padding.width ||
            y < -padding.height || y > size.height + padding.height
    }
}

object EventQueries {
    /** The pointer [id] is not pressed (or gone) in [event]. */
    @JvmStatic
    fun isIdReleased(event: PointerEventData, id: Long) = event.changes.firstOrNull { it.id == id }?.pressed != true
}

/** The press scope of detectTapAndPress: reset before a press, then released or cancelled. */
class PressTracker {
    private val mutex = Mutex()
    var isReleased = false
    var isCanceled = false

    suspend fun reset() {
        mutex.lock()
        isReleased = false
        isCanceled = false
    }

    fun release() {
        isReleased = true
        if (mutex.isLocked) mutex.unlock()
    }

    fun cancel() {
        isCanceled = true
        if (mutex.isLocked) mutex.unlock()
    }
}

/** The press handler that does nothing, told apart by identity. */
val NoPressGesture: suspend PressTracker.(Offset) -> Unit = {}

/** Launches [block] once [resetJob] is done. */
fun CoroutineScope.launchAwaitingReset(resetJob: Job, block: suspend CoroutineScope.() -> Unit): Job =
    launch(start = CoroutineStart.UNDISPATCHED) {
        resetJob.join()
        block()
    }

/** What a drag moves: it may refuse the pointer that went down. */
interface GestureTarget {
    fun canDrag(down: PointerInputChange): Boolean = true
}

/** The drag's slop settings: the axis the touch slop is measured along (null: any direction). */
interface GestureConfig {
    val orientation: Orientation? get() = null
}

/** Told once when the pointer has passed the touch slop and the drag starts (a haptic tick). */
interface GestureFeedback {
    fun onDragStart(position: Offset) {}
}

/**
 * Drags the pointer of [down] when the target takes it: once it passes the view configuration's touch slop along
 * the config's axis, the feedback is told, onGesture(change, delta) gets the move beyond the slop and then every
 * later move (each consumed) until the pointer is up, then onGestureEnd(). A pointer lifted within the slop drags nothing.
 */
@Suppress("UNCHECKED_CAST")
suspend fun AwaitPointerEventScope.handleGesture(
    down: PointerInputChange,
    target: GestureTarget,
    config: GestureConfig,
    onGesture: Function2<*, *, *>,
    onGestureEnd: Function<*>,
    feedback: GestureFeedback,
) {
    if (!target.canDrag(down)) return
    val onDrag = onGesture as Function2<Any?, Any?, Any?>
    var overSlop = Offset.Zero
    val start = when (config.orientation) {
        Orientation.Horizontal -> awaitHorizontalTouchSlopOrCancellation(down.id) { c, over -> c.consume(); overSlop = Offset(over, 0f) }
        Orientation.Vertical -> awaitVerticalTouchSlopOrCancellation(down.id) { c, over -> c.consume(); overSlop = Offset(0f, over) }
        null -> awaitTouchSlopOrCancellation(down.id) { c, over -> c.consume(); overSlop = over }
    } ?: return
    feedback.onDragStart(start.position)
    onDrag.invoke(start, overSlop)
    drag(start.id) { change ->
        onDrag.invoke(change, change.positionChange())
        change.consume()
    }
    (onGestureEnd as Function0<Any?>).invoke()
}

/** The tooltip's long press: runs while the pointer stays down, [pressed] tells when it is lifted. */
interface LongPressHandler {
    suspend fun onLongPress(pressed: MutableStateFlow<Boolean>)
}

/** ScrollScope: scrolls by pixels and answers what was used. */
interface PointerHandler {
    fun scrollBy(pixels: Float): Float

    companion object {
        /** The drag's delta handed to the scroll scope. */
        @JvmStatic
        fun dispatch(handler: PointerHandler, delta: Float): Float = handler.scrollBy(delta)
    }
}

/** FlingBehavior: flings from a velocity, answers the velocity left. */
fun interface FlingBehavior {
    suspend fun fling(scope: PointerHandler, initialVelocity: Float): Float
}

/** ScrollingLogic: the fling it resolved. */
class DragState(val resolvedFlingBehavior: FlingBehavior) {
    /** As an anchored state (a swipe box's): the settled value, and the offset (NaN before the first layout). */
    @JvmField val currentValue = MutableValueState(null, null)
    @JvmField var offset: Float? = Float.NaN

    @JvmField
    var orientation: AxisOrientation = AxisOrientation.Vertical

    var isReversed = false

    /** Maps a drag delta to the scroll delta (overscroll's share taken out); identity by default. */
    @JvmField
    var deltaMapper = DeltaMapper { it }
}

fun interface DeltaMapper {
    fun map(delta: Float): Float
}

/** The scroll scope a fling runs in: hands each scroll on to the gesture's scope. */
class DragAction(val owner: DragState, val scope: PointerHandler, val kind: Int) : PointerHandler {
    override fun scrollBy(pixels: Float) = scope.scrollBy(pixels)
}

/** The pointer event that ends a drag. */
interface GestureEvent
