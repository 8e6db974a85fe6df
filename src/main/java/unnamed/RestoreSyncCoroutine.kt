/*
 * Builds a suspend restore job that waits for the library to be ready, then describes each
 * available local book and each snapshot book still to restore as a PathLayout of sorted relative
 * paths. It pairs the two sides by root folder name. A candidate is surfaced with a MatchKind when
 * it is off external storage, shares its root name, has no local counterpart, differs in paths or
 * sizes, or fails to build. A single match is re-keyed onto the local book's key, and its
 * bookmarks, file marks, sessions and notes move with it. applyRestore writes the RestoreResult on
 * the IO dispatcher, and only then do preferences gain retained URIs and the scanner rescan.
 */
package unnamed

import android.net.Uri
import java.time.Instant
import java.util.UUID
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/**
 * Matches the books of a backup snapshot against the documents present after the
 * storage was wiped, re-keys every book with exactly one safe match and surfaces
 * the rest together with the reason why they could not be restored.
 */
internal fun LibraryRepository.restoreAfterWipe(snapshot: BackupSnapshot): suspend () -> RestoreResult = {
    readyGate.awaitReady()

    val books = bookStore.getAll()
    val chaptersByUri = chapterDao.getAll().associateBy { it.documentId.id }
    val localBooks = books
        .filter { it.isAvailable }
        .map { book ->
            val files = book.chapters.mapNotNull { chapter -> chaptersByUri[chapter.id] }
            val key = book.key
            // The last path segment of the book's key URI is the root name that links this local
            // book to snapshot candidates of the same name.
            val rootName = Uri.parse(key.uri).lastPathSegment.orEmpty()
            val rootUri = Uri.parse(key.uri)
            // layoutName is the same segment as rootName; it anchors the paths compared during
            // matching, while rootName anchors the paths stored in each LocalFile.
            val layoutName = rootUri.lastPathSegment.orEmpty()
            // Paths are sorted here so they can be compared with a candidate's list by plain
            // equality.
            val relativePaths = files
                .map { file -> Uri.parse(file.documentId.id).relativePathUnder(layoutName) }
                .sorted()
            // The second argument is true only when the book is a single document at the root
            // itself, that is one file with an empty relative path. The fourth keeps the text
            // after the last slash, or the whole name when there is none.
            val layout = PathLayout(
                rootUri.authority.orEmpty(),
                relativePaths.size == 1 && relativePaths.single().isEmpty(),
                layoutName,
                layoutName.substringAfterLast('/', layoutName),
                relativePaths,
            )
            // Each LocalFile carries its relative path and size, which the matcher below looks up
            // by path.
            LocalBook(
                key,
                layout,
                files.map { file ->
                    LocalFile(
                        file.documentId,
                        Uri.parse(file.documentId.id).relativePathUnder(rootName),
                        file.size,
                    )
                },
            )
        }

    val storedUris = preferences.bookUris.first()
    val snapshotFilesByUri = snapshot.files.associateBy { it.uri }
    val bookmarksByBook = snapshot.bookmarks.groupBy { it.bookUri }
    val fileMarksByBook = snapshot.fileMarks.groupBy { it.bookUri }
    val sessionsByBook = snapshot.sessions.groupBy { it.bookUri }
    val notesByBook = snapshot.notes.groupBy { it.bookUri }
    val candidates = snapshot.books
        .filter { it.uri !in storedUris || it.uri in snapshot.retainedBookUris }
        .map { snapshotBook ->
            val uri = snapshotBook.uri
            val rootName = Uri.parse(uri).lastPathSegment.orEmpty()
            // File URIs missing from snapshot.files are dropped without notice, so a candidate can
            // list fewer files than the book had.
            val files = snapshotBook.fileUris.mapNotNull { fileUri -> snapshotFilesByUri[fileUri] }
            val relativePaths = files
                .map { file -> Uri.parse(file.uri).relativePathUnder(rootName) }
                .sorted()
            val layout = PathLayout(
                Uri.parse(uri).authority.orEmpty(),
                relativePaths.size == 1 && relativePaths.single().isEmpty(),
                rootName,
                rootName.substringAfterLast('/', rootName),
                relativePaths,
            )
            // A file's stored relative path wins; only when it is empty is the path derived from
            // the URI under the root name.
            SnapshotCandidate(
                layout,
                snapshotBook,
                files.map { file ->
                    SnapshotFileEntry(
                        DocumentId(file.uri),
                        file.relativePath.ifEmpty { Uri.parse(file.uri).relativePathUnder(rootName) },
                        file.size,
                    )
                },
                bookmarksByBook[uri] ?: emptyList(),
                fileMarksByBook[uri] ?: emptyList(),
                sessionsByBook[uri] ?: emptyList(),
                notesByBook[uri] ?: emptyList(),
            )
        }

    val rekeyed = ArrayList<RekeyedBook>()
    val surfaced = ArrayList<SurfacedBook>()
    val localByRootName = localBooks.groupBy { it.layout.rootName }
    val sameProvider = ArrayList<SnapshotCandidate>()
    for (candidate in candidates) {
        // Only external-storage documents keep paths that can be compared after a wipe.
        val rejection = if (candidate.layout.authority != "com.android.externalstorage.documents") {
            MatchKind.OPAQUE_PROVIDER
        } else {
            null
        }
        if (rejection != null) {
            surfaced.add(surface(candidate, rejection))
            continue
        }
        sameProvider.add(candidate)
    }

    val candidatesByRootName = sameProvider.groupBy { it.layout.rootName }
    for (rootName in candidatesByRootName.keys.sorted()) {
        val group = candidatesByRootName.getValue(rootName)
        // Several snapshot books with one root name cannot be told apart, so all of them are
        // surfaced rather than letting the first claim a local book. Iterating sorted keys keeps
        // the surfaced order the same between runs.
        if (group.size > 1) {
            group.forEach { candidate ->
                surfaced.add(surface(candidate, MatchKind.AMBIGUOUS))
            }
            continue
        }

        val candidate = group.single()
        val locals = localByRootName[rootName] ?: emptyList()
        // No local book has this root name, so nothing on disk can take the restored data.
        if (locals.isEmpty()) {
            surfaced.add(surface(candidate, MatchKind.NO_PATH_MATCH))
            continue
        }

        // A local book matches when its path list equals the candidate's and no file shared by
        // path has drifted in size.
        val matches = locals.filter { local ->
            val snapshotPaths = candidate.layout.relativePaths
            val localPaths = local.layout.relativePaths
            // Any added, missing or renamed file makes the lists unequal and rejects the local
            // book outright, whatever the sizes.
            if (snapshotPaths.size == localPaths.size && snapshotPaths.sorted() == localPaths.sorted()) {
                val localSizes = local.files.associateBy({ it.relativePath }, { it.size })
                // A file only counts as changed when its size differs by more than 1%, and by at least 3000.
                candidate.files.all { file ->
                    val localSize = localSizes[file.relativePath]
                    if (localSize != null && file.size > 0L && localSize > 0L) {
                        // Example: 500000 against 503000 gives a tolerance of max(3000, 5030) =
                        // 5030, so the 3000 difference passes. 100000 against 104000 gives a
                        // tolerance of 3000, so the 4000 difference fails.
                        val tolerance = maxOf(3_000L, maxOf(file.size, localSize) / 100L)
                        abs(file.size - localSize) <= tolerance
                    } else {
                        // A file absent from the local map, or with a zero or negative size on
                        // either side, is not taken as evidence of change and passes.
                        true
                    }
                }
            } else {
                false
            }
        }

        when (matches.size) {
            0 -> {
                // With one local book of that name the mismatch is reported as changed content.
                // With several, none of which matched, the candidate cannot be pinned to one.
                val kind = if (locals.size == 1) {
                    MatchKind.CONTENT_CHANGED
                } else {
                    MatchKind.AMBIGUOUS
                }
                surfaced.add(surface(candidate, kind))
            }

            1 -> {
                val local = matches.single()
                val localFiles = local.files
                // A matched local book without files cannot receive the restored state, so the
                // candidate is surfaced as INVALID below.
                val rekeyedBook = if (localFiles.isNotEmpty()) {
                    val snapshotBook = candidate.book
                    // Snapshot file URIs reach local documents through their shared relative path.
                    // The first map goes from snapshot URI to path, and the next two go from path
                    // to local id and size.
                    val pathBySnapshotUri = candidate.files.associateBy({ it.documentId.id }, { it.relativePath })
                    val localIdByPath = localFiles.associateBy({ it.relativePath }, { it.documentId })
                    val localSizeByPath = localFiles.associateBy({ it.relativePath }, { it.size })
                    val key = local.key
                    val chapterIds = localFiles.map { it.documentId }
                    val addedAt = snapshotBook.addedAt
                    // resolveFile yields a pair: the first item becomes the current file and the
                    // second is handed to adjustPosition with the saved position.
                    val current = resolveFile(
                        pathBySnapshotUri,
                        localIdByPath,
                        localSizeByPath,
                        snapshotBook.currentFileUri,
                    )
                    val currentFile: DocumentId
                    val position: Long
                    if (current != null) {
                        currentFile = current.first
                        position = adjustPosition(snapshotBook.position, current.second)
                    } else {
                        // When the saved current file cannot be resolved, playback restarts at the
                        // first local file from position 0. A position belonging to another file
                        // is not carried over.
                        currentFile = localFiles.first().documentId
                        position = 0L
                    }
                    // Any exception while constructing the Book yields null. The candidate is then
                    // surfaced as INVALID, and the loop goes on with the remaining groups.
                    val book = runCatching {
                        Book(
                            key,
                            snapshotBook.speed,
                            snapshotBook.isFinished,
                            true,
                            Instant.ofEpochMilli(addedAt),
                            snapshotBook.title,
                            snapshotBook.author,
                            Instant.ofEpochMilli(snapshotBook.lastPlayedAt),
                            chapterIds,
                            currentFile,
                            position,
                            null,
                            snapshotBook.volume,
                            snapshotBook.narrator,
                            snapshotBook.series,
                            snapshotBook.description,
                            snapshotBook.coverUri,
                            snapshotBook.year,
                        )
                    }.getOrNull()
                    if (book != null) {
                        // Bookmarks whose file has no local counterpart are dropped. The rest have
                        // their positions adjusted against the resolved file's size, as the
                        // current position is.
                        val bookmarks = candidate.bookmarks.mapNotNull { bookmark ->
                            resolveFile(pathBySnapshotUri, localIdByPath, localSizeByPath, bookmark.fileUri)
                                ?.let { (file, size) ->
                                    Bookmark(
                                        key,
                                        file,
                                        bookmark.title,
                                        adjustPosition(bookmark.position, size),
                                        Instant.ofEpochMilli(bookmark.createdAt),
                                        bookmark.isPinned,
                                        BookmarkId(UUID.fromString(bookmark.id)),
                                    )
                                }
                        }
                        // File marks keep their raw offset; only the file id and the book URI are
                        // replaced, and marks on unresolvable files are dropped.
                        val fileMarks = candidate.fileMarks.mapNotNull { mark ->
                            resolveFile(pathBySnapshotUri, localIdByPath, localSizeByPath, mark.fileUri)
                                ?.let { (file, _) ->
                                    FileMark(file.id, mark.offset, key.uri, mark.label)
                                }
                        }
                        // A session is kept only when its start file resolves; its end file is
                        // optional.
                        val sessions = candidate.sessions.mapNotNull { session ->
                            resolveFile(pathBySnapshotUri, localIdByPath, localSizeByPath, session.startFileUri)
                                ?.let { start ->
                                    val end = session.endFileUri?.let { endUri ->
                                        resolveFile(pathBySnapshotUri, localIdByPath, localSizeByPath, endUri)
                                    }
                                    // When there is no end file, or it does not resolve, the end
                                    // position is adjusted against the start file's size and the
                                    // session's end file stays null.
                                    val endSize = end?.second ?: start.second
                                    ListeningSession(
                                        0L,
                                        key,
                                        start.first,
                                        Instant.ofEpochMilli(session.startedAt),
                                        Instant.ofEpochMilli(session.endedAt),
                                        session.duration,
                                        adjustPosition(session.startPosition, start.second),
                                        adjustPosition(session.endPosition, endSize),
                                        end?.first,
                                        session.kind,
                                    )
                                }
                        }
                        // Notes are tied to the book rather than to a file, so every note is kept
                        // under the new key.
                        val notes = candidate.notes.map { note ->
                            BookNote(
                                0L,
                                key,
                                note.title,
                                note.body,
                                note.color,
                                Instant.ofEpochMilli(note.createdAt),
                                Instant.ofEpochMilli(note.updatedAt),
                            )
                        }
                        // The old snapshot URI travels with the result, so later steps can tell
                        // which snapshot book each re-keyed book came from.
                        RekeyedBook(
                            snapshotBook.uri,
                            book,
                            bookmarks,
                            fileMarks,
                            sessions,
                            notes,
                            Instant.ofEpochMilli(addedAt),
                        )
                    } else {
                        null
                    }
                } else {
                    null
                }
                if (rekeyedBook != null) {
                    rekeyed.add(rekeyedBook)
                } else {
                    surfaced.add(surface(candidate, MatchKind.INVALID))
                }
            }

            else -> {
                // More than one local book passed both the path and the size checks, so none is
                // chosen.
                surfaced.add(surface(candidate, MatchKind.AMBIGUOUS))
            }
        }
    }

    val result = RestoreResult(rekeyed, surfaced)
    val booksByUri = books.associateBy { it.key.uri }
    val db = database
    withContext(Dispatchers.IO) {
        // applyRestore receives the books and stored URIs read before matching, not state
        // refreshed after the restore.
        applyRestore(db, result, snapshot, sessionsByBook, booksByUri, storedUris)
    }

    val retainedUris = result.rekeyed
        .filter { it.oldUri in snapshot.retainedBookUris }
        .map { it.book.key.uri }
    if (retainedUris.isNotEmpty()) {
        // Only books whose snapshot URI was marked retained get their new key URI appended to the
        // stored URIs, and this runs after applyRestore has finished.
        preferences.update { uris -> uris + retainedUris }
    }

    scanner.rescan()
    logInfo("OS-wipe restore: " + result.rekeyed.size + " re-keyed, " + result.surfaced.size + " surfaced", null)
    result
}
