package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import java.time.Instant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import voice.app.MainActivity
import voice.app.di.App

/**
 * The backup jobs over the app's database and settings: the folder the user picked (a document tree whose permission
 * the app keeps), the library's snapshot, saving, listing, deleting and restoring backups, and the automatic backup.
 */
class BackupJobs(
    val context: Context,
    val store: BackupStore,
    val restorer: SnapshotRestorer,
    val library: LibraryRepository,
    val database: AppDatabase,
) {
    private val resolver get() = context.contentResolver

    /** The picked folder, while the app may still use it; null when none was picked. */
    private suspend fun tree(): Uri? = store.store.data.first().tree?.let(Uri::parse)

    private fun permitted(tree: Uri) = resolver.persistedUriPermissions.any { it.uri == tree && it.isWritePermission }

    /** Keeps [tree] as the backup folder, with the permission to use it after a restart; false when refused. */
    suspend fun pick(tree: Uri): Boolean {
        try {
            resolver.takePersistableUriPermission(tree, Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        } catch (e: SecurityException) {
            return false
        }
        val state = store.store.data.first()
        store.store.sync { state.copy(tree = tree.toString()) }
        return true
    }

    /** The backups in the folder, newest first, and what the folder holds: no backup, a backup, or no permission. */
    suspend fun list(): Pair<BackupStatusKind, List<BackupEntry>> {
        val tree = tree() ?: return BackupStatusKind.NO_BACKUP_FOUND to emptyList()
        if (!permitted(tree)) return BackupStatusKind.PERMISSION_DENIED to emptyList()
        val entries = try {
            store.list(tree).sortedByDescending(::stamp)
        } catch (e: SecurityException) {
            return BackupStatusKind.PERMISSION_DENIED to emptyList()
        }
        return (if (entries.isEmpty()) BackupStatusKind.NO_BACKUP_FOUND else BackupStatusKind.BACKUP_FOUND) to entries
    }

    /** Writes a backup of the library now ([manual]) or an automatic one, skipped when nothing changed. */
    suspend fun save(manual: Boolean): BackupStatusKind {
        val tree = tree()?.takeIf(::permitted) ?: return BackupStatusKind.PERMISSION_DENIED
        val result = try {
            store.writeBackup(snapshot(), manual, tree)
        } catch (e: IllegalStateException) {
            // The folder's provider could not make the file.
            BackupResult.Failed
        }
        return when (result) {
            BackupResult.Failed -> BackupStatusKind.BACKUP_FAILED
            else -> BackupStatusKind.BACKUP_SAVED
        }
    }

    /** The last job run in the background (the restore at the start, an automatic backup), each after the last. */
    var background: Job? = null
        private set

    /** The count of automatic backups run; the backup screen lists the folder again when it changes. */
    val written = MutableValueState(0, null)

    private fun inBackground(block: suspend () -> Unit) {
        val before = background
        background = CoroutineScope(Dispatchers.IO).launch {
            before?.join()
            block()
        }
    }

    /** The automatic backup, when a folder is set, in the background. */
    fun saveAutomatically() = inBackground {
        if (tree() != null) save(false)
        CoroutineScope(MainLooperDispatcher).launch { written.value = written.value as Int + 1 }
    }

    /** At the start, once the library was read: an empty library takes the folder's newest backup. */
    fun restoreAtStart() = inBackground {
        library.readyGate.awaitReady()
        restorer.restoreSnapshot()
    }

    /** The library as a snapshot: the reverse of SnapshotRestorer.mergeSnapshot. */
    @Suppress("UNCHECKED_CAST")
    suspend fun snapshot(): SnapshotData {
        val db = database
        suspend fun <T> read(block: (SQLiteConnection) -> List<T>): List<T> = Coroutines.performSuspending(block, db, true, false) as List<T>
        fun millis(s: d94, column: Int) = Converters.toInstant(s.readText(column)).toEpochMilli()
        fun text(s: d94, column: Int) = if (s.isNull(column)) null else s.readText(column)
        val books = db.books.readAll()
        return SnapshotData(
            bookIds = books.map { it.id.value },
            generation = SnapshotData.GENERATION,
            documents = books.map {
                SnapshotBook(
                    it.id.value, it.speed, it.isFinished, it.favorite, it.addedAt.toEpochMilli(), it.title, it.author,
                    it.lastPlayedAt.toEpochMilli(), it.chapters.map { id -> id.value }, it.currentChapter.value, it.position,
                    it.file?.path, it.volume, it.narrator, it.series, it.description, it.cover, it.year,
                )
            },
            aliases = read { c ->
                c.statementFor("SELECT id, bookId, chapterId, time, title, addedAt, note FROM bookmark2").use { s ->
                    s.readRows { SnapshotBookmark(s.readText(0), s.readText(1), s.readText(2), s.getLong(3), text(s, 4), millis(s, 5), text(s, 6)) }
                }
            },
            changes = read { c -> db.bookDao.loadChanges(c) }.map {
                SnapshotCharacter(it.id!!, it.bookId.value, it.name, it.note, it.position, it.createdAt.toEpochMilli(), it.updatedAt.toEpochMilli())
            },
            grants = read { c ->
                c.statementFor("SELECT id, term, bookId, weight FROM chapter_search").use { s ->
                    s.readRows { SnapshotSearchTerm(s.getLong(0), s.readText(1), s.readText(2), s.getLong(3).toInt()) }
                }
            },
            pathLinks = read { c -> c.statementFor("SELECT bookId, path FROM path_link").use { s -> s.readRows { SnapshotPathLink(s.readText(0), s.readText(1)) } } },
            positions = read { c -> db.positionDao.loadAll(c) }.map {
                SnapshotPosition(it.localBookId.value, it.bookmarkId, it.chapterId.value, it.page, it.eventText, it.createdAt.toEpochMilli())
            },
            files = db.chapterDao.getAll().map {
                ChapterDto(it.id.value, it.name, it.duration, it.fileLastModified.toEpochMilli(), it.markData, "", it.fileSize)
            },
            ids = SuspendCache.load(restorer.scope.cache).toList(),
            tags = restorer.tagStore.data.first() as List<String>,
            sessions = read { c -> db.sessionRepository.loadLinks(c) }.map {
                BackupSession(
                    it.source.location, it.startFile.location, it.endFile?.location, it.start.toEpochMilli(), it.end.toEpochMilli(),
                    it.durationMs, it.startPositionMs, it.positionMs, it.status,
                )
            },
        )
    }

    fun delete(entry: BackupEntry) = store.delete(entry.uri)

    /**
     * Restores a backup: the books whose folders the app may still read are merged back under their ids
     * (SnapshotRestorer) and their listening sessions synced (SyncContinuation); the others, whose documents moved
     * after a storage wipe, are re-keyed to the books found now or reported with the reason (restoreAfterWipe).
     */
    suspend fun restore(entry: BackupEntry): Pair<BackupStatusInfo, RestoreReport?> {
        if (tree()?.let(::permitted) != true) return BackupStatusInfo(BackupStatusKind.PERMISSION_DENIED) to null
        val text = store.readBack(entry.uri)
        val snapshot = (text?.let { decodeBackup(store.client, it) } as? ValidBackup)?.snapshot
            ?: return BackupStatusInfo(BackupStatusKind.BACKUP_UNREADABLE) to null
        if (snapshot.generation > SnapshotData.GENERATION) {
            return BackupStatusInfo(BackupStatusKind.RESTORE_REFUSED_NEWER) to RestoreReport(true, emptyList())
        }
        val readable = resolver.persistedUriPermissions.map { it.uri.toString() }
        val moved = snapshot.documents.filterNot { book -> readable.any { book.id.startsWith(it) } }
        val movedIds = moved.map { it.id }.toSet()
        // A row that can't be converted (a malformed bookmark id) ends the merge before anything is written.
        val merged = try {
            restorer.runInTransaction(snapshot.copy(ids = snapshot.ids + movedIds))
        } catch (e: IllegalArgumentException) {
            return BackupStatusInfo(BackupStatusKind.BACKUP_UNREADABLE) to null
        }
        val links = snapshot.sessions.filter { it.bookUri !in movedIds }.map {
            LinkEntry(
                SourceRef(it.bookUri), it.kind, FileRef(it.startFileUri), it.endFileUri?.let(::FileRef), it.endPosition,
                Instant.ofEpochMilli(it.startedAt), Instant.ofEpochMilli(it.endedAt), it.duration, it.startPosition,
            )
        }
        val none = ArrayList<Any?>()
        @Suppress("UNCHECKED_CAST")
        val sync = SyncContinuation(
            database, null, restorer, none, none, none, none, none, ArrayList(links), none, LinkedHashMap<String, Any?>(), CounterHolder(),
        ) as suspend (Any?) -> Any?
        sync(null)
        val result = library.restoreAfterWipe(
            BackupSnapshot(
                moved.map {
                    BackupBook(
                        it.id, it.chapterIds, it.addedAt, it.currentChapterId, it.fileSize, it.progress, it.finished, it.title, it.author,
                        it.lastOpenedAt, it.rating, it.format, it.language, it.publisher, it.description, it.pageCount,
                    )
                },
                snapshot.files.map { BackupFile(it.id, it.relName, it.duration) },
                snapshot.aliases.filter { it.bookId in movedIds }.map {
                    BackupBookmark(it.bookId, it.chapterId, it.text, it.position, it.createdAt, false, it.id)
                },
                sessions = snapshot.sessions.filter { it.bookUri in movedIds },
            ),
        )()
        val restored = merged + result.rekeyed.size
        val unmatched = result.surfaced.size
        restorer.logger.log("Restored $restored books, $unmatched not matched", null)
        val kind = when {
            unmatched == 0 -> BackupStatusKind.RESTORE_COMPLETE
            restored == 0 -> BackupStatusKind.RESTORE_NO_MATCH
            else -> BackupStatusKind.RESTORE_PARTIAL
        }
        return BackupStatusInfo(kind, restored, unmatched) to RestoreReport(false, result.surfaced.map { UnmatchedEntry(it.name, it.reason.name) })
    }

    companion object {
        /** The length of a backup name's time stamp and extension ("yyyyMMdd-HHmmss-SSS.json"). */
        private const val STAMP = 24

        /** A backup's time stamp, which orders the backups of either kind. */
        fun stamp(entry: BackupEntry) = entry.name.takeLast(STAMP)
    }
}

/** The backup screen: its title, the last backup, "save a backup now", the status line, a restore's report and the backups. */
class BackupScreen(private val jobs: BackupJobs) {
    private val status = MutableValueState(BackupStatusInfo(BackupStatusKind.NO_BACKUP_FOUND), null)
    private val report = MutableValueState(null, null)
    private val entries = MutableValueState(emptyList<BackupEntry>(), null)
    private val deleting = MutableValueState(null, null)
    /** The count of automatic backups when the folder was last listed. */
    private var listed: Any? = null

    init {
        runBlocking { refresh(null) }
    }

    /** Lists the folder again; the status says what [kind] tells, else what the folder holds. */
    private suspend fun refresh(kind: BackupStatusKind?) {
        listed = jobs.written.value
        val (found, list) = jobs.list()
        entries.value = list
        status.value = BackupStatusInfo(kind ?: found)
    }

    /** Lets the user pick the backup folder, then runs [then]. */
    private fun pick(activity: MainActivity, then: suspend () -> BackupStatusKind?) {
        activity.launchForResult(Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)) { data ->
            val tree = data?.data ?: return@launchForResult
            runBlocking { refresh(if (jobs.pick(tree)) then() else BackupStatusKind.PERMISSION_DENIED) }
        }
    }

    private fun save(activity: MainActivity) {
        report.value = null
        val kind = runBlocking { jobs.save(true) }
        if (kind == BackupStatusKind.PERMISSION_DENIED) pick(activity) { jobs.save(true) } else runBlocking { refresh(kind) }
    }

    private fun restore(entry: BackupEntry) {
        val (info, restoreReport) = runBlocking { jobs.restore(entry) }
        report.value = restoreReport
        runBlocking { refresh(null) }
        status.value = info
    }

    private fun delete(entry: BackupEntry) {
        deleting.value = null
        report.value = null
        jobs.delete(entry)
        runBlocking { refresh(null) }
    }

    fun show(composer: ComposerApi) {
        val activity = composer.consume(ContextLocals.LOCAL_CONTEXT) as MainActivity
        val navigator = Navigator.of(composer)
        if (jobs.written.value != listed) runBlocking { refresh(null) }
        UiNodes.open(composer, null)
        c84.g({ navigator.pop() }, null, true, null, null, MenuIconContent(19), composer, 0, 4)
        MenuIconContent(18).invoke(composer, 0)
        MenuIconContent(20).invoke(composer, 0)
        @Suppress("UNCHECKED_CAST")
        val list = entries.value as List<BackupEntry>
        list.firstOrNull()?.let { SettingsRows.plain(it.name, composer) }
        CommonViews.button({ save(activity) }, null, true, null, null, null, null, null, MenuIconContent(21), composer, 0, 4)
        // The status line also lets the user pick another folder.
        UiNodes.open(composer, ClickModifiers.clickable(ModifierRoot.INSTANCE, true, null, null, { pick(activity) { null } }, 15))
        ContentLambda(3, status.value).invoke(UiScope.INSTANCE, composer, 0)
        UiNodes.close(composer)
        (report.value as RestoreReport?)?.let { ContentLambda(4, it).invoke(UiScope.INSTANCE, composer, 0) }
        (deleting.value as BackupEntry?)?.let { entry ->
            val dismiss = { deleting.value = null }
            DialogSupport.alertDialog(
                dismiss, { c: Any?, _: Any? -> CommonViews.button({ delete(entry) }, null, true, null, null, null, null, null, MenuIconContent(17), c, 0, 4) },
                null, { c: Any?, _: Any? -> c84.g(dismiss, null, true, null, null, MenuIconContent(19), c, 0, 4) }, null,
                { c: Any?, _: Any? -> SettingsRows.plain(entry.name, c) }, null, 0L, 0L, 0L, 0L, null, composer, 0, 0,
            )
        }
        for (entry in list) {
            UiNodes.open(composer, null)
            AppScreens.button(entry.name, { restore(entry) }, composer)
            c84.g({ deleting.value = entry }, null, true, null, null, MenuIconContent(23), composer, 0, 4)
            UiNodes.close(composer)
        }
        UiNodes.close(composer)
    }

    companion object {
        /** The backup route's screen, kept while the route shows. */
        @JvmStatic
        fun show(composer: Any?) {
            val c = composer as ComposerApi
            var screen = c.rememberedValue()
            if (screen === im0.a) {
                val app = (c.consume(ContextLocals.LOCAL_CONTEXT) as MainActivity).application as App
                screen = BackupScreen(app.appComponent.backupProvider.get() as BackupJobs)
                c.updateRememberedValue(screen)
            }
            (screen as BackupScreen).show(c)
        }
    }
}

/** The restore's indexer: writes the search rows (bookSearchFts) of the library's books anew. */
class SearchIndexReset(private val database: AppDatabase) : ResetStep {
    override suspend fun execute() {
        database.write("DELETE FROM bookSearchFts")
        for (book in database.books.readAll()) {
            Coroutines.performSuspending({ c -> database.bookSearchDao.insertAdapter.insert(c, book) }, database, false, false)
        }
    }
}
