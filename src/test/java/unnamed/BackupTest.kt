/*
 * Exercises the backup feature end to end under Robolectric: a BackupStore writes JSON snapshots
 * into a document tree served by FolderDocumentsProvider, MainActivity's backup screen is driven
 * through screen and click, and SnapshotRestorer, SyncContinuation and LibraryRepository write
 * restored rows into AppDatabase. JUnit builds a new instance for each test, so every test gets
 * fresh fields: tree is the registered documents URI, and dir is the provider's folder, whose
 * "tree" subfolder holds the written files that backups() lists. Tests that drive the screen go
 * through saved(), which sets launcher, and later stop and restart steps depend on that. Restores
 * at the start and automatic backups end off the test thread, so tests wait on jobs().background
 * or poll the paused main looper before they assert.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.provider.DocumentsContract
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPausedLooper
import android.os.Looper.getMainLooper
import voice.app.MainActivity
import voice.app.di.App
import java.time.Instant
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue

/** Backup files written into a Storage-Access-Framework tree, and restore. */
@RunWith(RobolectricTestRunner::class)
class BackupTest {
    /**
     * The Robolectric application; it is cast to App to reach appComponent and its providers.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Every backup in these tests targets this tree URI; inTree builds document URIs under it, and
     * saved() hands it back as the picked folder.
     */
    private val tree = registerDocuments()
    /**
     * The provider's folder on disk; the store's state file, the tag file and the "tree" subfolder
     * with the backup files live under it.
     */
    private val dir = FolderDocumentsProvider.folder

    /**
     * Each call builds a new BackupStore over the same state file, so a later store sees what an
     * earlier one recorded.
     */
    private fun store() = BackupStore(app, BackupSettings(File(dir, "backup.state")), Json)

    @Test
    fun writeBackupVerifiesSkipsAnUnchangedAutomaticBackupAndKeepsSevenAutomaticOnes() = runBlocking {
        val store = store()
        assertEquals(BackupResult.Written, store.writeBackup(SnapshotData(listOf("b0")), false, tree))
        // A second store, reading the state the first one saved, skips the same book ids even
        // though this snapshot carries checksum 7.
        assertEquals(BackupResult.SkippedUnchanged, store().writeBackup(SnapshotData(listOf("b0"), checksum = 7), false, tree))
        // A manual backup of that unchanged data is still written; only the automatic path skips.
        assertEquals(BackupResult.Written, store.writeBackup(SnapshotData(listOf("b0")), true, tree))
        // Eight changed automatic backups follow, which makes nine automatic ones in all with b0.
        for (n in 1..8) assertEquals(BackupResult.Written, store.writeBackup(SnapshotData(listOf("b$n")), false, tree))
        val files = store.list(tree)
        // sortedDescending puts the one true first, so this reads as exactly one manual file and
        // seven automatic ones.
        assertEquals(listOf(true, false, false, false, false, false, false, false), files.map { it.isManual }.sortedDescending())
        // Each automatic file is read back through the store and decoded; its first book id tells
        // which write produced it.
        val kept = files.filter { !it.isManual }.map { (decodeBackup(Json, store.readBack(it.uri)!!) as ValidBackup).snapshot.bookIds[0] }
        // b0 and b1, the two oldest automatic backups, were removed; the manual copy of b0 does
        // not count toward the seven.
        assertEquals((2..8).map { "b$it" }.toSet(), kept.toSet())
    }

    /**
     * A library book whose id also prefixes its single chapter "$id/1", which is the current
     * chapter too, with zero position and epoch timestamps.
     */
    private fun libraryBook(id: String, title: String) = BookSearchEntity(
        AppKey(id), 1f, false, true, Instant.EPOCH, title, null, Instant.EPOCH, listOf(ChapterId("$id/1")), ChapterId("$id/1"), 0L, null,
        null, null, null, null, null, null,
    )

    /**
     * Timestamp text for raw SQL inserts into columns that store instants.
     */
    private val T0 = "1970-01-01T00:00:00Z"

    /**
     * Gives a document URI inside tree with document id "tree/<name>"; restore matches books with
     * such ids, unlike a URI of another provider.
     */
    private fun inTree(name: String) = DocumentsContract.buildDocumentUriUsingTree(tree, "tree/$name").toString()

    /**
     * The !! fails the test if the "tree" folder itself is gone; an empty folder gives an empty
     * list.
     */
    private fun backups() = File(dir, "tree").listFiles()!!.toList()

