package unnamed

import android.Manifest
import android.content.pm.ProviderInfo
import android.database.MatrixCursor
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.provider.DocumentsContract
import android.provider.DocumentsContract.Document
import android.provider.DocumentsProvider
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Backup files written into a Storage-Access-Framework tree, and restore. */
@RunWith(RobolectricTestRunner::class)
class BackupTest {
    /** A documents provider over a folder: document ids are paths below it. */
    class FolderProvider : DocumentsProvider() {
        private fun file(id: String) = File(folder, id)

        override fun onCreate() = true

        override fun queryRoots(projection: Array<out String>?) = MatrixCursor(arrayOf(DocumentsContract.Root.COLUMN_ROOT_ID))

        override fun queryDocument(id: String, projection: Array<out String>?) = MatrixCursor(COLUMNS).apply { addRow(arrayOf(id, file(id).name)) }

        override fun queryChildDocuments(parentId: String, projection: Array<out String>?, sortOrder: String?) =
            MatrixCursor(COLUMNS).apply { file(parentId).list()!!.forEach { addRow(arrayOf("$parentId/$it", it)) } }

        override fun openDocument(id: String, mode: String, signal: CancellationSignal?): ParcelFileDescriptor =
            ParcelFileDescriptor.open(file(id), ParcelFileDescriptor.parseMode(mode))

        override fun createDocument(parentId: String, mimeType: String, displayName: String): String {
            file("$parentId/$displayName").createNewFile()
            return "$parentId/$displayName"
        }

        override fun deleteDocument(id: String) {
            file(id).delete()
        }

        override fun isChildDocument(parentId: String, id: String) = id.startsWith("$parentId/")

        companion object {
            val COLUMNS = arrayOf(Document.COLUMN_DOCUMENT_ID, Document.COLUMN_DISPLAY_NAME)
            lateinit var folder: File
        }
    }

    private val app = RuntimeEnvironment.getApplication()
    private val dir = Files.createTempDirectory("backup").toFile()
    private val tree = DocumentsContract.buildTreeDocumentUri("test.documents", "tree")

    init {
        FolderProvider.folder = dir
        File(dir, "tree").mkdir()
        val info = ProviderInfo().apply {
            authority = "test.documents"
            exported = true
            grantUriPermissions = true
            readPermission = Manifest.permission.MANAGE_DOCUMENTS
            writePermission = Manifest.permission.MANAGE_DOCUMENTS
        }
        Robolectric.buildContentProvider(FolderProvider::class.java).create(info)
    }

    private fun store() = BackupStore(app, BackupSettings(File(dir, "backup.state")), Json)

    @Test
    fun writeBackupVerifiesSkipsAnUnchangedAutomaticBackupAndKeepsSevenAutomaticOnes() = runBlocking {
        val store = store()
        assertEquals(BackupResult.Written, store.writeBackup(SnapshotData(listOf("b0")), false, tree))
        assertEquals(BackupResult.SkippedUnchanged, store().writeBackup(SnapshotData(listOf("b0"), checksum = 7), false, tree))
        assertEquals(BackupResult.Written, store.writeBackup(SnapshotData(listOf("b0")), true, tree))
        for (n in 1..8) assertEquals(BackupResult.Written, store.writeBackup(SnapshotData(listOf("b$n")), false, tree))
        val files = store.list(tree)
        assertEquals(listOf(true, false, false, false, false, false, false, false), files.map { it.isManual }.sortedDescending())
        val kept = files.filter { !it.isManual }.map { (decodeBackup(Json, store.readBack(it.uri)!!) as ValidBackup).snapshot.bookIds[0] }
        assertEquals((2..8).map { "b$it" }.toSet(), kept.toSet())
    }
}
