/*
 * Drives MainActivity under Robolectric through the folders, chapters, settings, bookmarks and
 * backup screens, then checks the resulting library in the app's database. Each test writes small
 * media files into the directory behind the registered documents provider. add() then picks that
 * tree through the Add button and a faked activity result, and the app scans the tree into books
 * and chapters. The helpers build WAV files, MP4 boxes and an ID3 tag byte by byte, so the scan
 * finds known durations, chapters and titles. books() keys every book by title, so titles within a
 * test must be unique.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import voice.app.MainActivity
import voice.app.di.App

/** The audiobook folders screen: a picked folder's books scanned into the library, gone files marked, a folder removed. */
@RunWith(RobolectricTestRunner::class)
class FoldersTest {
    /**
     * tree is the Uri given back as the picked folder, and it is later expected among the
     * persisted permissions.
     */
    private val tree = registerDocuments()
    /**
     * This is the real directory behind the tree. Files written here are what a scan sees, and
     * files deleted here show up as gone.
     */
    private val folder = File(FolderDocumentsProvider.folder, "tree")
    private val database = (RuntimeEnvironment.getApplication() as App).appComponent.dataProvider.get() as AppDatabase

    /** A folder of two WAV files (1 s and 2 s of 8 kHz 8-bit mono) and an MP4 with Nero chapters at 0 and 2 s. */
    private fun twoBooks() {
        // At 8_000 bytes per second, 8_000 and 16_000 data bytes give the 1_000 ms and 2_000 ms
        // chapter durations that the first test expects.
        File(folder, "Dune").mkdir()
        wav(File(folder, "Dune/1.wav"), 8_000)
        wav(File(folder, "Dune/2.wav"), 16_000)
        // The two start values 0 and 20_000_000 are read back as startMs 0 and 2_000. Each
        // one-letter name is preceded by its length, 1.
        val chapters = ByteBuffer.allocate(30).putInt(0x01000000).putInt(0).put(2).putLong(0).put(1).put('A'.code.toByte())
            .putLong(20_000_000).put(1).put('B'.code.toByte()).array()
        File(folder, "Tales.m4a").writeBytes(box("moov", box("udta", box("chpl", chapters))))
    }

    private fun wav(file: File, bytes: Int) {
        // The 44-byte little-endian header sets the RIFF size to 36 plus the data bytes, that is,
        // the header minus its first 8 bytes plus the data. The fmt chunk declares PCM, one
        // channel, 8_000 samples and 8_000 bytes per second, block align 1 and 8 bits. The data
        // chunk is followed by zero-valued samples.
        val header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN).put("RIFF".toByteArray()).putInt(36 + bytes)
            .put("WAVEfmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(8_000).putInt(8_000).putShort(1).putShort(8)
            .put("data".toByteArray()).putInt(bytes)
        file.writeBytes(header.array() + ByteArray(bytes))
    }

    /**
     * A box is a big-endian 4-byte size that counts the 8-byte header plus the body, followed by
     * the 4-letter type. Nested calls build moov/udta/chpl.
     */
    private fun box(type: String, body: ByteArray) = ByteBuffer.allocate(8 + body.size).putInt(8 + body.size).put(type.toByteArray()).put(body).array()

    /** Adds the folder as a user does: Add, and the documents app answers with the tree. */
    private fun add(activity: MainActivity) {
        click(activity, "Add")
        val shadow = shadowOf(activity)
        // No picker runs. The test answers the request the activity started with RESULT_OK and the
        // tree Uri. Idling the main looper then lets the app handle the result before the screen
        // is read.
        shadow.receiveResult(shadow.nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(tree))
        ShadowLooper.idleMainLooper()
    }

    /**
     * Because books are keyed by title, two books with one title would keep only the last.
     */
    private fun books() = runBlocking { database.books.readAll() }.associateBy { it.title }

