package unnamed

import java.io.File
import java.time.Instant
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SnapshotRestorer(
    val dataSource: DataSource,
    val bookReader: FileListSource,
    val prefs: BookmarkDao,
    val cacheStore: BookDao,
    val fileStore: ChapterDao,
    val timeSource: ChapterSearchDao,
    val logger: AppLogger,
    val sessionStore: SessionStore,
    val scope: SyncService,
    val jobScope: b84,
    val indexer: ResetStep,
    val tagStore: TagStore,
    val transactor: Transactor
) {
    /**
     * Turns the snapshot rows whose book id is not in [existingIds] into entities and
     * stores them on the IO dispatcher. Snapshot rows that cannot be converted into a
     * book are skipped. With [keepFiles] a restored book takes the local file of the
     * book with the same id in [currentBooks], or none if there is no such book.
     * Returns the number of restored books.
     */
    suspend fun mergeSnapshot(
        snapshot: SnapshotData,
        existingIds: Set<String>,
        currentBooks: List<BookSearchEntity>,
        keepFiles: Boolean
    ): Int {
        // If currentBooks holds the same id twice, the later entry wins.
        val oldFiles = currentBooks
            .associateBy({ it.id.value }, { it })

        val books = snapshot.documents
            .filterNot { it.id in existingIds }
            .mapNotNull {
                // A conversion that throws drops only that book; the other rows are still merged.
                try {
                    it.id to BookSearchEntity(
                        AppKey(it.id), it.progress, it.finished, it.favorite,
                        Instant.ofEpochMilli(it.addedAt), it.title, it.author,
                        Instant.ofEpochMilli(it.lastOpenedAt),
                        it.chapterIds.map { id -> ChapterId(id) }, ChapterId(it.currentChapterId), it.fileSize,
                        it.filePath?.let(::File), it.rating, it.format, it.language, it.publisher, it.description, it.pageCount
                    )
                } catch (e: Throwable) {
                    null
                }
            }
            .map { (id, bookNode) ->
                // The local file comes from the current book with the same id, not from the snapshot.
                id to if (keepFiles) bookNode.copy(file = oldFiles[id]?.file) else bookNode
            }
        // UUID.fromString throws on a malformed id, and nothing here catches it, so one bad row
        // ends the whole merge before anything is written.
        val tombstones = snapshot.aliases
            .filterNot { it.bookId in existingIds }
            .map { r ->
                BookmarkEntity(
                    AppKey(r.bookId), ChapterId(r.chapterId), r.position,
                    r.text, Instant.ofEpochMilli(r.createdAt),
                    r.note, BookmarkId(UUID.fromString(r.id))
                )
            }

        val directories = snapshot.changes
            .filterNot { it.bookId in existingIds }
            .map { BookEntity(it.id, AppKey(it.bookId), it.name, it.path, it.count, Instant.ofEpochMilli(it.createdAt), Instant.ofEpochMilli(it.updatedAt)) }
        val chapters = snapshot.grants
            .filterNot { it.bookId in existingIds }
            .map { ChapterSearchEntity(it.id, it.term, it.bookId, it.weight) }
        val relations = snapshot.pathLinks
            .filterNot { it.bookId in existingIds }
            .map(PathLinkMapper::toEntity)
        val histories = snapshot.positions
            .filterNot { it.bookId in existingIds }
            .map {
                PositionEntity(
                    id = 0L,
                    localBookId = AppKey(it.bookId), bookmarkId = it.bookmarkId, chapterId = ChapterId(it.chapterId),
                    page = it.page, eventText = it.eventText, createdAt = Instant.ofEpochMilli(it.createdAt)
                )
            }
        // Chapter rows are taken over whole, without the id filter.
        val diskState = snapshot.files.map {
            ChapterEntity(
                ChapterId(it.id), it.title, it.index, Instant.ofEpochMilli(it.updatedAt),
                it.length, it.hash
            )
        }

        var restored = 0
        // All rows are converted before this block, so a conversion failure leaves the stores
        // untouched, while a failure inside it can leave earlier passes written.
        withContext(Dispatchers.IO) {
            // Pass 1: chapter rows.
            diskState.forEach { fileStore.seedIdentity(it) }
            diskState.forEach { fileStore.overlayPath(it) }
            // Pass 2: book rows.
            directories.forEach { cacheStore.apply(it) }
            for ((id, book) in books) {
                bookReader.insert(book)
                // Counts only books for which no current book with the same id has a file; with an
                // empty library every inserted book counts.
                if (oldFiles[id]?.file == null) restored++
            }

            // Pass 3: rows that belong to a book.
            chapters.forEach { fileStore.seedGrant(it) }
            relations.forEach { prefs.addLink(it) }
            histories.forEach { timeSource.put(it) }
            tombstones.forEach { prefs.put(it) }
        }
        return restored
    }

    /**
     * Merges with keepFiles true, so restored books keep the file of the current book with the
     * same id.
     */
    suspend fun runInTransaction(snapshot: SnapshotData): Int {
        val n = transactor.transaction {
            mergeSnapshot(
                snapshot = snapshot,
                existingIds = SuspendCache.union(SuspendCache.load(scope.cache), snapshot.ids),
                // Re-read here: the library may have changed since the snapshot was loaded.
                currentBooks = bookReader.readAll(),
                keepFiles = true
            )
        }.toInt()

        // Announce the change once the transaction has finished.
        transactor.events.emit(Unit)

        return n
    }

    /**
     * Restore-from-loss gate. Returns true ONLY when every id the snapshot
     * says exists is currently present in the library.
     */
    suspend fun hasAllIds(snapshot: SnapshotData): Boolean {
        val ids = snapshot.bookIds
        // An empty id list never passes, so an empty snapshot cannot count as fully present.
        if (ids.isEmpty()) return false
        val nodes = bookReader.readAll()
        // Duplicate ids in the snapshot do not matter; the set only checks presence.
        return nodes.mapTo(mutableSetOf()) { it.id.value }.containsAll(ids)
    }

    suspend fun restoreSnapshot() {
        try {
            val currentBooks = bookReader.readAll()
            // Restore runs only into an empty library, so currentBooks.size is always 0 below and
            // no current file can be kept.
            if (currentBooks.isNotEmpty()) return
            val snap = SnapshotFactory.create(
                currentBooks.size,
                dataSource.load()
            ) ?: return
            val cached = SuspendCache.load(scope.cache)
            val merged = SuspendCache.union(cached, snap.ids)
            val added = mergeSnapshot(snap, merged, currentBooks, false)
            // These steps run only after the merge returned; any failure before them skips them
            // and is only logged.
            scope.sync { snap.ids }
            tagStore.replace(snap.tags)
            indexer.execute()
            Logger.log("Restored $added books from snapshot generation ${snap.generation}", null)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // Best effort: a failed restore is only logged.
            Logger.log("Snapshot restore failed; library is unaffected", e)
        }
    }
}
