// Stands in for the library pieces that ComposeUtils.java (a merged facade) calls under readable names:
// Compose's state-producing coroutines (collectAsState's collector, produceState's effect, snapshotFlow's
// body), derived-state thread locals, the frame-clock key, Kotlin's iterator {} builder, Guava's and Kotlin's
// throw and format helpers, RecyclerView's LayoutManager.Properties, ExoPlayer's TtmlStyle, Material's
// ImageVector builder, TimePicker state saver, grid cells, and the text-field cursor pieces.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.math.roundToInt
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext

/** Any value; requireNonNullValue only asks for its class. */
interface RequiredValue

/** A kotlinx Flow under the facade's name. */
open class ValueFlow(private val flow: Flow<Any?>) : Flow<Any?> by flow

/** A StateFlow: a flow with a current value. */
class StateValueFlow(private val state: StateFlow<Any?>) : ValueFlow(state) {
    val value: Any? get() = state.value
}

/** A CoroutineContext; get(key) is context[key]. */
open class CoroutineCtx(@JvmField val context: CoroutineContext) {
    @Suppress("UNCHECKED_CAST")
    fun get(key: Any?): Any? = context[key as CoroutineContext.Key<CoroutineContext.Element>]
}

class EmptyCoroutineCtx private constructor() : CoroutineCtx(EmptyCoroutineContext) {
    companion object {
        @JvmField
        val INSTANCE = EmptyCoroutineCtx()
    }
}

/** MonotonicFrameClock: a context element under ContextKeys.FRAME_CLOCK. */
interface FrameClock : CoroutineContext.Element {
    override val key: CoroutineContext.Key<*> get() = ContextKeys.FRAME_CLOCK
}

object ContextKeys {
    @JvmField
    val FRAME_CLOCK = object : CoroutineContext.Key<FrameClock> {}
}

/** SnapshotMutationPolicy. */
interface MutationPolicy

/** derivedStateObservers(): a thread's vector of DerivedStateObservers. */
interface VectorEntry

class ElementVector(@JvmField val content: Array<VectorEntry>)

/** SnapshotThreadLocal. */
class ThreadValue {
    private val local = ThreadLocal<Any?>()
    fun get(): Any? = local.get()
    fun set(value: Any?) = local.set(value)
}

object ThreadLocals {
    @JvmField
    val VECTOR = ThreadValue()

    @JvmField
    val LOCAL = ThreadValue()
}

/** A suspend lambda (receiver, continuation) whose body is a Kotlin suspend function. */
abstract class LaunchBlock(kind: Int) : SuspendBlock(2, null, kind) {
    abstract suspend fun run(receiver: Any?): Any?

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (suspend { run(p1) }).startCoroutineUninterceptedOrReturn(p2 as Continuation<Any?>)
}

/** collectAsState's producer: collects flow (in context unless empty) into the state it is given. */
class FlowCollectBlock(private val ctx: CoroutineCtx, private val flow: ValueFlow, completion: Any?, kind: Int) : LaunchBlock(kind) {
    override suspend fun run(receiver: Any?): Any? {
        val state = receiver as MutableValue
        if (ctx.context == EmptyCoroutineContext) flow.collect { state.setValue(it) }
        else withContext(ctx.context) { flow.collect { state.setValue(it) } }
        return Unit
    }
}

/** produceState's effect: runs the producer with the state as its receiver. */
class StateUpdateBlock(private val producer: SuspendBlock, private val state: MutableValue, completion: Any?, kind: Int) : LaunchBlock(kind) {
    override suspend fun run(receiver: Any?): Any? = runSuspend(producer, state)
}

/** snapshotFlow's body: emits the block's value, then each different value it reads at a later frame. */
class ProducerBlock(private val block: Thunk, completion: Any?) : LaunchBlock(0) {
    override suspend fun run(receiver: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        val collector = receiver as FlowCollector<Any?>
        var last: Any? = ProducerBlock
        while (true) {
            val value = block.invoke()
            if (value != last) {
                collector.emit(value)
                last = value
            }
            // This polls every 16 ms, so a value that changes and changes back between polls is
            // never emitted; Compose's snapshotFlow re-runs the block when a snapshot that wrote a
            // state it read is applied.
            delay(16)
        }
    }

    private companion object
}

/** flow { producer } (SafeFlow). */
class FlowWrapper(val kind: Int, private val producer: ProducerBlock) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // The collector goes to the producer as it is, so an emit from another coroutine context
        // is not rejected, unlike SafeFlow.
        runSuspend(producer, collector)
    }
}