    @Test
    fun anAddedFolderShowsItsCardAndItsBooksWithTheirChapters() {
        twoBooks()
        val activity = launch("folders")
        add(activity)
        // "3 files" counts the two WAVs and the m4a.
        assertTrue(screen(activity).containsAll(listOf("Audiobook folders", "tree", "3 files", "Remove")))
        // The app keeps a persistable permission for exactly the picked tree.
        assertEquals(listOf(tree), activity.contentResolver.persistedUriPermissions.map { it.uri })
        activity.onBackPressed()
        assertTrue(screen(activity).containsAll(listOf("Dune", "Tales")))
        val chapters = runBlocking { database.chapterDao.getAll() }.associateBy { it.id }
        val (dune, tales) = books().let { it.getValue("Dune") to it.getValue("Tales") }
        // Each Dune file becomes its own chapter, with a duration derived from the WAV size. Tales
        // has one chapter whose marks start at 0 and 2_000 ms, taken from the chpl box.
        assertEquals(listOf(1_000L, 2_000L), dune.chapters.map { chapters.getValue(it).duration })
        assertEquals(listOf(0L, 2_000L), chapters.getValue(tales.chapters.single()).markData.map { it.startMs })
    }

    /** Saves a backup from the backup screen, picking the folder tree as the backup folder. */
    private fun saveABackup() {
        val activity = launch("backup")
        click(activity, "Save a backup now")
        val shadow = shadowOf(activity)
        shadow.receiveResult(shadow.nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(tree))
    }

    @Test
    fun chapterMarksKeepTheirNamesOnTheChapterNamesScreenAndInABackup() {
        twoBooks()
        add(launch("folders"))
        val tales = books().getValue("Tales")
        // The last two lines of the chapter names screen are the mark names A and B read from the
        // file.
        assertEquals(listOf("A", "B"), screen(launch("chapters/${tales.id.value}")).takeLast(2))
        saveABackup()
        // The backup is written into the same tree, so it is the one file there besides Tales.m4a.
        val backup = folder.listFiles()!!.single { it.isFile && it.name != "Tales.m4a" }
        val files = (decodeBackup(Json, backup.readText()) as ValidBackup).snapshot.files
        // The backup's entry for the Tales chapter keeps both marks, with their names and start
        // times.
        val marks = files.single { it.id == tales.chapters.single().value }.markData
        assertEquals(listOf(Chapter(0L, "A"), Chapter(2_000L, "B")), marks)
    }

    @Test
    fun ignoreFileTagsNamesChaptersByTheirFilesElseByTheirTitleTags() {
        mp3(File(folder, "Dune").apply { mkdir() }, "1.mp3", 3)
        val audio = File(folder, "Dune/1.mp3")
        // An ID3v2.3 tag with its TIT2 frame before the audio.
        val frame = "TIT2".toByteArray() + ByteBuffer.allocate(6).putInt(9).array() + 0 + "Prologue".toByteArray()
        // The frame's 4-byte size is 9, one encoding byte plus the 8 bytes of Prologue, followed
        // by two zero flag bytes. The header's last size byte is the frame's 19 bytes. That value
        // is below 128, so it reads the same as a synchsafe integer, and the tag is then placed in
        // front of the audio bytes.
        val header = "ID3".toByteArray() + byteArrayOf(3, 0, 0, 0, 0, 0, frame.size.toByte())
        audio.writeBytes(header + frame + audio.readBytes())
        add(launch("folders"))
        fun chapters() = screen(launch("chapters/${books().getValue("Dune").id.value}")).last()
        // While tags are read, the chapter is named by its title tag. After Ignore file tags is
        // toggled, it is named by its file name without the extension, 1.
        assertEquals("Prologue", chapters())
        click(launch("settings"), "Ignore file tags")
        assertEquals("1", chapters())
    }

    @Test
    fun aBookWhoseFileIsGoneIsMarkedWhenTheFolderIsScannedAgain() {
        twoBooks()
        val activity = launch("folders")
        add(activity)
        assertTrue("3 files" in screen(activity))
        // Adding the same folder again rescans it, so the count drops to 2. Tales stays in the
        // library but is marked unavailable.
        File(folder, "Tales.m4a").delete()
        add(activity)
        assertTrue("2 files" in screen(activity))
        assertEquals(mapOf("Dune" to true, "Tales" to false), books().mapValues { it.value.isAvailable })
    }

