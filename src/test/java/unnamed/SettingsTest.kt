/*
 * Drives the settings screen through MainActivity with the shared UI helpers and checks each
 * effect where it lands: values in PlaybackSettings, row texts after their dialogs, the
 * application's night mode and the intent a licence link starts. Most tests open the settings
 * route directly, while the first reaches it from the overview.
 */
package unnamed

import android.app.UiModeManager
import android.content.Intent
import android.view.View
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowUIModeManager
import voice.app.di.App

/** The settings screen from the overview: its values kept in the app's settings, each row's dialog, about and the licences. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @Test
    fun changedValuesAreStoredAndShownAfterTheAppStartsAgain() {
        val activity = launch()
        click(activity, "Settings")
        click(activity, "Seek time")
        // Slider fractions are picked so that the rounded progress lands on the values asserted
        // below: 45 for both seek times and 5 seconds of auto rewind.
        slide(activity, 42 / 57f)
        click(activity, "Close")
        click(activity, "Auto rewind")
        slide(activity, 0.25f)
        click(activity, "Close")
        click(activity, "Ignore file tags")
        val app = RuntimeEnvironment.getApplication() as App
        // A fresh component drops whatever the old one held in memory, so the values read next
        // come from storage.
        app.appComponent = AppComponent(app)
        val settings = app.appComponent.settingsProvider.get() as PlaybackSettings
        runBlocking {
            assertEquals(listOf(45, 45, 5.seconds, true), listOf(settings.seekTime.data.first(), settings.seekTimeRewind.data.first(),
                settings.autoRewind.data.first(), settings.ignoreFileTags.data.first()))
        }
        val shown = screen(launch("settings"))
        assertTrue(shown.toString(), shown.containsAll(listOf("45 s", "5 s")))
    }

    @Test
    fun eachRowsDialogOpensAndItsConfirmChangesTheRow() {
        val activity = launch("settings")
        val choices = listOf("Media button double click" to "Skip forward", "Media button triple click" to "Next chapter",
            "Lock screen slider" to "Book", "Lock screen text" to "Book name")
        for ((row, choice) in choices) {
            click(activity, row)
            click(activity, choice)
            // After confirming, the dialog has closed and the row shows its choice, so the row
            // label and the choice each appear exactly once.
            assertEquals(row, listOf(1, 1), listOf(row, choice).map { text -> screen(activity).count { it == text } })
        }
        click(activity, "Sleep timer duration")
        slide(activity, 1.2f / 23)
        click(activity, "OK")
        assertTrue("01:20" in screen(activity))
        // The OK button belongs to the dialog, so its absence shows that the dialog closed.
        assertFalse("OK" in screen(activity))
    }

    @Test
    fun appVersionPlaybackAndBothInfoButtonsOpenAPlainDialogThatCloses() {
        val activity = launch("settings")
        val rows = screen(activity)
        fun info(index: Int) {
            val icons = ArrayList<View>()
            val info = "More information"
            activity.window.decorView.findViewsWithText(icons, info, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
            // Climbs from the icon, found by its content description, to its nearest ancestor with
            // a click listener, which is what a tap reaches.
            generateSequence(icons[index]) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        }
        click(activity, "App version")
        // These are the dialog's last four texts; the third varies, so it is removed before
        // comparing and only its prefix is checked.
        val version = screen(activity).takeLast(4)
        assertEquals(listOf("App version", "1.0", "Close"), version - version[2])
        assertTrue(version[2].startsWith("Based on "))
        click(activity, "Close")
        assertEquals(rows, screen(activity))
        for ((open, shown) in listOf({ click(activity, "Playback") } to listOf("Playback"),
            { info(0) } to listOf("Ignore file tags", "Names chapters by their files"),
            { info(1) } to listOf("Keep playback across restarts", "Experimental"))) {
            open()
            // Each dialog ends with its own text and a Close button, and back restores the
            // settings rows unchanged.
            assertEquals(shown + "Close", screen(activity).takeLast(shown.size + 1))
            activity.onBackPressed()
            assertEquals(rows, screen(activity))
        }
    }

    @Test
    fun theDarkThemeIsTheAppsNightModeAtOnceAndAfterARestart() {
        val app = RuntimeEnvironment.getApplication() as App
        val modes = shadowOf(app.getSystemService(UiModeManager::class.java))
        click(launch("settings"), "Dark theme")
        assertEquals(UiModeManager.MODE_NIGHT_YES, modes.applicationNightMode)
        // The shadow's recorded night mode is cleared, so the second assertion holds only if
        // onCreate applies the stored theme again.
        ShadowUIModeManager.reset()
        app.onCreate()
        assertEquals(UiModeManager.MODE_NIGHT_YES, modes.applicationNightMode)
    }

    @Test
    fun aboutOpensTheLicencesWhoseLinkOpensInAViewer() {
        val activity = launch("settings")
        click(activity, "About")
        click(activity, "Licenses and contributors")
        click(activity, "Kotlin")
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "https://www.apache.org/licenses/LICENSE-2.0", intent.action to intent.dataString)
        activity.onBackPressed()
        assertEquals("About", screen(activity)[0])
    }
}
