// Stands in for the Compose UI pieces DispatchFunction's kinds run on: drawWithCache's scope (CacheDrawScope) with its
// size (CacheParams), an image placeholder (rc), a tint colour filter (fy), the cached draw (tb), the frame awaiter
// (FrameAwaiter) and the selection handle's semantics (SemanticsPropertyReceiver, SelectionHandles'
// SelectionHandleInfoKey, SelectionHandleInfo, Handle, SelectionHandleAnchor).
package unnamed

/** CacheDrawScope: [j] holds the size; a = onDrawBehind, giving the draw result. */
class CacheDrawScope(@JvmField val j: CacheParams) {
    fun a(onDraw: Any) = DrawResult(onDraw)
}

class CacheParams @JvmOverloads constructor(private val size: Long, private val direction: LayoutDirection = LayoutDirection.Ltr) {
    fun d() = size

    fun getLayoutDirection() = direction
}

/** DrawResult: the draw callback kept. */
class DrawResult(@JvmField val onDraw: Any)

/** An image placeholder of a size (nothing is painted). */
class rc(@JvmField val width: Float, @JvmField val height: Float)

/** ColorFilter.tint(color, blendMode). */
class fy(@JvmField val color: Long, @JvmField val blendMode: Int)

/** The cached draw: the image at the radius with the filter (recorded on the scope). */
class tb(@JvmField val radius: Float, @JvmField val image: rc, @JvmField val filter: fy, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? {
        (scope as DrawScope).drawn.add("image $radius tint ${java.lang.Long.toHexString(filter.color)}")
        return Unit
    }
}

/** A frame awaiter: the frame callback [b] and the continuation [a] waiting for its result. */
class FrameAwaiter(@JvmField val a: da0?, @JvmField val b: et1?)

/** SemanticsPropertyReceiver. */
fun interface SemanticsPropertyReceiver {
    fun set(key: SemanticsKey, value: Any?)
}

object SelectionHandles {
    @JvmField
    val SelectionHandleInfoKey = SemanticsKey("SelectionHandleInfo")
}

/** Handle. */
enum class Handle { Cursor, SelectionStart, SelectionEnd }

/** SelectionHandleAnchor. */
enum class SelectionHandleAnchor { Left, Middle, Right }

/** SelectionHandleInfo. */
data class SelectionHandleInfo(
    val handle: Handle,
    val position: Long,
    val anchor: SelectionHandleAnchor,
    val visible: Boolean,
)
