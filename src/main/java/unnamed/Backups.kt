/*
 * Keeps backup snapshots as JSON files in a folder the user picked through the Storage Access
 * Framework. BackupStore lists the tree's .json children as BackupEntry values, reads a file's
 * text back and deletes a file by its document Uri. decodeBackup then turns that text into
 * ValidBackup or CorruptBackup by recomputing the snapshot's CRC32. BackupSettings persists
 * BackupState, which holds the last checksum and the tree Uri. LastBackupUpdate is the transform
 * that replaces only the checksum in that state.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.provider.DocumentsContract
import java.io.File
import java.io.Serializable
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.zip.CRC32
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json

/** The backup files in a Storage-Access-Framework tree: writes them (writeBackup), lists, reads back and deletes. */
class BackupStore(val context: Context, val store: BackupSettings, val client: Json) {
    /**
     * Any exception thrown by the provider turns into false, the same result as a delete the
     * provider refused.
     */
    fun delete(uri: Uri): Boolean = runCatching { DocumentsContract.deleteDocument(context.contentResolver, uri) }.getOrDefault(false)

    /**
     * Yields null when the stream can't be opened or read. The whole file is held in memory and
     * decoded as UTF-8.
     */
    fun readBack(uri: Uri): String? =
        runCatching { context.contentResolver.openInputStream(uri)?.use { it.readBytes().toString(Charsets.UTF_8) } }.getOrNull()

    /** The backup files directly in the tree. */
    fun list(treeUri: Uri): List<BackupEntry> {
        // This addresses the children of the tree's root document only, so files in subfolders are
        // never listed.
        val children = DocumentsContract.buildChildDocumentsUriUsingTree(treeUri, DocumentsContract.getTreeDocumentId(treeUri))
        val columns = arrayOf(DocumentsContract.Document.COLUMN_DOCUMENT_ID, DocumentsContract.Document.COLUMN_DISPLAY_NAME)
        val entries = ArrayList<BackupEntry>()
        // A null cursor leaves the list empty rather than failing.
        context.contentResolver.query(children, columns, null, null)?.use { cursor ->
            while (cursor.moveToNext()) {
                // Index 1 is the display name and index 0 the document id, following the order of
                // the columns array above.
                val name = cursor.getString(1)
                if (!name.endsWith(".json")) continue
                val uri = DocumentsContract.buildDocumentUriUsingTree(treeUri, cursor.getString(0))
                // Kind and pin come from the name alone: a name with the manual prefix is manual,
                // and "-pinned" anywhere in the name pins it.
                entries.add(BackupEntry(uri, name, name.startsWith("voiceplus-manual-"), name.contains("-pinned")))
            }
        }
        return entries
    }
}

/** A backup file; a pinned one (its name holds "-pinned") is never pruned. */
data class BackupEntry(val uri: Uri, val name: String, val isManual: Boolean, val isPinned: Boolean)

enum class BackupResult { Written, SkippedUnchanged, Failed }

/**
 * The pattern uses fixed-width digits in UTC down to milliseconds, so text order of the stamps
 * equals time order. Two backups written 2 ms apart in the same second still get different names.
 */
object BackupFormat {
    /** The time stamp in a backup's file name; names of one kind sort by it. */
    val formatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyyMMdd-HHmmss-SSS").withZone(ZoneOffset.UTC)
}

/** What the backup store keeps: the checksum of the last backup written (-1: none) and the picked folder's tree Uri. */
data class BackupState(val checksum: Long, val tree: String? = null) : Serializable

/** The store of BackupState, in [file]. */
class BackupSettings(file: File) : SyncService(GuardedRunner("backup"), file, BackupState(-1L)) {
    /**
     * Narrows the parent's flow type for callers. The parent is constructed with a BackupState as
     * its initial value.
     */
    @Suppress("UNCHECKED_CAST")
    override val data: Flow<BackupState>
        get() = super.data as Flow<BackupState>
}

/** The store transform that records [checksum] as the last backup's. */
class LastBackupUpdate(val checksum: Long, completion: CoroutineContinuation?, val kind: Int) :
    SuspendFunction22<Any?, Any?, Any?> {
    /**
     * Copies the state with only the checksum replaced, so the stored tree Uri is kept.
     */
    override fun invoke(state: Any?, continuation: Any?): Any? = (state as BackupState).copy(checksum = checksum)
}

/** The content of a backup file: the snapshot, when it was written and the CRC32 of the snapshot's JSON. */
@kotlinx.serialization.Serializable
data class SnapshotWrapper(val epochMillis: Long, val snapshot: SnapshotData, val crc: Long)

sealed interface DecodedBackup

data class ValidBackup(val snapshot: SnapshotData) : DecodedBackup

object CorruptBackup : DecodedBackup

/** Reads a backup file's text: valid when it parses and its snapshot's CRC32 matches the one stored with it. */
fun decodeBackup(json: Json, text: String): DecodedBackup = try {
    // Malformed JSON, or JSON that doesn't fit the wrapper, throws SerializationException, which
    // is caught below.
    val wrapper = json.decodeFromString(SnapshotWrapper.serializer(), text)
    // The checksum is computed over the snapshot re-encoded with this Json, not over the file's
    // raw text. Whitespace or field order in the file therefore doesn't affect the match; only the
    // decoded content does.
    val bytes = json.encodeToString(SnapshotData.serializer(), wrapper.snapshot).toByteArray(Charsets.UTF_8)
    if (CRC32().apply { update(bytes) }.value == wrapper.crc) ValidBackup(wrapper.snapshot) else CorruptBackup
} catch (e: SerializationException) {
    CorruptBackup
} catch (e: IllegalArgumentException) {
    CorruptBackup
}
