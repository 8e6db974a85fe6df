// An R8-merged holder of collection helpers (Kotlin's CollectionsKt) with the app's backup ordering.
package unnamed

object ListUtils {
    @JvmStatic
    fun getOrNull(index: Int, list: List<*>): Any? = list.getOrNull(index)

    @JvmStatic
    fun toList(items: Iterable<*>): List<*> = items.toList()

    /** Backup files newest first: their names end in the sortable time stamp of BackupFormat. */
    @JvmField
    val newestFirst: Comparator<BackupEntry> = compareByDescending { it.name }
}