    @Test
    fun anMp4WithoutItsTrackHeaderIsReadAsDamagedAndLaterScansGoOn() {
        // The hdlr body holds 8 zero bytes, the soun handler type, then 13 zero bytes. The trak
        // holds no other box beside mdia.
        val hdlr = ByteArray(8) + "soun".toByteArray() + ByteArray(13)
        // ftyp carries the M4A brand followed by 4 zero bytes, and mvhd is 100 zero bytes.
        File(folder, "Bad.m4a").writeBytes(box("ftyp", "M4A ".toByteArray() + ByteArray(4)) +
            box("moov", box("mvhd", ByteArray(100)) + box("trak", box("mdia", box("hdlr", hdlr)))))
        val activity = launch("folders")
        add(activity)
        twoBooks()
        // The second scan runs after the damaged file has been seen. Bad is still listed as a book
        // named after its file, and the new books are found too.
        add(activity)
        assertEquals(setOf("Bad", "Dune", "Tales"), books().keys)
    }

    @Test
    fun m4bAndMp4BooksAreFound() {
        // Each file is only an empty moov box, yet both become books titled by their file names.
        File(folder, "Odyssey.m4b").writeBytes(box("moov", ByteArray(0)))
        File(folder, "Iliad.mp4").writeBytes(box("moov", ByteArray(0)))
        add(launch("folders"))
        assertEquals(setOf("Iliad", "Odyssey"), books().keys)
    }

    @Test
    fun removingAFolderBookWithItsFilesDeletesItsFolder() {
        twoBooks()
        val activity = launch("folders")
        add(activity)
        activity.onBackPressed()
        click(activity, "Dune", long = true)
        // A long press on the book opens its actions. Removing it with its files deletes the Dune
        // folder, leaving only Tales.m4a in the tree.
        click(activity, "Remove the book and delete its files")
        assertEquals(listOf("Tales.m4a"), folder.list()!!.toList())
    }

    @Test
    fun aBookRemovedFromTheLibraryIsNotScannedBackIn() {
        twoBooks()
        val activity = launch("folders")
        add(activity)
        activity.onBackPressed()
        click(activity, "Dune", long = true)
        click(activity, "Remove the book from the library")
        click(activity, "Audiobook folders")
        add(activity)
        // Dune was removed from the library only, so its files are still on disk, yet adding the
        // folder again does not bring it back.
        assertEquals(setOf("Tales"), books().keys)
    }

    @Test
    fun aRemovedFolderLeavesTheScreenAndItsBooksAreMarked() {
        twoBooks()
        val activity = launch("folders")
        add(activity)
        click(activity, "Remove")
        // Remove takes the folder off the screen and drops the persisted permission. Both books
        // stay in the database but are marked unavailable.
        assertEquals(listOf("Audiobook folders", "Add"), screen(activity))
        assertEquals(emptyList<Any>(), activity.contentResolver.persistedUriPermissions)
        assertEquals(mapOf("Dune" to false, "Tales" to false), books().mapValues { it.value.isAvailable })
    }

    @Test
    fun aStartAfterTheLibraryWasLostRestoresItsPlacesAndBookmarksBeforeItsFirstScan() {
        twoBooks()
        add(launch("folders"))
        val dune = books().getValue("Dune")
        // Dune moves to its second chapter at 1_500 ms, so the restore has a place other than the
        // default to bring back.
        runBlocking { database.books.insert(dune.copy(currentChapter = dune.chapters[1], position = 1_500L)) }
        click(launch("bookmarks/${dune.id.value}"), "Quick bookmark")
        saveABackup()
        // The library is lost; its folders and the backup folder stay set.
        val app = RuntimeEnvironment.getApplication() as App
        // Deleting voice.db and calling onCreate again starts the app with the library gone, while
        // its folders and the backup folder stay set.
        app.deleteDatabase("voice.db")
        app.onCreate()
        val restore = (app.appComponent.backupProvider.get() as BackupJobs).background!!
        // The background restore job is awaited by idling until it completes. The label names it
        // in the failure message if it never does.
        idleUntil("the restore at start") { restore.isCompleted }
        val restored = app.appComponent.dataProvider.get() as AppDatabase
        val book = runBlocking { restored.books.readAll() }.single { it.title == "Dune" }
        assertEquals(dune.chapters[1] to 1_500L, book.currentChapter to book.position)
        // After the restore, bookmark2 holds the one quick bookmark and bookSearchFts has a row
        // for each of the two books.
        assertEquals(listOf(1L, 2L), listOf("bookmark2", "bookSearchFts").map { table ->
            restored.connection.statementFor("SELECT COUNT(*) FROM $table").use { it.advance(); it.getLong(0) }
        })
    }
}
