// Stands in for the library pieces that SwitchCallback's kinds run on: Compose UI's accessibility observer and its
// listeners, lifecycle events, offsets, the view's job holders, sliders' drag targets, key and target filters,
// the pager's state and lazy scope, and the draw scopes.
package unnamed

import android.view.accessibility.AccessibilityManager
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope

/** Lifecycle.Event. */
enum class LifecycleEvent { ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_DESTROY, ON_ANY }

/** Compose's accessibility state: enabled, touch exploration and the API 33 flags, each as a state. */
class AccessibilityObserver(
    @JvmField val touchExploration: TouchExplorationObserver?,
    @JvmField val flags: AccessibilityFlagsState?,
) : AccessibilityManager.AccessibilityStateChangeListener {
    @JvmField
    val enabled = MutableValueState(false, null)

    override fun onAccessibilityStateChanged(enabled: Boolean) = this.enabled.setValue(enabled)

    companion object {
        /** Whether audio description is requested (API 33). */
        @JvmStatic
        fun readPrimaryFlag(manager: AccessibilityManager): Boolean = manager.isAudioDescriptionRequested

        /** Whether touch exploration is on. */
        @JvmStatic
        fun readSecondaryFlag(manager: AccessibilityManager): Boolean = manager.isTouchExplorationEnabled
    }
}

class TouchExplorationObserver : AccessibilityManager.TouchExplorationStateChangeListener {
    @JvmField
    val enabled = MutableValueState(false, null)

    override fun onTouchExplorationStateChanged(enabled: Boolean) = this.enabled.setValue(enabled)
}

class AccessibilityFlagsState {
    @JvmField
    val primary = MutableValueState(false, null)

    @JvmField
    val secondary = MutableValueState(false, null)
}

object ListenerAdapters {
    /** The listener that keeps the flags' primary state current. */
    @JvmStatic
    fun asListener(flags: AccessibilityFlagsState) =
        AccessibilityManager.AudioDescriptionRequestedChangeListener { flags.primary.setValue(it) }
}

object AccessibilityApi33 {
    @JvmStatic
    fun addListener(manager: AccessibilityManager, listener: AccessibilityManager.AudioDescriptionRequestedChangeListener) =
        manager.addAudioDescriptionRequestedChangeListener({ it.run() }, listener)
}

/** A boxed Offset: two floats packed in a long (x high, y low). */
class OffsetValue(@JvmField val packedValue: Long)

object OffsetMath {
    /** Offset.plus: both halves added. */
    @JvmStatic
    fun plus(a: Long, b: Long): Long {
        val x = java.lang.Float.intBitsToFloat((a shr 32).toInt()) + java.lang.Float.intBitsToFloat((b shr 32).toInt())
        val y = java.lang.Float.intBitsToFloat(a.toInt()) + java.lang.Float.intBitsToFloat(b.toInt())
        return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
    }

    /** Offset.times: both halves scaled. */
    @JvmStatic
    fun scale(factor: Float, packed: Long): Long {
        val x = java.lang.Float.intBitsToFloat((packed shr 32).toInt()) * factor
        val y = java.lang.Float.intBitsToFloat(packed.toInt()) * factor
        return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
    }
}

/** A running job that can be let go. */
fun interface h75 {
    fun release()
}

/** The view's job for the time being (kind 4 lets it go). */
class ViewJobHolder(@JvmField var job: h75?)

/** A waiter completed when the view's job ends. */
class CompletionHandle(@JvmField val deferred: CompletableDeferred<Any?>) {
    fun complete(value: Any?) = deferred.complete(value)
}

class JobRegistry(@JvmField var pending: CompletionHandle?)

/** A coroutine scope an effect runs in. */
interface EffectScope : CoroutineScope

/** An interaction flow that a registry holds while it is collected. */
interface lp0

/** The flows collected for a screen; kind 17 takes one out. */
class FlowRegistry {
    @JvmField
    val flows = LinkedHashSet<lp0>()

    fun unregister(flow: lp0) = flows.remove(flow)
}

class ErrorState(@JvmField val registry: FlowRegistry)

/** A delta receiver for a drag. */
fun interface ProgressTarget {
    fun onDelta(delta: Float)
}

class BlurHolder(@JvmField val listener: ProgressTarget)

/** A state kept inside a range: coerce clamps a value to it. */
class ValueTarget(@JvmField val state: MutableValueState, private val min: Float, private val max: Float) {
    fun coerce(value: Float) = value.coerceIn(min, max)
}

/** A slider drag: kind 0 a ValueTarget, 1 a BlurHolder, other kinds a ProgressTarget. */
class DragRequest(@JvmField val kind: Int, @JvmField val target: Any)

class SliderDelegate(@JvmField val reversed: Boolean, @JvmField val orientation: AxisOrientation)

class DefaultsCompanion

object q81 {
    @JvmField
    val instance = DefaultsCompanion()
}

object AnimationHelper {
    /** Sets the state to the value at once. */
    @JvmStatic
    fun update(state: MutableValueState, value: Float) = state.setValue(value)
}

/** A key event's key. */
data class ShortcutKey(val code: Int)

/** A target a filter may accept. */
data class FilterTarget(val name: String)

