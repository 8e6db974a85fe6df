/*
 * Helpers that let tests act like a user: registerDocuments and mp3 prepare files, addBook writes
 * library rows, launch opens MainActivity, and screen, click and slide read and touch its views.
 * Each UI helper runs the main looper before and after it acts, so pending recompositions are
 * shown and a tap's effects have happened by the time it returns. idleUntil waits for work posted
 * from other threads that a single idle pass does not finish.
 */
package unnamed

import android.Manifest
import android.content.Intent
import android.content.pm.ProviderInfo
import android.net.Uri
import android.os.Looper
import android.provider.DocumentsContract
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import java.io.File
import java.nio.file.Files
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowPausedLooper
import voice.app.MainActivity

/** The host's part: registers the documents stand-in over a new folder holding [tree], and gives that tree's Uri. */
fun registerDocuments(tree: String = "tree"): Uri {
    // Each call points the provider at a fresh temporary folder, set before the provider is
    // created below, so one test's files are not seen by the next.
    FolderDocumentsProvider.folder = Files.createTempDirectory("documents").toFile()
    File(FolderDocumentsProvider.folder, tree).mkdir()
    val info = ProviderInfo().apply {
        authority = FolderDocumentsProvider.AUTHORITY
        exported = true
        grantUriPermissions = true
        readPermission = Manifest.permission.MANAGE_DOCUMENTS
        writePermission = Manifest.permission.MANAGE_DOCUMENTS
    }
    Robolectric.buildContentProvider(FolderDocumentsProvider::class.java).create(info)
    // The tree Uri uses the folder name as its document id.
    return DocumentsContract.buildTreeDocumentUri(FolderDocumentsProvider.AUTHORITY, tree)
}

/** The launcher started as a user starts it, with a route name in the Intent when one is given. */
fun launch(route: String? = null): MainActivity {
    val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra(MainActivity.ROUTE, route)
    // setup takes the activity through create, start and resume before the looper is idled.
    return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get().also { ShadowLooper.idleMainLooper() }
}

/** What the activity's screen shows, once the main looper has run. */
fun screen(activity: android.app.Activity): List<String> {
    ShadowLooper.idleMainLooper()
    return ComposeHost.screenTexts(activity.findViewById(android.R.id.content))
}

/**
 * Runs the main looper until [done], for at most 1000 turns: a turn runs what is due, then waits (at most 10 s) for
 * another thread's post, or with [clock] runs the next scheduled task when there is one, moving the clock to it.
 * Fails saying it waited for [what] when no post comes or the turns run out.
 */
fun idleUntil(what: String, clock: Boolean = false, done: () -> Boolean) {
    val looper = Shadows.shadowOf(Looper.getMainLooper()) as ShadowPausedLooper
    for (turn in 1..1_000) {
        ShadowLooper.idleMainLooper()
        if (done()) return
        // A nextScheduledTaskTime of zero means nothing is scheduled; a looper still idle after
        // poll means no post came, which breaks out to the failure.
        if (clock && looper.nextScheduledTaskTime != Duration.ZERO) looper.runOneTask()
        else if (looper.apply { poll(10_000) }.isIdle) break
    }
    throw AssertionError("the main looper waited in vain for $what")
}

/** Clicks (or long-clicks) the innermost clickable view that shows [text], as a user's tap does. */
fun click(activity: android.app.Activity, text: String, long: Boolean = false) {
    // Children are searched before the view itself, and a group's texts include its children's, so
    // the deepest matching view wins over its clickable ancestors.
    fun find(view: View): View? = (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
        ?: view.takeIf { (if (long) it.isLongClickable else it.hasOnClickListeners()) && text in ComposeHost.screenTexts(it) }
    ShadowLooper.idleMainLooper()
    val view = find(activity.findViewById<View>(android.R.id.content)!!) ?: error("nothing clickable shows $text: ${screen(activity)}")
    if (long) view.performLongClick() else view.performClick()
    ShadowLooper.idleMainLooper()
}

/** Drags the screen's [index]th slider to [fraction] of its range, as a user's drag does. */
fun slide(activity: android.app.Activity, fraction: Float, index: Int = 0) {
    fun bars(view: View): List<SeekBar> =
        if (view is SeekBar) listOf(view)
        else (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { bars(group.getChildAt(it)) } }.orEmpty()
    ShadowLooper.idleMainLooper()
    val bar = bars(activity.findViewById<View>(android.R.id.content)!!)[index]
    // Progress is the fraction times max, rounded: 0.25 of a bar with max 20 gives 5. The listener
    // is called with fromUser true, as for a drag.
    Shadows.shadowOf(bar).onSeekBarChangeListener.onProgressChanged(bar, Math.round(fraction * bar.max), true)
    ShadowLooper.idleMainLooper()
}

/**
 * An MP3 of [seconds] (a multiple of 3) in [folder], as a file URI: empty 24 ms frames (MPEG-1 layer III, 48 kHz, 32 kbit/s
 * mono). No decoder plays it under Robolectric, so the player's position moves only with the main looper's clock.
 */
fun mp3(folder: File, name: String, seconds: Int): String {
    val file = File(folder, name)
    // Frames are 96 bytes, one per 24 ms: 3 seconds is 3000 / 24 = 125 frames, or 12000 bytes.
    // Each frame starts with the same four header bytes and is zero after them.
    file.writeBytes(ByteArray(96 * seconds * 1000 / 24) { byteArrayOf(-1, -5, 0x14, -64).getOrElse(it % 96) { 0 } })
    return file.toURI().toString()
}

/** A file of a book as the library keeps it: its URI, length, name and chapter mark starts. */
class BookFile(val uri: String, val durationMs: Long, val name: String? = null, val marks: List<Long> = emptyList())

/** Puts a book into the library: a chapters2 row per file and its book row, at [current]'s [position]. */
fun addBook(id: String, title: String, files: List<BookFile>, current: Int = 0, position: Long = 0, speed: Float = 1f) = kotlinx.coroutines.runBlocking {
    val database = (RuntimeEnvironment.getApplication() as voice.app.di.App).appComponent.dataProvider.get() as AppDatabase
    val epoch = "1970-01-01T00:00:00Z"
    for (file in files) {
        // Chapter marks are stored through the app's own converter, with empty titles.
        val marks = Converters.fromMarkList(file.marks.map { Chapter(it, "") })
        database.write("INSERT INTO chapters2 (id, name, duration, fileLastModified, markData, fileSize) VALUES (?,?,?,?,?,?)",
            file.uri, file.name, file.durationMs, epoch, marks, 0L)
    }
    /**
     * chapters holds the file URIs one per line and currentChapter the URI at current, so current
     * must index into files, and an empty list throws.
     */
    database.write("INSERT INTO book (id, speed, isFinished, favorite, addedAt, title, lastPlayedAt, chapters, currentChapter, position) " +
        "VALUES (?,?,0,0,?,?,?,?,?,?)", id, speed, epoch, title, epoch, files.joinToString("\n") { it.uri }, files[current].uri, position)
}
