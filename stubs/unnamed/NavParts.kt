// Stands in for Navigation 3 pieces that MenuIconContent's entry builder (kind 2) makes: the route key (NavKey), the
// entry (NavEntry) with its metadata keys (s70.S, s70.R, yg0.F) and transition specs (a4, g10), and the transition
// scope (hh).
package unnamed

/** NavKey: a route key. */
interface NavKey

/** AnimatedContentTransitionScope. */
interface hh

/** NavEntry: key, metadata and content. */
class NavEntry(@JvmField val key: NavKey, @JvmField val metadata: Map<String, Any?>, @JvmField val content: Any, mask: Int)

/**
 * The entry metadata keys: transition (S), pop transition (R) and predictive pop transition (F); the same holder
 * also holds Compose's Alignment companion (v = CenterVertically).
 */
object s70 {
    @JvmField
    val v: VerticalAlign = object : VerticalAlign {
        override fun toString() = "CenterVertically"
    }

    @JvmField
    val S: Any = MetadataKey("transitionSpec")

    @JvmField
    val R: Any = MetadataKey("popTransitionSpec")
}

object yg0 {
    @JvmField
    val F: Any = MetadataKey("predictivePopTransitionSpec")
}

class MetadataKey(private val name: String) {
    override fun toString() = name
}

/** ContentTransform: which transition runs (none here). */
class ContentTransform(@JvmField val name: String)

object g10 {
    private val none = ContentTransform("none")

    /** No transition. */
    @JvmStatic
    fun b(): Any = none
}

/** A transition spec of an entry (kinds 14 and 15): no transition. */
class a4(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? = g10.b()
}