/** Kotlin's SequenceBuilderIterator: runs the block up to each yield. */
class SequenceIterator : Iterator<Any?>, Continuation<Any?> {
    @JvmField
    var nextStep: Continuation<Unit>? = null
    private var next: Any? = null
    private var ready = false
    private var done = false

    override val context: CoroutineContext get() = EmptyCoroutineContext

    override fun hasNext(): Boolean {
        while (!ready && !done) {
            val step = nextStep!!
            nextStep = null
            step.resumeWith(Result.success(Unit))
        }
        return ready
    }

    override fun next(): Any? {
        if (!hasNext()) throw NoSuchElementException()
        ready = false
        return next.also { next = null }
    }

    /** SequenceScope.yield. */
    suspend fun yield(value: Any?) {
        next = value
        ready = true
        return suspendCoroutineUninterceptedOrReturn { c ->
            nextStep = c
            COROUTINE_SUSPENDED
        }
    }

    override fun resumeWith(result: Result<Any?>) {
        result.getOrThrow()
        done = true
    }
}

object Continuations {
    /** createCoroutineUnintercepted: a continuation that, resumed, runs block(receiver). */
    @JvmStatic
    fun create(receiver: Any?, completion: Continuation<Any?>, block: SuspendBlock): Continuation<Unit> =
        (suspend { runSuspend(block, receiver) }).createCoroutineUnintercepted(completion)
}

/** Throw helpers (Guava's and Kotlin's outlined throws). */
class SharedOps(@JvmField val kind: Int) : Function2<Any?, Any?, Any?> {
    /** kind 9: the spacedBy arrangement's alignment, none (items start where the spacing puts them). */
    override fun invoke(p1: Any?, p2: Any?): Any? = 0

    companion object {
        @JvmStatic
        fun throwIllegalState(message: String): Nothing = throw IllegalStateException(message)

        @JvmStatic
        fun throwIllegalArgument(message: String): Nothing = throw IllegalArgumentException(message)

        @JvmStatic
        fun throwNoWhenBranchMatched(): Nothing = throw NoWhenBranchMatchedException()
    }
}

object StateFailure {
    @JvmStatic
    fun throwIllegalState(): Nothing = throw IllegalStateException()
}

object ArgumentFailure {
    @JvmStatic
    fun throwIllegalArgument(): Nothing = throw IllegalArgumentException()
}

object FailureThrower {
    @JvmStatic
    fun throwIndexOutOfBounds(message: String): Nothing = throw IndexOutOfBoundsException(message)

    /** OkHttp's Http2Reader failure. */
    @JvmStatic
    fun throwProtocolError(message: String): Nothing = throw java.io.IOException(message)
}

object RequireHelpers {
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalArgumentException(message)
}

object MessageHelpers {
    @JvmStatic
    fun wrapped(value: Int, prefix: String, suffix: String): String = prefix + value + suffix

    @JvmStatic
    fun appended(text: String, value: Int): String = text + value
}

object CheckUtils {
    /** Guava's lenientFormat: each %s takes the next argument, extra arguments go in brackets. */
    @JvmStatic
    fun lenientFormat(template: String, vararg args: Any?): String = com.google.common.base.Strings.lenientFormat(template, *args)

    @JvmStatic
    fun checkRoundingUnnecessary(condition: Boolean) {
        if (!condition) throw ArithmeticException("mode was UNNECESSARY, but rounding was necessary")
    }

    /** Rect(offset, size), both packed as two float bit patterns (x/width high, y/height low). */
    @JvmStatic
    fun rectOf(offset: Long, size: Long): RectF4 {
        val x = Float.fromBits((offset shr 32).toInt())
        val y = Float.fromBits(offset.toInt())
        return RectF4(x, y, x + Float.fromBits((size shr 32).toInt()), y + Float.fromBits(size.toInt()))
    }
}

object MathCompat {
    @JvmStatic
    fun roundToInt(value: Float): Int = value.roundToInt()
}


/** Kotlin's EmptyList: an EmptyList under another name. */
class EmptyListValue private constructor() : EmptyList() {
    companion object {
        @JvmField
        val INSTANCE = EmptyListValue()
    }
}

/** Kotlin's collection helpers: buildList's builder, sortedWith, collectionSizeOrDefault, indexOverflow. */
class ListBuilder {
    @JvmField
    val items = ArrayList<Any?>()
    fun add(item: Any?) = items.add(item)
}

object CoreHelpers {
    @JvmStatic
    fun listBuilder() = ListBuilder()

    @JvmStatic
    fun build(builder: ListBuilder): List<Any?> = builder.items.toList()

    @JvmStatic
    fun throwIndexOverflow(): Nothing = throw ArithmeticException("Index overflow has happened.")