    /**
     * Set by saved(); the tests that stop and restart the activity reach it through this field.
     */
    private lateinit var launcher: ActivityController<MainActivity>

    /** The backup screen after the user saved a backup of a library holding [books], picking the stand-in's folder. */
    private fun saved(vararg books: BookSearchEntity): MainActivity {
        // The books are inserted before the activity is built, so the backup written below
        // contains them.
        runBlocking { books.forEach { database.books.insert(it) } }
        // The ROUTE extra opens the backup screen directly instead of the overview.
        val intent = Intent(app, MainActivity::class.java).putExtra(MainActivity.ROUTE, "backup")
        launcher = Robolectric.buildActivity(MainActivity::class.java, intent)
        val activity = launcher.setup().get()
        // A fresh tree has no backup files, so the list starts empty.
        assertTrue("No backup found" in screen(activity))
        click(activity, "Save a backup now")
        val shadow = shadowOf(activity)
        // The click started the folder picker; answering it with RESULT_OK and tree as data is
        // what makes the backup get written.
        shadow.receiveResult(shadow.nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(tree))
        return activity
    }

    @Test
    fun saveABackupNowWritesAFileTheListShows() {
        val activity = saved(libraryBook(inTree("A"), "Dune"))
        // single() also checks that one save produced exactly one file.
        val file = backups().single()
        assertTrue(screen(activity).containsAll(listOf("Backup saved", file.name)))
        // The file's text decodes to a ValidBackup, and its snapshot documents carry the library
        // book's title.
        assertEquals(listOf("Dune"), (decodeBackup(Json, file.readText()) as ValidBackup).snapshot.documents.map { it.title })
    }

    @Test
    fun restoringBringsBackARemovedBookAndReportsTheBooksNotMatched() {
        // Two books live under tree; the third belongs to another provider, so restore cannot
        // match it to a path.
        val activity = saved(
            libraryBook(inTree("A"), "Dune"), libraryBook(inTree("B"), "Emma"), libraryBook("content://com.example.cloud/tree/x", "Cloud"),
        )
        // Only Dune is kept, so the restore has to bring Emma back without adding a second Dune.
        runBlocking { database.write("DELETE FROM book WHERE title <> ?", "Dune") }
        // Clicking a listed backup's file name restores it.
        click(activity, backups().single().name)
        assertEquals(listOf("Dune", "Emma"), runBlocking { database.books.readAll() }.map { it.title }.sorted())
        val shown = screen(activity)
        // Two books matched and were restored, and the one book not matched is listed with its
        // reason; the message on failure prints the whole screen.
        assertTrue(shown.toString(), shown.containsAll(listOf("Restored 2 books, 1 not matched", "1 book was not matched",
            "- Cloud: The folder's provider hides its paths")))
    }

    @Test
    fun aDamagedBackupIsUnreadable() {
        val activity = saved(libraryBook(inTree("A"), "Dune"))
        // Replacing the file with invalid JSON makes decoding fail.
        backups().single().writeText("{ damaged")
        click(activity, backups().single().name)
        assertTrue("The backup can't be read" in screen(activity))
    }

    @Test
    fun closeLeavesTheBackupScreen() {
        // launch() with no route opens the overview.
        val activity = launch()
        click(activity, "Backup")
        click(activity, "Close")
        // Close returns to the overview's four entries.
        assertEquals(listOf("Audiobook folders", "Settings", "Backup", "Statistics"), screen(activity))
    }

    @Test
    fun afterADeleteTheRowShowsTheKeptBackupAndBackLeaves() {
        val activity = saved(libraryBook(inTree("A"), "Dune"))
        // A second save gives two files; their names carry a timestamp, so a descending sort puts
        // the newest first.
        click(activity, "Save a backup now")
        val (newest, kept) = backups().map { it.name }.sortedDescending()
        // The first click asks for confirmation and the second confirms it; the newest backup,
        // listed first, is the one removed.
        click(activity, "Delete backup")
        click(activity, "Delete backup")
        assertEquals(listOf(true, false), listOf(kept, newest).map { it in screen(activity) })
        // Back then leaves the backup screen entirely.
        activity.onBackPressed()
        assertFalse("Save a backup now" in screen(activity))
    }

