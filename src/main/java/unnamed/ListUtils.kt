// An R8-merged holder of collection helpers (Kotlin's CollectionsKt).
package unnamed

object ListUtils {
    @JvmStatic
    fun getOrNull(index: Int, list: List<*>): Any? = list.getOrNull(index)

    @JvmStatic
    fun toList(items: Iterable<*>): List<*> = items.toList()
}