interface ItemFilter {
    fun acceptsKey(key: ShortcutKey): Boolean

    fun acceptsTarget(target: FilterTarget): Boolean
}

/** A pager's page count as a state value. */
fun interface StateValue {
    fun count(): Int
}

class PagerState(@JvmField val countState: MutableValueState)

/** A lazy layout's interval: its key factory and item content. */
class AsyncHandler(@JvmField val key: Any?, @JvmField val content: Any)

/** Stands in for Compose's MutableIntervalList: a lazy layout's intervals and their total item count ([size]). */
class IntervalList {
    @JvmField
    val intervals = ArrayList<Pair<Int, AsyncHandler>>()

    @JvmField
    var size = 0

    /**
     * Compose's MutableIntervalList rejects a negative count and skips a count of 0; here both are
     * added and change size.
     */
    fun addInterval(count: Int, value: AsyncHandler) {
        intervals.add(count to value)
        size += count
    }
}

class LazyScope {
    @JvmField
    val intervals = IntervalList()
}

object yi2 {
    /** The default key factory: none. */
    @JvmField
    val preset: Any? = null
}

/** A shape: its outline as a name. */
fun interface wd {
    fun outline(): String
}

/** A draw style (a fill or a stroke) and its colour. */
class w60(@JvmField val color: Long)

/** Whether a share control is highlighted or focused. */
class ShareState(@JvmField val highlighted: MutableValueState, @JvmField val focused: MutableValueState)

class ProgressHolder(@JvmField val outline: wd)

/**
 * DrawScope: size (two floats packed), density and layout direction; draw calls are recorded in
 * [drawn] (nothing is painted), with the draw context's canvas and transform.
 */
open class DrawScope(@JvmField val size: Long, @JvmField val density: Float, @JvmField val direction: LayoutDirection) :
    DrawUtils() {
    @JvmField
    val drawn = ArrayList<String>()

    private val context = DrawContext(this)

    fun A(dp: Float) = dp * density

    fun d() = size

    fun getLayoutDirection() = direction

    /** The center as a packed offset. */
    fun a0(): Long = OffsetMath.scale(0.5f, size)

    fun F() = context
}

/** ContentDrawScope: drawUnderlying draws the content. */
open class je2(size: Long, density: Float, direction: LayoutDirection) : DrawScope(size, density, direction) {
    /** The draw scope's density and size. */
    @JvmField
    val j = Scale(this)

    fun drawUnderlying() {
        // Only records "content" and draws nothing, unlike ContentDrawScope.drawContent.
        drawn.add("content")
    }

    /** drawContent. */
    fun a() = drawUnderlying()
}

/** DrawContext: size, canvas and transform. */
class DrawContext(private val scope: DrawScope) {
    @JvmField
    var size = scope.size

    @JvmField
    val k: Any = DrawTransform(scope)

    fun w() = size

    fun restore(previousSize: Long) {
        size = previousSize
        scope.drawn.add("restore")
    }

    fun q() = RecordingCanvas(scope)
}

class RecordingCanvas(private val scope: DrawScope) {
    /** save */
    fun l() {
        scope.drawn.add("save")
    }
}

/** DrawTransform: z = scale(x, y, pivot). */
class DrawTransform(private val scope: DrawScope) {
    fun z(scaleX: Float, scaleY: Float, pivot: Long) {
        // The pivot is ignored and nothing is transformed; only the two factors are recorded.
        scope.drawn.add("scale($scaleX, $scaleY)")
    }
}

/** DrawScope's base: its draw calls with defaults, recorded on the scope. */
abstract class DrawUtils {
    companion object {
        /** drawOutline with its defaults. */
        @JvmStatic
        fun drawShape(scope: DrawScope, shape: wd, style: w60, alpha: Float, colorFilter: Any?, mask: Int) {
            // Only the outline's name is recorded; the style, alpha, colour filter and mask leave
            // no trace.
            scope.drawn.add("shape ${shape.outline()}")
        }

        /** drawRect over the bounds with its defaults. */
        @JvmStatic
        fun fillBounds(scope: DrawScope, style: w60,
            topLeft: Long, size: Long, alpha: Float, colorFilter: Any?, mask: Int) {
            // Records a bare "rect": topLeft, size, style, alpha and the colour filter are all
            // dropped.
            scope.drawn.add("rect")
        }

        /** drawCircle(color, radius, center, style, blendMode) with its defaults. */
        @JvmStatic
        fun drawCircle(scope: DrawScope, color: Long,
            radius: Float, center: Long, style: Any?, blendMode: Int, mask: Int) {
            // The center, style and mask are not recorded, so a defaulted center is never resolved
            // to the scope's centre.
            scope.drawn.add("circle ${java.lang.Long.toHexString(color)} r=$radius blend=$blendMode")
        }

        /** drawLine(color, start, end, strokeWidth, cap) with its defaults. */
        @JvmStatic
        fun drawLine(scope: DrawScope, color: Long, start: Long, end: Long, strokeWidth: Float, cap: Int, mask: Int) {
            // The start, end, cap and mask are not recorded; only the colour and stroke width are.
            scope.drawn.add("line ${java.lang.Long.toHexString(color)} w=$strokeWidth")
        }
    }
}
