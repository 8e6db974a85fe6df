package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.withContext

/**
 * Stands in for Room's DBUtil.performSuspending: runs a block on the database's connection; inside a transaction
 * (a TransactionElement in the context) on the transaction's thread. m is a merged icon getter (the folder icon, a
 * placeholder).
 */
object Coroutines {
    @JvmStatic
    fun m(): ImageVector = ImageVector.named("Outlined.Folder")

    suspend fun performSuspending(block: (SQLiteConnection) -> Any?, database: Database, readOnly: Boolean, inTransaction: Boolean): Any? {
        val transaction = coroutineContext[TransactionElement] ?: return database.perform(block, readOnly, inTransaction)
        return withContext(transaction.dispatcher) { database.perform(block, readOnly, inTransaction) }
    }
}
