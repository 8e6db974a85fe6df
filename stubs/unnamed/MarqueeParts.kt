// Stands in for the Compose UI pieces the marquee node (ScrollingOffsetNode, foundation's basicMarquee) runs on:
// Modifier.Node (ModifierNodeBase) and its layout, draw and focus kinds, measure and intrinsic scopes, the draw
// scope with its canvas transform and graphics layers, Animatable<Float>, MutableIntState (IntSink), the marquee
// spacing (MarqueeGap) and default animation mode, and the marquee's animation loop (SuspendBlock kind 16).
package unnamed

import kotlin.math.abs
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay

/** Modifier.Node: attached to an owner that gives it a coroutine scope and a graphics context. */
abstract class ModifierNodeBase {
    @JvmField var isAttached = false
    @JvmField val graphicsContext = LayerFactory()
    private var scope: CoroutineScope? = null

    open fun onAttach() {}
    open fun onDetach() {}

    /**
     * The scope is made once and never cancelled, as onDetach does nothing here; Compose cancels a
     * node's coroutineScope when the node detaches.
     */
    fun getCoroutineScope(): CoroutineScope = scope ?: CoroutineScope(MainLooperDispatcher + SupervisorJob()).also { scope = it }
}

interface LayoutNodeModifier {
    fun measure(context: MeasureContext, measurable: MeasurableItem, constraints: Long): MeasureOutcome
    fun minIntrinsicHeight(scope: IntrinsicScope, measurable: MeasurableItem, width: Int): Int
    fun minIntrinsicWidth(scope: IntrinsicScope, measurable: MeasurableItem, height: Int): Int
    fun maxIntrinsicHeight(scope: IntrinsicScope, measurable: MeasurableItem, width: Int): Int
    fun maxIntrinsicWidth(scope: IntrinsicScope, measurable: MeasurableItem, height: Int): Int
}

interface DrawNodeModifier {
    fun drawContent(scope: ContentDrawScope)
}

interface FocusNodeModifier {
    fun onFocusEvent(focusState: FocusStateValue)
}

interface FocusStateValue {
    fun isFocused(): Boolean
}

interface IntrinsicScope

/** Measurable: measured with constraints into a placeable; its intrinsic sizes. */
interface MeasurableItem {
    fun measure(constraints: Long): BaseLayoutBox
    fun minIntrinsicHeight(width: Int): Int
    fun maxIntrinsicHeight(width: Int): Int
    fun maxIntrinsicWidth(height: Int): Int
}

/** MeasureResult: the size a layout takes and how it places its children. */
class MeasureOutcome(@JvmField val width: Int, @JvmField val height: Int, @JvmField val placement: Any?)

interface MeasureContext {
    /**
     * alignmentLines is dropped here, while Compose's layout keeps the alignment lines in its
     * MeasureResult.
     */
    fun layout(width: Int, height: Int, alignmentLines: Map<*, *>, placement: Any?): MeasureOutcome =
        MeasureOutcome(width, height, placement)

    /** Dp to whole pixels (the stand-in's layouts measure at density 1). */
    fun roundToPx(dp: Float): Int = Math.round(dp)
}

/** A placement block: kind 9 places the placeable at the origin. */
class PlacementLambda(@JvmField val placeable: BaseLayoutBox, @JvmField val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(scope: Any?): Any? {
        placeable.applyPlacement(0L, 0f, null)
        return Unit
    }
}

object EmptyMaps {
    @JvmField
    val EMPTY: Map<Any?, Any?> = emptyMap()
}

object FloatCompare {
    @JvmStatic
    fun compare(a: Float, b: Float): Int = a.compareTo(b)
}

object MathExt {
    @JvmStatic
    fun roundToInt(value: Float): Int = value.roundToInt()
}

/** MutableIntState. */
class IntSink(private var value: Int) {
    fun getInt(): Int = value
    fun setInt(value: Int) {
        this.value = value
    }

    fun set(value: Int) = setInt(value)
}

/** Animatable<Float>: its current value, moved by animateTo (linear over durationMs) or snapTo. */
class AnimatableValue(initial: Float) {
    private val state = MutableValueState(initial, SharedToken.STRUCTURAL)
    fun currentValue(): Any? = state.value

    /**
     * The value steps every 16 ms by delay rather than on the frame clock, and a new animateTo
     * does not cancel a running one as Compose's does; 1000 ms gives 62 steps, so the value
     * reaches the target after about 992 ms.
     */
    suspend fun animateTo(target: Float, durationMs: Long) {
        val start = currentValue() as Float
        val steps = (durationMs / 16).coerceAtLeast(1)
        for (i in 1..steps) {
            delay(16)
            state.setValue(start + (target - start) * i / steps)
        }
    }

