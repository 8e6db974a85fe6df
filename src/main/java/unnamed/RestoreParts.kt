/*
 * Holds the pieces for restoring a backup after the app's storage was wiped. LibraryRepository
 * reads the book table once on an IO coroutine and then opens ReadyGate, so a restore can call
 * awaitReady before it compares books. The backup classes mirror the serialized snapshot, and the
 * local and candidate classes describe books matched by their files' relative paths. resolveFile
 * and adjustPosition map a backed-up file and position onto a local one. applyRestore then writes
 * a RestoreResult's re-keyed books and their records.
 */
package unnamed

import android.net.Uri
import java.io.File
import java.time.Instant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.serialization.Serializable

/** The library as the restore after a storage wipe sees it (restoreAfterWipe). */
class LibraryRepository(
    val database: AppDatabase,
    val preferences: LibraryPreferences,
    val readyGate: ReadyGate,
    val scanner: LibraryScanner,
) {
    val bookStore get() = database.books
    val chapterDao get() = database.chapterDao

    /**
     * Runs on every construction; if getAll throws, ready stays false and awaitReady keeps
     * waiting.
     */
    init {
        // The library is read once at the start; a restore after a storage wipe waits for it.
        CoroutineScope(Dispatchers.IO).launch {
            bookStore.getAll()
            readyGate.ready.value = true
        }
    }
}

/** The URIs of the book folders the app may read, in their store. */
class LibraryPreferences(file: File) : SyncService(GuardedRunner("library"), file, HashSet<String>()) {
    /**
     * data is not typed as a set here, so it is cast; the store was created with a HashSet, and
     * update only ever writes HashSets.
     */
    @Suppress("UNCHECKED_CAST")
    val bookUris: Flow<Set<String>>
        get() = data as Flow<Set<String>>

    suspend fun update(transform: (Set<String>) -> Set<String>) {
        // Reads the current set once and copies the transform's result into a HashSet, so sync
        // always stores that type, whatever kind of set transform returns.
        val next = HashSet(transform(bookUris.first()))
        sync { next }
    }
}

/** Open once the library has been read after the start. */
class ReadyGate {
    /**
     * Only LibraryRepository's init sets this to true; nothing here sets it back.
     */
    val ready = MutableStateFlow(false)

    suspend fun awaitReady() {
        // A state flow replays its current value, so a caller arriving after the gate opened
        // returns at once.
        ready.first { it }
    }
}

/** Asks for the storage to be scanned for books again. */
class LibraryScanner {
    /**
     * A state flow drops a value equal to its current one, so each request is a new count rather
     * than a flag; a slow collector may see only the latest of several.
     */
    val requests = MutableStateFlow(0)

    fun rescan() {
        requests.value++
    }
}

/** A backup as the restore after a storage wipe reads it. */
@Serializable
data class BackupSnapshot(
    val books: List<BackupBook> = emptyList(),
    val files: List<BackupFile> = emptyList(),
    val bookmarks: List<BackupBookmark> = emptyList(),
    val fileMarks: List<BackupFileMark> = emptyList(),
    val sessions: List<BackupSession> = emptyList(),
    val notes: List<BackupNote> = emptyList(),
    val retainedBookUris: Set<String> = emptySet(),
)

@Serializable
data class BackupBook(
    val uri: String, val fileUris: List<String>, val addedAt: Long, val currentFileUri: String?, val position: Long,
    val speed: Float, val isFinished: Boolean, val title: String, val author: String?, val lastPlayedAt: Long,
    val volume: Float?, val narrator: String?, val series: String?, val description: String?, val coverUri: String?, val year: String?,
)

/** A file of a backed-up book; [size] is its duration. */
@Serializable
data class BackupFile(val uri: String, val relativePath: String, val size: Long)

@Serializable
data class BackupBookmark(
    val bookUri: String, val fileUri: String, val title: String?, val position: Long, val createdAt: Long, val isPinned: Boolean, val id: String,
)

@Serializable
data class BackupFileMark(val bookUri: String, val fileUri: String, val offset: Long, val label: String)

/**
 * endFileUri and kind may be null; startedAt is in epoch milliseconds, as applyRestore converts it
 * with Instant.ofEpochMilli.
 */
@Serializable
data class BackupSession(
    val bookUri: String, val startFileUri: String, val endFileUri: String?, val startedAt: Long, val endedAt: Long,
    val duration: Long, val startPosition: Long, val endPosition: Long, val kind: Int?,
)

@Serializable
data class BackupNote(val bookUri: String, val title: String, val body: String, val color: Int, val createdAt: Long, val updatedAt: Long)

enum class MatchKind { OPAQUE_PROVIDER, AMBIGUOUS, NO_PATH_MATCH, CONTENT_CHANGED, INVALID }

/** A book's files by their paths under its root. */
data class PathLayout(val authority: String, val singleFile: Boolean, val rootName: String, val leafName: String, val relativePaths: List<String>)

data class LocalFile(val documentId: DocumentId, val relativePath: String, val size: Long)

typealias SnapshotFileEntry = LocalFile

data class LocalBook(val key: AppKey, val layout: PathLayout, val files: List<LocalFile>)

data class SnapshotCandidate(
    val layout: PathLayout,
    val book: BackupBook,
    val files: List<SnapshotFileEntry>,
    val bookmarks: List<BackupBookmark>,
    val fileMarks: List<BackupFileMark>,
    val sessions: List<BackupSession>,
    val notes: List<BackupNote>,
)

data class Bookmark(
    val key: AppKey, val file: DocumentId, val title: String?, val position: Long, val createdAt: Instant, val isPinned: Boolean, val id: BookmarkId,
)

