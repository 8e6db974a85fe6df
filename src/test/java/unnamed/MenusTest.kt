/*
 * Shows the menu content lambdas in a plain Robolectric activity and compares the texts on screen
 * with the app's strings, in order. MenuIconContent and MenuItemContent choose what they do by the
 * kind passed to the constructor. Some kinds draw content, others build keys, fold names into a
 * list or create a navigation entry with its transitions.
 */
package unnamed

import android.app.Activity
import android.view.View
import com.github.mistermo_vibecode.voiceplus.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The menu, top-bar and dialog content lambdas (MenuIconContent, MenuItemContent) through the host, and their key kinds. */
@RunWith(RobolectricTestRunner::class)
class MenusTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * Sets content as the activity's content and returns the texts read from under
     * android.R.id.content.
     */
    private fun show(content: (Any?) -> Unit): List<String> {
        ComposeHost.setContent(activity) { c, _ -> content(c); Unit }
        return ComposeHost.screenTexts(activity.findViewById<View>(android.R.id.content))
    }

    /**
     * Turns resource ids into the strings the screen would show.
     */
    private fun strings(vararg ids: Int) = ids.map { activity.getString(it) }

    @Test
    fun iconMenuLambdasShowTheirLabelsAndIconDescriptions() {
        // Kinds 7 to 29 are drawn in turn into one content, so the expected texts follow kind
        // order.
        val shown = show { c -> for (kind in 7..29) MenuIconContent(kind).invoke(c, 0) }
        val expected = strings(
            R.string.bookmark, R.string.bookmark_edit_hint, R.string.add, R.string.add, R.string.pref_app_version,
        ) + "Based on Voice by Jane Doe" + strings(
            R.string.pref_app_version, R.string.pref_auto_rewind_title, R.string.pref_auto_rewind_title,
            R.string.auto_sleep_timer_duration_dialog_title, R.string.backup_delete_save, R.string.backup_title, R.string.close,
            R.string.backup_last, R.string.backup_save_manual, R.string.backup_delete_save, R.string.audiobook_folders_title,
            R.string.cover_search_icon_recent, R.string.cover_search_author, R.string.bookmark, R.string.close,
            R.string.bookmark_add_named,
        )
        assertEquals(expected, shown)
        assertEquals("Outlined.Check", Singletons.checkIcon.name)
        assertEquals(8, (Singletons.checkIcon.paths.single()[0] as List<*>).size)
        assertEquals(3, gj1.c.paths.size)
    }

    @Test
    fun itemMenuLambdasShowTheirLabelsAndIconDescriptions() {
        // The same for item kinds 0 to 29.
        val shown = show { c -> for (kind in 0..29) MenuItemContent(kind).invoke(c, 0) }
        val expected = strings(
            R.string.bookmark_type_quick, R.string.popup_edit, R.string.popup_edit, R.string.remove, R.string.edit_chapter_names,
            R.string.chapter_editor_reset_confirm_title, R.string.chapter_editor_reset_confirm_message,
            R.string.chapter_editor_offset_decrement, R.string.chapter_editor_offset_increment, R.string.chapter_editor_edit_name,
            R.string.chapter_name_label, R.string.close, R.string.more, R.string.chapter_editor_reset_all, R.string.previous_track,
            R.string.next_track, R.string.character_list, R.string.character_delete_confirmation, R.string.character_edit,
            R.string.character_name, R.string.character_description, R.string.close, R.string.character_list_add,
            R.string.character_delete_title, R.string.close, R.string.close, R.string.delete, R.string.pref_theme_dark,
        )
        assertEquals(expected, shown)
        assertEquals(listOf("Filled.MoreVert", "Outlined.ChevronLeft", "Outlined.Edit", "Outlined.DarkMode"), listOf(gk1.d, g50.J, sp.K0, sy1.R).map { it.name })
    }

    @Test
    fun keyAndFoldKinds() {
        // Kind 4 joins the book id and chapter number with an underscore.
        assertEquals("abc_7", MenuIconContent(4).invoke(0, ChapterItem(BookRef("abc"), 7)))
        // Kind 5 gives the item's own key.
        assertEquals("k", MenuIconContent(5).invoke(0, KeyedListItem("k")))
        assertEquals(
            "A, B",
            listOf(NamedElement("A"), NamedElement("B"))
                .fold("") { acc, e -> MenuIconContent(6).invoke(acc, e) as String },
        )
    }

    @Test
    fun entryBuilderGivesAnEntryWithItsTransitionsKinds2And3() {
        val key = object : NavKey {}
        // Kind 2 wraps the key in a navigation entry whose metadata holds three transition specs.
        val entry = MenuIconContent(2).invoke(key, object : um4 {}) as NavEntry
        assertSame(key, entry.key)
        assertEquals(setOf("transitionSpec", "popTransitionSpec", "predictivePopTransitionSpec"), entry.metadata.keys)
        // The predictive pop spec is itself a MenuIconContent and returns the instance g10.b()
        // gives.
        val predictive = entry.metadata["predictivePopTransitionSpec"] as MenuIconContent
        assertSame(g10.b(), predictive.invoke(object : hh {}, 0))
    }
}
