/*
 * Loads results for a list of items through the DAO inside one database transaction, splitting
 * large lists into chunks. Separately, under the cache lock, it inserts pending entries not yet
 * stored, clears the pending list and records sync progress.
 */
package unnamed

class ChunkedLoader(
    private val database: Database,
    private val items: List<Any>,
    private val source: Source
) {
    companion object {
        /**
         * Largest list passed to one load call; for example 2500 items become calls of 990, 990
         * and 520, with results concatenated in order.
         */
        private const val CHUNK = 990
    }

    suspend fun load(): List<Any> {
        database.beginTransaction()
        try {
            val result: List<Any>
            if (items.isEmpty()) {
                result = emptyList()
            } else if (items.size <= CHUNK) {
                result = source.dao.load(items)
            } else {
                // Большие списки загружаются частями по CHUNK элементов
                val chunks = items.chunked(CHUNK)
                val out = mutableListOf<Any>()
                for (chunk in chunks) {
                    out.addAll(source.dao.load(chunk))
                }
                result = out
            }
            // Reached only after every load succeeds; an exception skips it, so endTransaction in
            // finally closes without the success mark.
            database.openHelper.writableDatabase.setTransactionSuccessful()
            return result
        } finally {
            database.endTransaction()
        }
    }
}

class PendingEntrySync(
    private val cache: EntryCache,
    private val count: Int
) {
    suspend fun sync() {
        val lock = cache.lock
        lock.lock()
        try {
            // Stored entries keyed by key id and timestamp, used to skip pending entries already
            // present.
            val stored = cache.repository.observe(cache.account).awaitValue().toMap()
            for (entry in cache.pending ?: emptyList()) {
                // Записываются только те записи, которых ещё нет среди сохранённых
                if (!stored.containsKey(Pair(entry.key.id, entry.timestamp))) {
                    cache.repository.dao.insert(
                        EntryRecord(entry.key.id, entry.timestamp, cache.account.id, entry.payload)
                    )
                }
            }
            // A null pending list stays null; a non-null one is emptied after its entries are
            // written.
            if (cache.pending != null) {
                cache.pending = emptyList()
            }
            cache.progress.update(cache.account, SyncState(count, 0))
        } finally {
            lock.unlock(null)
        }
    }
}