    /** requireOwner: the owner the node is attached to. */
    @JvmStatic
    fun requireOwner(node: ObservingNode): Any = node.owner ?: throw IllegalStateException("This node does not have an owner.")
}

object CollectionSort {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun sortedWith(items: Iterable<*>, comparator: Comparator<*>): List<Any?> = (items as Iterable<Any?>).sortedWith(comparator as Comparator<Any?>)
}

object IterableSizes {
    @JvmStatic
    fun sizeOrDefault(items: Iterable<*>, default: Int): Int = if (items is Collection<*>) items.size else default
}

object SetHelpers {
    @JvmStatic
    fun toReadOnly(set: IdSet): IdSet = set
}

/** RecyclerView.LayoutManager.Properties. */
class LayoutProperties {
    @JvmField var orientation = 0
    @JvmField var spanCount = 0
    @JvmField var reverseLayout = false
    @JvmField var stackFromEnd = false
}

/** ExoPlayer's TtmlStyle, with the properties a chain inherits: a value set here wins over the inherited one. */
class StyleSpec {
    @JvmField var fontColor: Int? = null
    @JvmField var fontSize: Float? = null
    @JvmField var bold: Boolean? = null
    @JvmField var italic: Boolean? = null

    fun inherit(ancestor: StyleSpec?): StyleSpec {
        if (ancestor != null) {
            if (fontColor == null) fontColor = ancestor.fontColor
            if (fontSize == null) fontSize = ancestor.fontSize
            if (bold == null) bold = ancestor.bold
            if (italic == null) italic = ancestor.italic
        }
        return this
    }
}

/**
 * Material's ImageVector and its builder (smallest placeholder: the icon carries its name and path nodes); the
 * stand-ins ImageVector and ImageVector.Builder are their subclasses.
 */
open class VectorImage(@JvmField val name: String, @JvmField val nodes: List<Any?>)

open class VectorImageBuilder(
    private val name: String, width: Float, height: Float, viewportWidth: Float, viewportHeight: Float,
    tint: Long, blendMode: Int, autoMirror: Boolean, defaults: Int,
) {
    private val nodes = ArrayList<Any?>()

    /**
     * Only the name and path nodes are kept; Compose's ImageVector also keeps the sizes, viewport,
     * tint, blend mode and autoMirror given to the builder.
     */
    fun build() = VectorImage(name, nodes.toList())

    companion object {
        @JvmStatic
        fun addPath(builder: VectorImageBuilder, nodes: List<*>, fill: SolidBrush) {
            // The fill brush is dropped here, while Compose's addPath keeps it to paint the path.
            builder.nodes.addAll(nodes)
        }
    }
}

open class SolidBrush(@JvmField val color: Long)
data class PathMoveTo(@JvmField val x: Float, @JvmField val y: Float)
data class PathRelVerticalLine(@JvmField val dy: Float)
data class PathRelLine(@JvmField val dx: Float, @JvmField val dy: Float)
object PathClose

/** A Saver (save, restore) as rememberSaveable takes it. */
class StateSaver(@JvmField val save: Any?, @JvmField val restore: Any?, @JvmField val kind: Int)
class SaveLambda(@JvmField val kind: Int, marker: Byte)
class RestoreLambda(@JvmField val kind: Int)

object ComposeSupport {
    /** Key(keyCode): the key code in the high 32 bits. */
    @JvmStatic
    fun keyOf(keyCode: Int): Long = keyCode.toLong() shl 32

    @JvmStatic
    fun rememberSaveable(inputs: Array<Any?>, saver: StateSaver, init: Thunk, composer: ComposerApi, changed: Int): Any? =
        rememberSaveable(inputs, init, composer)
}

/** GridCells.Fixed, grid content padding, LazyGridState. */
class FixedColumns(@JvmField val count: Int)
class PaddingSpec(@JvmField val start: Float, @JvmField val top: Float, @JvmField val end: Float, @JvmField val bottom: Float)
class GridState

object TimePickerDefaults {
    @JvmField
    val SIZE = 256f
}

/** Modifier.Node with an ObserverModifierNode's handle; owner is the attached owner (an OwnerView). */
open class ObservingNode {
    @JvmField var observerHandle: ObserverHandle? = null
    @JvmField var owner: Any? = null
}

interface ObserverOwner {
    fun onObservedReadsChanged()
}

class ObserverHandle(@JvmField val owner: ObserverOwner)

/** OnObserveReadsChanged: tells the handle's node that what it read has changed. */
class ObserverCallbacks private constructor() : Function1<Any?, Any?> {
    override fun invoke(handle: Any?): Any? {
        (handle as ObserverHandle).owner.onObservedReadsChanged()
        return Unit
    }