    /**
     * The value is set at once without stopping a running animateTo, unlike Compose's suspending
     * snapTo, which cancels it.
     */
    fun snapTo(value: Float) = state.setValue(value)
}

/** A merged holder: Animatable(initial), and the grouped grid's footer item (the list's). */
object SharedFactories {
    @JvmStatic
    fun createAnimatable(initial: Float) = AnimatableValue(initial)

    @JvmField
    val FOOTER_CONTENT: ComposableBlock = ListDefaults.FOOTER_CONTENT
}

/** MarqueeSpacing: the gap between the copies, from the content and container widths. */
fun interface MarqueeGap {
    fun calculate(contentWidth: Int, containerWidth: Int): Int
}

/** MarqueeAnimationMode.Immediately: the default. */
class AnimationModeDefault

/** The node's spacing in px (kind 0): its gap for the measured widths. */
class SpacingComputation(private val gap: MarqueeGap, private val node: ScrollingOffsetNode, private val kind: Int) : Thunk {
    override fun invoke(): Any = gap.calculate(node.widthState.getInt(), node.heightState.getInt())
}

/** The graphics context: makes and releases layers; live counts the layers not yet released. */
class LayerFactory {
    @JvmField var live = 0
    fun createLayer(): LayerHandle = LayerHandle().also { live++ }
    fun releaseLayer(layer: LayerHandle) {
        live--
    }
}

/** The canvas transform: a clip and a translation; each draw is recorded at the current translation. */
class TransformOps {
    @JvmField var translateX = 0f
    @JvmField var clipRight = Float.POSITIVE_INFINITY
    @JvmField val draws = ArrayList<Float>()

    /**
     * Only the right edge is kept; left, top, bottom and op are ignored.
     */
    fun clipRect(left: Float, top: Float, right: Float, bottom: Float, op: Int) {
        clipRight = right
    }

    /**
     * y is ignored.
     */
    fun translate(x: Float, y: Float) {
        translateX += x
    }
}

class DrawCanvas {
    private val saved = ArrayList<Float>()
    fun save() {
        saved.add(0f)
    }

    fun restore() {
        saved.removeAt(saved.size - 1)
    }
}

class DrawingContext(private var size: Long) {
    @JvmField val transform = TransformOps()
    private val canvas = DrawCanvas()
    fun getSize(): Long = size
    fun setSize(size: Long) {
        this.size = size
    }

    fun getCanvas() = canvas
}

/** DrawScope: its size (packed width/height floats) and drawing context. */
class CanvasScope(size: Long) {
    @JvmField val drawContext = DrawingContext(size)
    fun getSize(): Long = drawContext.getSize()
}

/** ContentDrawScope: draws the node's content (recorded at the current translation), records layers. */
class ContentDrawScope(size: Long, private val direction: LayoutDirection) {
    @JvmField val drawScope = CanvasScope(size)
    @JvmField var recorded: LayerHandle? = null

    fun getLayoutDirection(): LayoutDirection = direction
    fun drawContent() {
        drawScope.drawContext.transform.draws.add(drawScope.drawContext.transform.translateX)
    }

    /**
     * block is not run and size is ignored, so the content is drawn only when drawLayer is called;
     * Compose's record draws into the layer at once.
     */
    fun recordLayer(size: Long, block: DrawContentLambda, layer: LayerHandle) {
        recorded = layer
    }
}

/** The layer's recording block (kind 13): the scope's content. */
class DrawContentLambda(private val kind: Int, private val scope: ContentDrawScope) : Function1<Any?, Any?> {
    override fun invoke(p: Any?): Any? {
        scope.drawContent()
        return Unit
    }
}

object LayerDrawing {
    /** Draws the layer's recording (the content) at the current translation. */
    @JvmStatic
    fun drawLayer(scope: ContentDrawScope, layer: LayerHandle) = scope.drawContent()
}

/** A job that can be cancelled (kotlinx Job). */
interface Closeable2 {
    fun cancel(cause: Throwable?)
}


/**
 * The marquee loop: after the previous job ends and once the content overflows, scrolls it by its width plus the
 * spacing at offsetPx px/s, iterations (offsetBase) times.
 */
internal suspend fun runMarquee(previous: Closeable2?, node: ScrollingOffsetNode) {
    (previous as? LaunchedJob)?.job?.join()
    if (node.offsetPx == 0f) return
    while (true) {
        val content = node.widthState.getInt()
        val container = node.heightState.getInt()
        // the default mode (Immediately) runs without focus; another mode waits for it
        if (content > container && (node.clipShape.value is AnimationModeDefault || node.isRunning.value == true)) break
        delay(16)
    }
    val distance = (node.widthState.getInt() + node.getMaxOffset()).toFloat()
    repeat(node.offsetBase) {
        node.progress.animateTo(distance, (distance / abs(node.offsetPx) * 1000).toLong())
        node.progress.snapTo(0f)
    }
}
