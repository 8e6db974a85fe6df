package unnamed

/** Stands in for Room's DBUtil.performSuspending: runs a block on the database's connection; m is a merged icon getter (the folder icon, a placeholder). */
object Coroutines {
    @JvmStatic
    fun m(): i32 = i32.named("Outlined.Folder")

    suspend fun performSuspending(block: (b94) -> Any?, database: Database, readOnly: Boolean, inTransaction: Boolean): Any? =
        database.perform(block, readOnly, inTransaction)
}
