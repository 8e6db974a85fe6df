// A merged holder of collection helpers (Kotlin's CollectionsKt) with the app's backup ordering.
package unnamed

/**
 * JvmStatic wrappers over Kotlin list functions: take throws for a negative count, and getOrNull
 * gives null out of range. newestFirst compares names as text, in descending order.
 */
object ListUtils {
    /** Backup files newest first: their names end in the sortable time stamp of BackupFormat. */
    @JvmField
    val newestFirst: Comparator<BackupEntry> = compareByDescending { it.name }

    @JvmStatic
    fun take(list: List<*>, count: Int): List<*> = list.take(count)

    @JvmStatic
    fun firstOrNull(list: List<*>): Any? = list.firstOrNull()

    @JvmStatic
    fun getOrNull(index: Int, list: List<*>): Any? = list.getOrNull(index)

    @JvmStatic
    fun toList(items: Iterable<*>): List<*> = items.toList()
}
