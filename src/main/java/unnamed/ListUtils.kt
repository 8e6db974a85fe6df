// An R8-merged holder of collection helpers (Kotlin's CollectionsKt) with the app's backup ordering.
package unnamed

object ListUtils {
    /** Backup files newest first: their names end in the sortable time stamp of BackupFormat. */
    @JvmField
    val newestFirst: Comparator<BackupEntry> = compareByDescending { it.name }
}
