package unnamed

import android.content.Intent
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
import voice.app.di.App

/** The settings screen from the overview: its values kept in the app's settings, each row's dialog, about and the licences. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @Test
    fun changedValuesAreStoredAndShownAfterTheAppStartsAgain() {
        val activity = launch()
        click(activity, "Settings")
        click(activity, "Seek time")
        slide(activity, 42 / 57f)
        click(activity, "Close")
        click(activity, "Auto rewind")
        slide(activity, 0.25f)
        click(activity, "Close")
        click(activity, "Ignore file tags")
        val app = RuntimeEnvironment.getApplication() as App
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
            assertEquals(row, listOf(1, 1), listOf(row, choice).map { text -> screen(activity).count { it == text } })
        }
        click(activity, "Sleep timer duration")
        slide(activity, 1.2f / 23)
        click(activity, "OK")
        assertTrue("01:20" in screen(activity))
        assertFalse("OK" in screen(activity))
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