    companion object {
        @JvmField
        val ON_CHANGED = ObserverCallbacks()
    }
}

interface OwnerView {
    fun getSnapshotObserver(): SnapshotObserverHolder
}

/** OwnerSnapshotObserver holding a SnapshotStateObserver. */
class SnapshotObserverHolder(@JvmField val observer: ReadObserver)

/**
 * SnapshotStateObserver: observeReads runs block in a snapshot that notes the states it reads for scope (the
 * scope's earlier reads are replaced); a later write to one of them calls onChanged(scope), once per write.
 */
class ReadObserver : ValueConsumer {
    private val observed = HashMap<Any?, Pair<Function1<Any?, Any?>, Set<Any?>>>()

    fun observeReads(scope: Any?, onChanged: Function1<Any?, Any?>, block: Thunk) {
        val reads = HashSet<Any?>()
        val onRead = object : ValueConsumer {
            override fun invoke(value: Any?): Any? = reads.add(value)
        }
        PendingRange(Snapshots.current.get() as? SnapshotBase, onRead, null, true, false).enter { block.invoke() }
        synchronized(this) { observed[scope] = onChanged to reads }
        Snapshots.registerApplyObserver(this)
    }

    override fun invoke(value: Any?): Any? {
        val changed = synchronized(this) { observed.filterValues { value in it.second } }
        for ((scope, entry) in changed) entry.first.invoke(scope)
        return Unit
    }
}

/** Compose's Rect. */
data class RectF4(@JvmField val left: Float, @JvmField val top: Float, @JvmField val right: Float, @JvmField val bottom: Float)

/** TextFieldValue: the packed selection (start high, end low 32 bits). */
class EditorValue(@JvmField val text: String, @JvmField val selection: Long)

object TextRanges {
    @JvmField
    val MARKER = 0

    /** TextRange.max: the larger of the packed start and end. */
    @JvmStatic
    fun max(range: Long): Int = maxOf((range shr 32).toInt(), range.toInt())
}

/** TextDelegate's style, density and font resolver. */
class TextDelegate(@JvmField val style: Any?, @JvmField val density: Any?, @JvmField val fontResolver: Any?)

object TextDefaults {
    @JvmField
    val EMPTY = ""

    /**
     * The size of an empty line of text, packed (width high, height low): one em square in pixels, the style's
     * font size (14 sp when it gives none) times the density's font scale and pixels per dp.
     */
    @JvmStatic
    fun defaultSize(style: Any?, density: Any?, fontResolver: Any?): Long {
        val d = density as? DensityInfo
        val em = kotlin.math.ceil(((style as? TextAppearance)?.fontSize ?: 14f) * (d?.fontScale ?: 1f) * (d?.density ?: 1f)).toLong()
        return em shl 32 or em
    }
}

/** The text a layout was made for. */
class LayoutInput(@JvmField val text: String)
class TextLayout(@JvmField val input: LayoutInput)

/** TextLayoutResultProxy: cursor rects of a fixed-advance layout (each character charWidth wide, lineHeight high). */
class LayoutHolder(@JvmField val layout: TextLayout, private val charWidth: Float, private val lineHeight: Float) {
    fun cursorRect(offset: Int): RectF4 = RectF4(offset * charWidth, 0f, (offset + 1) * charWidth, lineHeight)
}

/** LayoutCoordinates: localToRoot moves a packed offset by the layout's place in the root. */
class LayoutCoords(private val x: Float, private val y: Float) {
    fun localToRoot(offset: Long): Long {
        val rx = Float.fromBits((offset shr 32).toInt()) + x
        val ry = Float.fromBits(offset.toInt()) + y
        return (rx.toRawBits().toLong() shl 32) or (ry.toRawBits().toLong() and 0xffffffffL)
    }
}

/** The platform's input service: the focused rect goes to the IME. */
open class PlatformInput {
    @JvmField var focusedRect: RectF4? = null
    open fun notifyFocusedRect(rect: RectF4) {
        // The rect is only recorded here, while Android's text input service also asks the view to
        // bring it on screen.
        focusedRect = rect
    }
}

class InputService(@JvmField val platform: PlatformInput) {
    @JvmField
    val current = java.util.concurrent.atomic.AtomicReference<InputSession?>()
}

/** TextInputSession: current while the service holds it. */
class InputSession(@JvmField val service: InputService) {
    @JvmField
    val platform = service.platform
}

/** An alignment line, and what gives its value (NaN for a missing line). */
class LineKey
interface AlignmentSource {
    fun valueOf(line: LineKey, default: Float): Float
}