    @Test
    fun aBackupWithAMalformedBookmarkIdIsUnreadableAndLeavesTheLibrary() {
        runBlocking {
            // The bookmark's id 'x' is saved into the backup as it stands; reading that backup
            // later fails.
            database.write("INSERT INTO bookmark2 (id, bookId, chapterId, time, addedAt) VALUES ('x', ?, 'c', 0, ?)",
                inTree("A"), T0)
        }
        val activity = saved(libraryBook(inTree("A"), "Dune"))
        // The library is emptied so any partial restore would show up as book rows.
        runBlocking { database.write("DELETE FROM book") }
        click(activity, backups().single().name)
        assertTrue("The backup can't be read" in screen(activity))
        // No book is written at all: a backup that can't be read leaves the library as it was.
        assertEquals(0L, count("book"))
    }

    @Test
    fun aFolderWhoseProviderRefusesTheFileShowsTheBackupFailed() {
        val activity = saved(libraryBook(inTree("A"), "Dune"))
        // With the "tree" folder gone, the provider cannot create the next backup file.
        File(dir, "tree").deleteRecursively()
        click(activity, "Save a backup now")
        assertTrue("The backup failed" in screen(activity))
    }

    @Test
    fun aRestoreStoresEachPositionAndPathLinkOnce() {
        runBlocking {
            // One path link and one position for book A go into the backup.
            database.write("INSERT INTO path_link (bookId, path) VALUES (?, '/x')", inTree("A"))
            database.write("INSERT INTO position (bookId, chapterId, page, eventText, createdAt) VALUES (?,'',1,'',?)",
                inTree("A"), T0)
        }
        val activity = saved(libraryBook(inTree("A"), "Dune"))
        // The same backup is restored twice.
        repeat(2) { click(activity, backups().single().name) }
        // Each row still exists once, so a second restore does not add duplicates.
        assertEquals(listOf(1L, 1L), listOf("path_link", "position").map(::count))
    }

    @Test
    fun comingBackAfterTheLauncherStoppedListsTheAutomaticBackup() {
        val activity = saved(libraryBook(inTree("A"), "Dune"))
        // The library changes after the manual backup; an unchanged automatic backup would be
        // skipped, as the first test shows.
        runBlocking { database.books.insert(libraryBook(inTree("B"), "Emma")) }
        // Stopping the activity starts the automatic backup in the background, and the restart
        // refreshes the list once that job has ended.
        launcher.stop()
        runBlocking { awaitBackground() }
        launcher.restart()
        assertEquals(2, backups().size)
        assertTrue(screen(activity).containsAll(backups().map { it.name }))
    }

    @Test
    fun deletingTheLastBackupLeavesNoBackupFound() {
        val activity = saved(libraryBook(inTree("A"), "Dune"))
        // The first click opens the confirmation and the second deletes the only backup.
        click(activity, "Delete backup")
        click(activity, "Delete backup")
        assertEquals(emptyList<File>(), backups())
        assertTrue("No backup found" in screen(activity))
    }

    /**
     * The AppDatabase from the app component; tests seed rows and count them through it.
     */
    private val database = (app as App).appComponent.dataProvider.get() as AppDatabase

    /**
     * A restorer built by hand; the SyncService over the "removed" file is seeded with "b3", which
     * is why runInTransaction leaves b3 out.
     */
    private fun restorer() = SnapshotRestorer(
        DataSource(store()), database.books, database.bookmarkDao, database.bookDao, database.chapterDao,
        database.positionDao,
        AppLogger(), database.sessionRepository, SyncService(GuardedRunner("removed"), File(dir, "removed"), listOf("b3")), b84(),
        ResetStep { }, TagStore(File(dir, "tags")), database.transactor,
    )

    /**
     * A snapshot book with the single chapter "c1" as its current chapter and 10 ms of position;
     * path may be null.
     */
    private fun book(id: String, path: String?) =
        SnapshotBook(id, 1.5f, false, true, 1L, "Title $id", null, 2L, listOf("c1"), "c1", 10L, path, null, null, null, null, null, "2001")

    /**
     * Book ids b1 and b2, three documents including b3, and one row of every related kind, all
     * tied to b1 and chapter c1, plus the "b2" list and the tag "fav".
     */
    private val snapshot = SnapshotData(
        listOf("b1", "b2"), 4L, 0L, listOf(book("b1", "/x/b1"), book("b2", null), book("b3", null)),
        listOf(SnapshotBookmark("00000000-0000-0000-0000-000000000001", "b1", "c1", 5L, "mark", 3L, null)),
        listOf(SnapshotCharacter(7L, "b1", "Ann", "hero", 0, 1L, 1L)), listOf(SnapshotSearchTerm(1L, "ann", "b1", 2)),
        listOf(SnapshotPathLink("b1", "/x")), listOf(SnapshotPosition("b1", null, "c1", 3L, "opened", 1L)),
        listOf(SnapshotChapter("c1", "One", 60_000L, 1L, emptyList(), "", 99L)), listOf("b2"), tags = listOf("fav"),
    )

