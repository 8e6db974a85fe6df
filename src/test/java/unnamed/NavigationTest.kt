/*
 * Drives MainActivity with launch, click and back presses, reading the visible texts with screen
 * to tell which screen is on top. With an empty library, the overview shows only its four actions.
 * Each route opens its screen above the overview, back returns there, and a second back finishes
 * the activity. The back stack is also checked across recreation, and while the overview's actions
 * and a dispatched settings item push screens.
 */
package unnamed

import android.os.Bundle
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import voice.app.MainActivity
import voice.app.di.App

/** The launcher's back stack: route names, the overview's actions, settings destinations, back. */
@RunWith(RobolectricTestRunner::class)
class NavigationTest {
    @Test
    fun eachRouteNameOpensItsScreenOnTopOfTheOverviewAndBackReturns() {
        val routes = listOf("settings" to "Settings", "backup" to "No backup found", "folders" to "Audiobook folders",
            "statistics" to "Total: 0:00:00", "about" to "About", "licenses" to "Licenses and contributors",
            "book/b1" to "Listening log")
        for ((route, shows) in routes) {
            val activity = launch(route)
            assertTrue(route, shows in screen(activity))
            activity.onBackPressed()
            assertEquals(route, listOf("Audiobook folders", "Settings", "Backup", "Statistics"), screen(activity))
            assertFalse(activity.isFinishing)
            activity.onBackPressed()
            assertTrue(activity.isFinishing)
        }
    }

    @Test
    fun theBackStackSurvivesTheLaunchersRecreation() {
        val launcher = Robolectric.buildActivity(MainActivity::class.java).setup()
        click(launcher.get(), "Settings")
        // recreate rebuilds the activity from its saved state, so Settings must come back on top
        // with the overview below it.
        val activity = launcher.recreate().get()
        assertEquals("Settings", screen(activity)[0])
        activity.onBackPressed()
        assertEquals(listOf("Audiobook folders", "Settings", "Backup", "Statistics"), screen(activity))
    }

    @Test
    fun theOverviewsActionsPushTheirScreensAndItFollowsTheBookTable() {
        val activity = launch()
        val database = (RuntimeEnvironment.getApplication() as App).appComponent.dataProvider.get() as AppDatabase
        // The row is written after the overview is showing, so the screen must pick the new book
        // up from the table.
        runBlocking {
            database.write("INSERT INTO book (id, speed, isFinished, favorite, addedAt, title, chapters, currentChapter, position, " +
                "lastPlayedAt) VALUES ('b2', 1.0, 0, 0, '1970-01-01T00:00:00Z', 'Dune', '', 'c', 0, '1970-01-01T00:00:00Z')")
        }
        assertTrue("Dune" in screen(activity))
        // Dispatching the about item pushes About through the activity's navigator, on top of
        // whatever is shown.
        val openAbout = DispatchLambda(SettingsItem("about"), activity.navigator, 0)
        for (action in listOf("Audiobook folders", "Settings", "Backup", "Statistics")) {
            click(activity, action)
            // Each action pushes one route over the overview, making two. About makes three, and
            // the two back presses return to the overview.
            assertEquals(2, activity.navigator.routes().size)
            openAbout.dispatch(Bundle())
            assertEquals("About", screen(activity)[0])
            activity.onBackPressed()
            activity.onBackPressed()
        }
        assertTrue("Dune" in screen(activity))
    }
}
