// Stands in for the Compose UI pieces DispatchFunction's kinds run on: drawWithCache's scope (x80) with its size
// (CacheParams), an image placeholder (rc), a tint colour filter (fy), the cached draw (tb), the frame awaiter (u60)
// and the selection handle's semantics (ph4, oh4, xg4.a, wg4, ix1, vg4).
package unnamed

/** CacheDrawScope: [j] holds the size; a = onDrawBehind, giving the draw result. */
class x80(@JvmField val j: CacheParams) {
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
class u60(@JvmField val a: da0?, @JvmField val b: et1?)

/** SemanticsPropertyKey. */
class oh4(@JvmField val name: String)

/** SemanticsPropertyReceiver: a = set. */
fun interface ph4 {
    fun a(key: oh4, value: Any?)
}

object xg4 {
    /** SelectionHandleInfoKey. */
    @JvmField
    val a = oh4("SelectionHandleInfo")
}

/** Handle. */
enum class ix1 { Cursor, SelectionStart, SelectionEnd }

/** SelectionHandleAnchor. */
enum class vg4 { Left, Middle, Right }

/** SelectionHandleInfo. */
data class wg4(val handle: ix1, val position: Long, val anchor: vg4, val visible: Boolean)