    /**
     * Prepares a COUNT(*) over the table, advances to its single row and reads column 0; the
     * statement is closed by use.
     */
    private fun count(table: String) = database.connection.statementFor("SELECT COUNT(*) FROM $table").use { it.advance(); it.getLong(0) }

    /**
     * The BackupJobs from the component, which holds the background job, the restorer and the
     * written counter these tests check.
     */
    private fun jobs() = (app as App).appComponent.backupProvider.get() as BackupJobs

    /** Waits (at most 10 s) for the last job in the background (the start's restore, an automatic backup) to end. */
    private suspend fun awaitBackground() = withTimeoutOrNull(10_000) { jobs().background!!.join() }
        ?: throw AssertionError("the backup job in the background didn't end in 10 s")

    @Test
    fun theStartRestoresTheLatestAutomaticBackupIntoAnEmptyLibrary() = runBlocking {
        // The job started by the application's first start has to end first, or it could race the
        // backup written here.
        awaitBackground()
        val store = (app as App).appComponent.backupStoreProvider.get() as BackupStore
        // The store's state names tree as the backup folder, so the next start looks there.
        store.store.sync { BackupState(-1L, tree.toString()) }
        store.writeBackup(snapshot, false, tree)
        // Running onCreate again acts as the app's next start; it finds the library empty and
        // restores the latest automatic backup.
        app.onCreate()
        awaitBackground()
        assertTrue(screen(launch()).containsAll(listOf("Title b1", "Title b3")))
        val tables = listOf("bookmark2", "book_character", "chapter_search", "path_link", "position", "chapters2")
        // Each related table holds exactly the one row from the snapshot, and the search index
        // holds two rows.
        assertEquals(listOf(1L, 1L, 1L, 1L, 1L, 1L, 2L), (tables + "bookSearchFts").map(::count))
        val restorer = jobs().restorer
        // Tags and the "b2" list are restored outside the database, into the restorer's tag store
        // and scope cache.
        assertEquals(listOf("fav"), restorer.tagStore.data.first())
        assertEquals(setOf("b2"), SuspendCache.load(restorer.scope.cache))
    }

    @Test
    fun runInTransactionSkipsRemovedBooksAndKeepsTheCurrentFiles() = runBlocking {
        val restorer = restorer()
        // A local b1 with its own file and title exists before the restore.
        val current = BookSearchEntity(AppKey("b1"), 1f, false, false, Instant.EPOCH, "Old", null, Instant.EPOCH, emptyList(), ChapterId("c0"),
            0L, File("/local/b1"), null, null, null, null, null, null)
        database.books.insert(current)
        // The snapshot's ids list is emptied, so only the documents drive the restore.
        assertEquals(1, restorer.runInTransaction(snapshot.copy(ids = emptyList())))
        val books = database.books.readAll().associateBy { it.id.value }
        // b3 was skipped because the SyncService above lists it, while b1 and b2 are present.
        assertEquals(setOf("b1", "b2"), books.keys)
        // b1 takes the snapshot's title but keeps its local file path.
        assertEquals(listOf("Title b1", "/local/b1"), listOf(books.getValue("b1").title, books.getValue("b1").file?.path))
        assertTrue(restorer.hasAllIds(snapshot))
    }

