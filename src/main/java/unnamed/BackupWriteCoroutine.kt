package unnamed

import android.net.Uri
import android.provider.DocumentsContract
import kotlinx.coroutines.flow.first
import java.io.BufferedWriter
import java.io.FileNotFoundException
import java.io.OutputStreamWriter
import java.time.Instant
import java.util.zip.CRC32

internal suspend fun BackupStore.writeBackup(snapshot: SnapshotData, manual: Boolean, treeUri: Uri): BackupResult {
    val appContext = context
    val settings = store
    val json = client

    // Checksum of the snapshot with this field cleared, used to detect unchanged data
    val snapshotWithoutChecksum = snapshot.copy(checksum = 0L)
    val bytes = json.encodeToString(SnapshotData.serializer(), snapshotWithoutChecksum).toByteArray(Charsets.UTF_8)
    // CRC32 gives an unsigned 32-bit value held in a Long.
    val checksum = CRC32().apply { update(bytes) }.value

    // Automatic backups are skipped when the checksum matches the last written one
    if (!manual) {
        val lastBackup = settings.data.first()
        // Manual backups are always written, even if the data is unchanged.
        if (lastBackup.checksum == checksum) return BackupResult.SkippedUnchanged
    }

    // Generate backup file name
    val prefix = if (manual) "voiceplus-manual-" else "voiceplus-backup-"
    val name = prefix + BackupFormat.formatter.format(Instant.now()) + ".json"
    val createdUri = DocumentsContract.buildDocumentUriUsingTree(treeUri, DocumentsContract.getTreeDocumentId(treeUri))
    val fileUri = DocumentsContract.createDocument(
        appContext.contentResolver,
        createdUri,
        "application/json",
        name
    ) ?: return BackupResult.Failed

    // Create snapshot wrapper with timestamp and checksum
    val epochMillis = System.currentTimeMillis()
    val jsonContent = json.encodeToString(SnapshotData.serializer(), snapshot)
    val jsonBytes = jsonContent.toByteArray(Charsets.UTF_8)
    // This CRC covers the snapshot with its own checksum field kept. It differs from checksum,
    // which is computed with that field cleared.
    val calculatedCrc = CRC32().apply { update(jsonBytes) }.value
    val snapshotWrapper = SnapshotWrapper(epochMillis, snapshot, calculatedCrc)

    // Encode wrapper to JSON
    val wrapperJson = json.encodeToString(SnapshotWrapper.serializer(), snapshotWrapper)
    // The "wt" mode truncates any content already in the document.
    val outputStream = try {
        appContext.contentResolver.openOutputStream(fileUri, "wt")
    } catch (e: FileNotFoundException) {
        null
    }
    if (outputStream == null) {
        val deleted = delete(fileUri)
        if (!deleted) Logger.warn("Could not delete a bad backup write; it will be skipped on restore", null)

        return BackupResult.Failed
    }

    // Write backup to file
    val writer = BufferedWriter(OutputStreamWriter(outputStream, Charsets.UTF_8))
    writer.use {
        it.write(wrapperJson)
    }

    // Verify written file by reading it back
    val verifiedContent = readBack(fileUri)
    val verifiedSnapshotWrapper = verifiedContent?.let { decodeBackup(json, it) }
    // A failed read gives null, which never equals ValidBackup, so the file is deleted.
    val isVerified = verifiedSnapshotWrapper == ValidBackup(snapshot)
    if (!isVerified) {
        val deleted = delete(fileUri)
        if (!deleted) Logger.warn("Could not delete a bad backup write; it will be skipped on restore", null)
        return BackupResult.Failed
    } else {
        // Delete automatic, unpinned backups beyond the first seven in this order
        val backups = list(treeUri)
            .filter { !it.isManual && !it.isPinned }
            .sortedWith(ListUtils.newestFirst)

        // The list is sorted newest first, so the seven newest automatic, unpinned backups are
        // kept. That count includes the one just written.
        backups.drop(7).forEach { oldBackup ->
            if (delete(oldBackup.uri)) {
                Logger.warn("Pruned old auto backup ${oldBackup.name}", null)
            }
        }

        // Update store with new backup checksum
        settings.updateData(LastBackupUpdate(checksum, null, 0))
        return BackupResult.Written
    }
}