data class FileMark(val fileId: String, val offset: Long, val bookUri: String, val label: String)

data class BookNote(val id: Long, val key: AppKey, val title: String, val body: String, val color: Int, val createdAt: Instant, val updatedAt: Instant)

/**
 * oldUri is the book's URI in the snapshot; book carries the new key that its records are written
 * under.
 */
data class RekeyedBook(
    val oldUri: String,
    val book: Book,
    val bookmarks: List<Bookmark>,
    val fileMarks: List<FileMark>,
    val sessions: List<ListeningSession>,
    val notes: List<BookNote>,
    val addedAt: Instant,
)

/** A backed-up book that could not be restored, and why. */
data class SurfacedBook(val name: String, val reason: MatchKind)

data class RestoreResult(val rekeyed: List<RekeyedBook>, val surfaced: List<SurfacedBook>)

/** The path of a document below the document [root] (a tree's document id), "" for the root itself. */
fun Uri.relativePathUnder(root: String): String {
    val id = lastPathSegment.orEmpty()
    /**
     * With root "primary:Books", the id "primary:Books/Dune/01.mp3" gives "Dune/01.mp3" and the
     * root's own id gives "". The trailing slash keeps "primary:Books2/x" from counting as under
     * root, and such an id comes back whole.
     */
    return if (id.startsWith("$root/")) id.substring(root.length + 1) else if (id == root) "" else id
}

internal fun surface(candidate: SnapshotCandidate, kind: MatchKind) = SurfacedBook(candidate.book.title, kind)

/** The local document and size of the snapshot file [uri], by its path; null when the path has no local file. */
internal fun resolveFile(pathByUri: Map<String, String>, idByPath: Map<String, DocumentId>, sizeByPath: Map<String, Long>, uri: String?): Pair<DocumentId, Long>? {
    // A null or unknown uri, or a path with no local document, gives null.
    val path = pathByUri[uri] ?: return null
    val id = idByPath[path] ?: return null
    // A path with a document but no recorded size gives 0, which adjustPosition treats as an
    // unknown duration and only floors the position at 0.
    return id to (sizeByPath[path] ?: 0L)
}

/** A position within a file of duration [size], kept inside it when the size is known. */
internal fun adjustPosition(position: Long, size: Long): Long = if (size > 0L) position.coerceIn(0L, size) else position.coerceAtLeast(0L)

internal fun logInfo(message: String, error: Throwable?) = Logger.log(message, error)

/**
 * Writes the re-keyed books and their bookmarks, file marks, sessions and notes in one transaction. A re-keyed book keeps
 * the local file of the library's book under its new key ([booksByUri]); the library's row under its old URI goes,
 * unless that folder is still stored or the snapshot retains it: its sessions that the snapshot holds ([sessionsByBook])
 * are written anew under the new key, and the ones listened since move there.
 */
internal suspend fun applyRestore(
    db: AppDatabase,
    result: RestoreResult,
    snapshot: BackupSnapshot,
    sessionsByBook: Map<String, List<BackupSession>>,
    booksByUri: Map<String, Book>,
    storedUris: Set<String>,
) {
    db.transactor.transaction {
        for (rekeyed in result.rekeyed) {
            val key = rekeyed.book.key
            // The file comes from the library's book stored under the new key's URI, replacing
            // what the snapshot carried; it is null when the library has no such book.
            db.books.insert(rekeyed.book.copy(file = booksByUri[key.uri]?.file))
            for (b in rekeyed.bookmarks) {
                // INSERT OR REPLACE overwrites a bookmark already stored with this id; note is
                // always written as null, and pinned as 1 or 0.
                db.write(
                    "INSERT OR REPLACE INTO bookmark2 (id, bookId, chapterId, time, title, addedAt, note, pinned) VALUES (?,?,?,?,?,?,?,?)",
                    b.id.value, b.key.value, b.file.id, b.position, b.title, Converters.fromInstant(b.createdAt), null, if (b.isPinned) 1L else 0L,
                )
            }
            for (m in rekeyed.fileMarks) db.write("INSERT INTO file_mark (fileId, offset, bookUri, label) VALUES (?,?,?,?)", m.fileId, m.offset, m.bookUri, m.label)
            for (session in rekeyed.sessions) db.sessionRepository.insert(session)
            for (n in rekeyed.notes) {
                db.write(
                    "INSERT INTO book_note (bookId, title, body, color, createdAt, updatedAt) VALUES (?,?,?,?,?,?)",
                    n.key.value, n.title, n.body, n.color.toLong(), Converters.fromInstant(n.createdAt), Converters.fromInstant(n.updatedAt),
                )
            }
            val old = rekeyed.oldUri
            // The old row goes only when the URI actually changed, the library holds a book under
            // it, its folder is no longer stored, and the snapshot does not retain it; if any of
            // these fails, both rows stay.
            if (old != key.uri && old in booksByUri && old !in storedUris && old !in snapshot.retainedBookUris) {
                db.write("DELETE FROM book WHERE id = ?", old)
                // These sessions were just written again under the new key from the snapshot, so
                // their copies under the old URI are removed, matched by start time in epoch
                // milliseconds. Deleting them before the move keeps each one from appearing twice
                // under the new key.
                for (s in sessionsByBook[old].orEmpty()) {
                    db.write("DELETE FROM listening_session WHERE bookId = ? AND startedAt = ?", old, Converters.fromInstant(Instant.ofEpochMilli(s.startedAt)))
                }
                // Whatever is left under the old URI was listened to after the backup, and it now
                // moves to the new key.
                db.write("UPDATE listening_session SET bookId = ? WHERE bookId = ?", key.value, old)
            }
        }
        result.rekeyed.size
    }
}