    @Test
    fun syncMergesNewRowsInOneTransactionAndRollsBackOnAFailure() = runBlocking {
        val t = Instant.parse("2024-01-01T00:00:00Z")
        // Builds a root book whose favorite flag is pinned, so the merge result can be read back
        // from favorite.
        fun root(id: String, played: Instant, pinned: Boolean) =
            BookSearchEntity(AppKey(id), 1f, false, pinned, t, "T$id", null, played, emptyList(), ChapterId("c"), 0L, null, null, null, null, null, null, null)
        val stored = root("b1", t.plusSeconds(60), false)
        database.books.insert(stored)
        // A listening session already stored with the same times as link below, so merging link
        // must not add a row.
        database.sessionRepository.insert(ListeningSession(0L, AppKey("b1"), ChapterId("c"), t, t.plusSeconds(30), 30_000L, 0L, 5L, null, null))
        val link = LinkEntry(SourceRef("b1"), null, FileRef("c"), null, 5L, t, t.plusSeconds(30), 30_000L)
        // later differs from link only in its times; it is passed twice below.
        val later = link.copy(start = t.plusSeconds(100), end = t.plusSeconds(130))
        val change = ChangeEntry(null, AppKey("b1"), "Ann", "hero", 0, t, t)
        val record = PositionEntity(null, AppKey("b1"), null, ChapterId("c"), 1L, "opened", t)
        val counter = CounterHolder()
        // SyncContinuation is invoked as a suspend function with null; each call gets fresh lists
        // and the shared counter.
        fun sync(roots: List<*>, changes: List<ChangeEntry>) = SyncContinuation(
            database, null, restorer(), arrayListOf(ChapterEntity(ChapterId("c"), "One", 1_000L, t, emptyList(), 5L)),
            ArrayList<Any?>(roots),
            arrayListOf(BookmarkEntity(AppKey("b1"), ChapterId("c"), 1L, null, t, null, BookmarkId(java.util.UUID(0, 1)))), ArrayList(changes),
            arrayListOf(PathLinkEntity(AppKey("b1"), "/x")), arrayListOf(link, later, later), arrayListOf(record, record), linkedMapOf("b1" to stored), counter,
        ) as suspend (Any?) -> Any?
        sync(listOf(KeyPair("b1", root("b1", t, true)), KeyPair("b2", root("b2", t, false))), listOf(change, change))(null)
        // The counter reads 2 after one call with two roots.
        assertEquals(2, counter.value)
        // b1 now has favorite true from its incoming root, and b2 is new.
        assertEquals(listOf("b1" to true, "b2" to false), database.books.readAll().map { it.id.value to it.favorite }.sortedBy { it.first })
        // Duplicate inputs collapse: the stored session plus one later gives 2, and the two
        // changes and two records each give 1 row.
        assertEquals(listOf(2L, 1L, 1L, 1L, 1L, 1L), listOf("listening_session", "book_character", "position", "chapters2", "bookmark2", "path_link").map(::count))
        // The second root is not a KeyPair, so the cast fails after b3 was handled.
        val failure = runCatching { sync(listOf(KeyPair("b3", root("b3", t, false)), "not a pair"), emptyList())(null) }
        assertTrue(failure.exceptionOrNull() is ClassCastException)
        // b3 is absent, so the whole call was rolled back in its one transaction.
        assertEquals(listOf("b1", "b2"), database.books.readAll().map { it.id.value }.sorted())
    }

    @Test
    fun restoreAfterWipeRekeysTheBookWithOneSafeMatchAndSurfacesTheRest() = runBlocking {
        // The authority of Android's external storage documents provider, whose document ids carry
        // paths that restore can match.
        val storage = "com.android.externalstorage.documents"
        fun tree(id: String) = DocumentsContract.buildTreeDocumentUri(storage, id).toString()
        fun doc(id: String) = DocumentsContract.buildDocumentUriUsingTree(android.net.Uri.parse(tree("primary:B1")), id).toString()
        val t = Instant.EPOCH
        val files = listOf(doc("primary:B1/cd/1.mp3"), doc("primary:B1/cd/2.mp3"))
        // Seeds the two chapter files with lengths of 100_000 and 200_000 ms.
        files.forEachIndexed { i, uri -> database.chapterDao.seedIdentity(ChapterEntity(ChapterId(uri), null, 100_000L * (i + 1), t, emptyList(), 1L)) }
        database.books.insert(Book(AppKey(tree("primary:B1")), 1f, false, true, t, "Local", null, t, files.map(::ChapterId), ChapterId(files[0]), 0L, null, null, null, null, null, null, null))
        // Every backup book shares both files and stands at 250_000 ms in the second one.
        fun book(uri: String, title: String) = BackupBook(uri, files, 1L, files[1], 250_000L, 1.5f, false, title, null, 2L, null, null, null, null, null, null)
        val snapshot = BackupSnapshot(
            listOf(book(tree("primary:B1"), "Restored"), book("content://com.example.cloud/tree/x", "Cloud"), book(tree("primary:B3"), "Gone")),
            listOf(BackupFile(files[0], "", 100_500L), BackupFile(files[1], "", 200_000L)),
            listOf(BackupBookmark(tree("primary:B1"), files[0], "mark", 5L, 3L, true, "00000000-0000-0000-0000-000000000002")),
            listOf(BackupFileMark(tree("primary:B1"), files[1], 7L, "x")),
            listOf(BackupSession(tree("primary:B1"), files[0], files[1], 0L, 60_000L, 60_000L, 1L, 2L, 4)),
            listOf(BackupNote(tree("primary:B1"), "n", "body", 1, 0L, 0L)), setOf(tree("primary:B1")),
        )
        // The gate is ready from the start, so the restore does not wait on it.
        val gate = ReadyGate().apply { ready.value = true }
        val repository = LibraryRepository(database, LibraryPreferences(File(dir, "library")), gate, LibraryScanner())
        // restoreAfterWipe returns a function, and calling it runs the restore and yields the
        // result.
        val result = repository.restoreAfterWipe(snapshot)()
        // The provider-hidden book and the one whose tree has no local match are surfaced in the
        // order they appear in the snapshot.
        assertEquals(listOf(SurfacedBook("Cloud", MatchKind.OPAQUE_PROVIDER), SurfacedBook("Gone", MatchKind.NO_PATH_MATCH)), result.surfaced)
        val restored = database.books.readAll().single()
        // The saved 250_000 ms ends up as 200_000, the second file's seeded length.
        assertEquals(listOf<Any>("Restored", files[1], 200_000L), listOf(restored.title, restored.currentChapter.value, restored.position))
        assertEquals(listOf(1L, 1L, 1L, 1L), listOf("bookmark2", "file_mark", "listening_session", "book_note").map(::count))
        // The restored book's tree is added to the library's book URIs, and one scan is requested.
        assertEquals(setOf(tree("primary:B1")), repository.preferences.bookUris.first())
        assertEquals(1, repository.scanner.requests.value)
    }

    @Test
    fun theStartRestoresTheNewestReadableBackupThoughItIsAManualOne() {
        runBlocking {
            // An automatic backup of b1 is renamed to an old timestamp so it sorts as the oldest.
            store().writeBackup(SnapshotData(listOf("b1"), documents = listOf(book("b1", null))), false, tree)
            backups().single().renameTo(File(dir, "tree/voiceplus-backup-20000101-000000-000.json"))
            // A manual backup of b3 is newer than the automatic one.
            store().writeBackup(SnapshotData(listOf("b3"), documents = listOf(book("b3", null))), true, tree)
            // The newest name holds truncated JSON, so the start has to skip it.
            File(dir, "tree/voiceplus-backup-29990101-000000-000.json").writeText("{\"snapshot\":")
            val store = (app as App).appComponent.backupStoreProvider.get() as BackupStore
            store.store.sync { BackupState(-1L, tree.toString()) }
        }
        app.onCreate()
        val activity = launch()
        // The restore runs in the background; the library's screen shows its books once it wrote them.
        val looper = shadowOf(getMainLooper()) as ShadowPausedLooper
        // Polls up to 100 times for 50 ms each until the restored title appears.
        repeat(100) { if ("Title b3" !in screen(activity)) looper.poll(50) }
        // b3 from the newest readable backup is shown, even though it is manual, and b1 is not.
        assertEquals(listOf(true, false), listOf("Title b3", "Title b1").map { it in screen(activity) })
    }

    @Test
    fun aProviderThatRefusesToOpenTheNewFileLeavesNoFileAndTheBackupFailed() {
        // The in-process provider behind tree; turning writable off makes it refuse to open new
        // files.
        val provider = app.contentResolver.acquireContentProviderClient(tree)!!.localContentProvider
        (provider as FolderDocumentsProvider).writable = false
        val activity = saved(libraryBook(inTree("A"), "Dune"))
        assertTrue("The backup failed" in screen(activity))
        // Stopping the activity starts the automatic backup, which meets the same refusal.
        launcher.stop()
        // The automatic backup counts itself on the main looper once it ran.
        val looper = shadowOf(getMainLooper()) as ShadowPausedLooper
        repeat(100) { if (jobs().written.value == 0) looper.poll(50).also { looper.idle() } }
        launcher.restart()
        // Neither the failed manual backup nor the automatic one leaves a file behind.
        assertEquals(emptyList<File>(), backups())
        assertTrue("No backup found" in screen(activity))
    }
}
