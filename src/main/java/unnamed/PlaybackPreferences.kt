/*
 * Holds the playback settings screen: its state, the view model that reads and writes the app's
 * stored settings, and the rows, dialogs and click objects that draw them. Each change is written
 * to the store and then the whole PreferenceState is rebuilt from the store, so the screen always
 * shows what was stored. Only the dialog name is kept across a rebuild. A row click sets that
 * name, SettingsRows.screen picks the dialog from it, and each dialog's dismiss sets it back to
 * null.
 */
package unnamed

import android.app.UiModeManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import com.github.mistermo_vibecode.voiceplus.R
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import voice.app.di.App

// The playback settings screen's model (PreferenceState), its view model (PlaybackPreferences) and the rows and
// lambdas that PlaybackSettingsLambda's bodies call.

/** A setting's value that its row shows by a label (a string resource). */
interface Labeled {
    /**
     * A string resource id, resolved at draw time by SettingsRows.label.
     */
    val label: Int
}

/** What a media button's double or triple click does. */
enum class ClickAction(override val label: Int) : Labeled {
    /**
     * Listed in this order in the double- and triple-click dialogs, because choose iterates
     * entries.
     */
    Default(R.string.pref_click_default), SkipForward(R.string.pref_click_skip_forward), SkipBack(R.string.pref_click_skip_back),
    NextChapter(R.string.pref_click_next_chapter)
}

/** What the lock screen's slider moves through, and what its second line shows. */
enum class LockscreenSliderSetting(override val label: Int) : Labeled {
    /**
     * Chapter is the default in PreferenceState.
     */
    Chapter(R.string.pref_lockscreen_chapter), Book(R.string.pref_lockscreen_book)
}
/**
 * What the lock screen's second line shows, with ChapterName as the default in PreferenceState.
 */
enum class LockscreenTextSetting(override val label: Int) : Labeled {
    ChapterName(R.string.pref_lockscreen_chapter_name), BookName(R.string.pref_lockscreen_book_name)
}

/** What the settings screen shows; dialog names the open dialog ("seekAmount", …) or is null. */
data class PreferenceState(
    @JvmField val seekAmount: Int = 20,
    @JvmField val autoRewind: Int = 2,
    @JvmField val doubleClickAction: ClickAction = ClickAction.Default,
    @JvmField val tripleClickAction: ClickAction = ClickAction.Default,
    @JvmField val cacheKeys: List<String> = emptyList(),
    @JvmField val cacheValues: List<String> = emptyList(),
    @JvmField val appVersion: String = "",
    @JvmField val lockscreenSlider: LockscreenSliderSetting = LockscreenSliderSetting.Chapter,
    @JvmField val lockscreenSecondaryText: LockscreenTextSetting = LockscreenTextSetting.ChapterName,
    @JvmField val darkThemeAvailable: Boolean = false,
    @JvmField val darkThemeEnabled: Boolean = false,
    @JvmField val showExperimental: Boolean = false,
    @JvmField val experimentalPlaybackPersistence: Boolean = false,
    @JvmField val ignoreFileTags: Boolean = false,
    @JvmField val backgroundPlayback: Boolean = true,
    @JvmField val dialog: String? = null,
)

/**
 * The settings screen's view model: the state read from the app's settings, each change written back to them (one seek
 * time for both directions); a row click opens that row's dialog, about opens its destination on the navigator.
 */
class PlaybackPreferences(
    private val settings: PlaybackSettings, private val navigator: Navigator, private val context: Context,
) : ScreenModel() {
    /**
     * Starts from the stored settings with no dialog open; every later change replaces the whole
     * value rather than mutating it.
     */
    private val current = MutableValueState(load(null), SharedToken.STRUCTURAL)
    /**
     * The cast holds because only load results and their copies are ever written to current.
     */
    val state: PreferenceState get() = current.value as PreferenceState
    /** The sleep timer's duration in minutes. */
    val sleepTime: Int get() = settings.sleepTime.get()

    /**
     * Blocks the calling thread until the preference's flow emits its first value, so every read
     * in load is synchronous.
     */
    private fun <T> Preference<T>.get(): T = runBlocking { data.first() }

    /**
     * cacheKeys and cacheValues each hold one entry, the sleep timer's title and its time, paired
     * by index. Minutes are shown as hours:minutes, so 90 gives "01:30". load always sets
     * darkThemeAvailable to true and showExperimental to false. A missing versionName becomes "".
     */
    private fun load(dialog: String?) = PreferenceState(
        settings.seekTime.get(), settings.autoRewind.get().inWholeSeconds.toInt(), settings.doubleClickAction.get(),
        settings.tripleClickAction.get(), listOf(context.getString(R.string.auto_sleep_timer_duration_dialog_title)),
        listOf("%02d:%02d".format(sleepTime / 60, sleepTime % 60)),
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: "", settings.lockscreenSlider.get(),
        settings.lockscreenText.get(), true, settings.darkTheme.get(), false, settings.persistence.get(),
        settings.ignoreFileTags.get(), settings.backgroundPlayback.get(), dialog,
    )

    /** Stores value and shows the stored settings; an open dialog stays open. */
    private fun <T> set(preference: Preference<T>, value: T) {
        // The write finishes before load below runs, so the reloaded state already contains value.
        runBlocking { preference.updateData { value } }
        // Passes the current dialog through, so a dialog that calls this stays open until it
        // dismisses itself.
        current.setValue(load(state.dialog))
    }

    /**
     * Changes only the dialog and does not reread the store.
     */
    private fun open(dialog: String?) = current.setValue(state.copy(dialog = dialog))

    /**
     * Closes any open dialog.
     */
    fun dismissDialog() = open(null)
    /**
     * Stores the same seconds as both the rewind and the forward seek time; the state shows only
     * seekTime.
     */
    fun setSeekAmount(seconds: Int) {
        set(settings.seekTimeRewind, seconds)
        set(settings.seekTime, seconds)
    }
    /**
     * Seconds become a Duration here, and load turns them back into whole seconds, so 5 is stored
     * as 5 s and shown as 5.
     */
    fun setAutoRewind(seconds: Int) = set(settings.autoRewind, seconds.seconds)
    /**
     * The option must be a ClickAction; anything else throws ClassCastException. The same holds
     * for the three setters below with their own types.
     */
    fun setDoubleClickAction(action: Any) = set(settings.doubleClickAction, action as ClickAction)
    fun setTripleClickAction(action: Any) = set(settings.tripleClickAction, action as ClickAction)
    fun setLockscreenSlider(setting: Any) = set(settings.lockscreenSlider, setting as LockscreenSliderSetting)
    fun setLockscreenSecondaryText(setting: Any) = set(settings.lockscreenText, setting as LockscreenTextSetting)
    /**
     * Minutes, as the sleep-timer dialog computes them from hours and minutes.
     */
    fun setSleepTime(minutes: Int) = set(settings.sleepTime, minutes)
    /**
     * Each of these names must match a branch of SettingsRows.screen's when for a dialog to
     * appear.
     */
    fun onSeekAmountRowClick() = open("seekAmount")
    fun onAutoRewindRowClick() = open("autoRewind")
    fun onSleepTimerRowClick() = open("sleepTimer")
    fun onMediaButtonDoubleClickRowClick() = open("doubleClick")
    fun onMediaButtonTripleClickRowClick() = open("tripleClick")
    fun onAppVersionClick() = open("appVersion")
    fun onLockscreenSliderRowClick() = open("lockscreenSlider")
    fun onLockscreenSecondaryTextRowClick() = open("lockscreenText")
    fun onExperimentalPlaybackPersistenceInfoClick() = open("persistenceInfo")
    fun onIgnoreFileTagsInfoClick() = open("ignoreTagsInfo")
    /**
     * Does not change the state; it dispatches the "about" settings item to the navigator with an
     * empty Bundle.
     */
    fun onAboutClick() = DispatchLambda(SettingsItem("about"), navigator, 0).dispatch(Bundle())
    fun onExperimentalClick() = open("experimental")
    fun onPlaybackClick() = open("playback")
    /**
     * Flips the state's value, not a stored one, so it assumes the state is current.
     */
    fun toggleDarkTheme() {
        set(settings.darkTheme, !state.darkThemeEnabled)
        // Runs after set has stored the new value, which applyNightMode rereads from the store.
        applyNightMode(context, settings)
    }
    /**
     * Flips the value shown in the state. For example, true stores false.
     */
    fun toggleBackgroundPlayback() = setBackgroundPlayback(!state.backgroundPlayback)
    fun setBackgroundPlayback(enabled: Boolean) = set(settings.backgroundPlayback, enabled)
    fun setExperimentalPlaybackPersistence(enabled: Boolean) = set(settings.persistence, enabled)
    fun setIgnoreFileTags(enabled: Boolean) = set(settings.ignoreFileTags, enabled)

    /**
     * Static so it can be called without a view model, such as at startup, with only a context and
     * the settings.
     */
    companion object {
        /** The stored dark theme as the app's night mode, which the system applies to its screens (Android 12 on). */
        @JvmStatic
        fun applyNightMode(context: Context, settings: PlaybackSettings) {
            // Reads the store itself, so it applies whatever was last stored.
            val dark = runBlocking { settings.darkTheme.data.first() }
            // Below API level S nothing is applied. The !! throws if the system returns no
            // UiModeManager.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) context.getSystemService(UiModeManager::class.java)!!
                .setApplicationNightMode(if (dark) UiModeManager.MODE_NIGHT_YES else UiModeManager.MODE_NIGHT_NO)
        }
    }
}

/** A view model click: 1 about, 2 experimental, 3 playback, 4 background playback (toggled). */
class ViewModelClick(private val viewModel: PlaybackPreferences, private val kind: Int) : Thunk {
    /**
     * Any kind other than 1, 2 or 3, not just 4, toggles background playback.
     */
    override fun invoke(): Any? = when (kind) {
        // Navigates to the about destination; the state is not changed.
        1 -> viewModel.onAboutClick()
        // Opens the "experimental" dialog name.
        2 -> viewModel.onExperimentalClick()
        // Opens the "playback" dialog, an info dialog with the playback headline.
        3 -> viewModel.onPlaybackClick()
        else -> viewModel.toggleBackgroundPlayback()
    }
}

/** A row click that flips the state's switch: 0 playback persistence, 1 ignoring file tags. */
class StateClick(private val viewModel: PlaybackPreferences, private val state: PreferenceState, private val kind: Int) : Thunk {
    /**
     * Flips the value in the state captured when this object was made, not the view model's
     * current state. Any kind other than 0 flips ignoring file tags.
     */
    override fun invoke(): Any? =
        if (kind == 0) viewModel.setExperimentalPlaybackPersistence(!state.experimentalPlaybackPersistence)
        else viewModel.setIgnoreFileTags(!state.ignoreFileTags)
}

/** The background-playback switch's change (kind 0). */
class ViewModelValueCallback(private val viewModel: PlaybackPreferences, private val kind: Int) : et1 {
    /**
     * value must be a Boolean, which is stored directly rather than flipped.
     */
    override fun b(value: Any?): Any? = viewModel.setBackgroundPlayback(value as Boolean)
}

/** The background-playback row's supporting text (kind 27): what the switch's state does. */
class StateContent(private val kind: Int, private val state: PreferenceState) : Function2<Any?, Any?, Any?> {
    /**
     * Picks the summary from the captured state, so it reflects the state this object was made
     * with.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? = SettingsRows.text(
        if (state.backgroundPlayback) R.string.pref_background_playback_summary else R.string.pref_background_playback_summary_off,
        composer)
}

/** The settings rows' fixed texts and icons. */
object PreferenceResources {
    /**
     * A fixed text block for a string resource, built once when this object is first used.
     */
    private fun text(key: Int, res: Int) = AppSingletons.textBlock(key, res)
    /**
     * An icon with no image and the resource's string as its description, drawn inside a
     * ComposableBlock under key.
     */
    private fun icon(key: Int, res: Int) = ComposableBlock(
        { c: Any?, _: Any? -> IconViews.icon(null, ResourceStrings.stringResource(res, c), null, 0L, c, 0, 12) }, true, key)
    /** A row's leading icon (a placeholder, decorative). */
    private fun leading(key: Int, name: String) =
        ComposableBlock({ c: Any?, _: Any? -> IconViews.icon(ImageVector.named(name), null, null, 0L, c, 0, 12) },
            true, key)

    /**
     * Each block below has its own key, 1 to 18, and none is reused.
     */
    @JvmField val aboutHeadline = text(1, R.string.pref_about)
    @JvmField val aboutSupporting = text(2, R.string.pref_about_summary)
    /**
     * The more icon, with R.string.more as its description.
     */
    @JvmField val aboutTrailing = icon(3, R.string.more)
    @JvmField val persistenceHeadline = text(4, R.string.pref_persistence)
    /**
     * Built by leading with key 16, not by text or icon.
     */
    @JvmField val persistenceLeading = leading(16, "Outlined.Restore")
    @JvmField val persistenceSupporting = text(5, R.string.pref_persistence_summary)
    /**
     * The info icon for the persistence row, with R.string.pref_info as its description.
     */
    @JvmField val persistenceExplanation = icon(6, R.string.pref_info)
    @JvmField val backgroundPlaybackHeadline = text(7, R.string.pref_background_playback)
    @JvmField val experimentalHeadline = text(8, R.string.pref_experimental)
    @JvmField val experimentalLeading = leading(17, "Outlined.Science")
    @JvmField val experimentalSupporting = text(9, R.string.pref_experimental_summary)
    @JvmField val experimentalTrailing = icon(10, R.string.more)
    @JvmField val playbackHeadline = text(11, R.string.pref_playback)
    /**
     * The playback row has no leading content.
     */
    @JvmField val playbackLeading = null
    /**
     * The more icon again, under key 12, placed in the supporting slot.
     */
    @JvmField val playbackSupporting = icon(12, R.string.more)
    @JvmField val ignoreTagsHeadline = text(13, R.string.pref_ignore_tags)
    @JvmField val ignoreTagsLeading = leading(18, "Outlined.Label")
    @JvmField val ignoreTagsSupporting = text(14, R.string.pref_ignore_tags_summary)
    /**
     * The info icon for the ignore-tags row, under key 15.
     */
    @JvmField val ignoreTagsExplanation = icon(15, R.string.pref_info)
}

/** The settings screen and its rows. */
object SettingsRows {
    /**
     * Draws a string resource as text, with every style argument left at its default.
     */
    @JvmStatic
    fun text(res: Int, composer: Any?) = TextViews.text(ResourceStrings.stringResource(res, composer), null, 0L, 0L, null, 0L, null, 0L,
        0, false, 0, 0, null, composer, 0, 0, 262142)

    /**
     * The same as text, but for a string that is already resolved.
     */
    @JvmStatic
    fun plain(value: String, composer: Any?) =
        TextViews.text(value, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)

    /** A clickable row: its headline (a title, or a composable), its leading content and its value. */
    @JvmStatic
    fun row(headline: Any, value: String, onClick: Any, composer: Any?, leading: Any? = null) = ListItems.listItem(
        if (headline is String) { c: Any?, _: Any? -> plain(headline, c) } else headline,
        ClickModifiers.clickable(ModifierRoot.INSTANCE, true, null, null, onClick, 15), null, { c: Any?, _: Any? -> plain(value, c) },
        leading, null, composer, 0, 0)

    /**
     * Resolves a setting's label resource in the current composition.
     */
    private fun label(setting: Labeled, composer: Any?) = ResourceStrings.stringResource(setting.label, composer)

    /** The settings route: its title, then the view model over the app's settings (made once a screen), drawn by PlaybackSettingsLambda. */
    @JvmStatic
    fun route(composer: ComposerApi) {
        // The title is drawn before the view model exists, on every composition.
        text(R.string.settings, composer)
        // rememberedValue returns the EMPTY sentinel only on the first composition, so one view
        // model is built per screen and reused after that.
        var viewModel = composer.rememberedValue()
        if (viewModel == ComposerSentinels.EMPTY) {
            // The cast throws if the provider's settings are not PlaybackSettings.
            val settings = App.instance.appComponent.settingsProvider.get() as PlaybackSettings
            viewModel = PlaybackPreferences(settings, Navigator.of(composer), App.instance)
            composer.updateRememberedValue(viewModel)
        }
        // Draws from the view model's current state.
        PlaybackSettingsLambda((viewModel as PlaybackPreferences).state, viewModel, 0).invoke(composer, 0)
    }

    /** The whole screen: DispatchLambda's section list, then the open dialog. */
    @JvmStatic
    fun screen(state: PreferenceState, viewModel: PlaybackPreferences, composer: ComposerApi, changed: Int) {
        // Pairs with endRestartGroup below; both must run on every path, so the when has no early
        // return.
        composer.startRestartGroup(-1250120539)
        // DispatchLambda fills the section list first, and then all sections are composed inside
        // one open and close pair.
        val sections = ListContentScope()
        DispatchLambda(viewModel, state, 1).dispatch(sections)
        // Every dialog below is drawn after the list, outside this node.
        UiNodes.open(composer, null)
        sections.composeAll(composer)
        UiNodes.close(composer)
        // One dismiss thunk is shared by every dialog, and each one closes by clearing the dialog
        // name.
        val dismiss = Thunk { viewModel.dismissDialog() }
        // Any other name, and null, draws no dialog.
        when (state.dialog) {
            "seekAmount" ->
                ComposeUtils.SeekTimePreference(state.seekAmount, Callback1 { viewModel.setSeekAmount(it as Int) }, dismiss, composer, 0)
            "autoRewind" -> PreferenceRows.numberRow(ResourceStrings.stringResource(R.string.pref_auto_rewind_title, composer),
                state.autoRewind, 0, 20, Callback1 { viewModel.setAutoRewind(it as Int) }, dismiss, composer, 0)
            "sleepTimer" -> ComposeUtils.TimePickerDialog(viewModel.sleepTime / 60, viewModel.sleepTime % 60, Callback1 {
                // Hours and minutes become minutes, so 1:30 gives 90.
                viewModel.setSleepTime((it as TimeSelection).hour() * 60 + it.minute())
                // Dismisses explicitly because set keeps the dialog open.
                viewModel.dismissDialog()
            }, dismiss, composer, 0)
            "doubleClick" ->
                choose(R.string.pref_media_button_double_click, ClickAction.entries, viewModel::setDoubleClickAction, dismiss, composer)
            "tripleClick" ->
                choose(R.string.pref_media_button_triple_click, ClickAction.entries, viewModel::setTripleClickAction, dismiss, composer)
            "lockscreenSlider" ->
                choose(R.string.pref_lockscreen_slider, LockscreenSliderSetting.entries, viewModel::setLockscreenSlider, dismiss, composer)
            "lockscreenText" ->
                choose(R.string.pref_lockscreen_text, LockscreenTextSetting.entries, viewModel::setLockscreenSecondaryText, dismiss,
                    composer)
            "appVersion" -> info(MenuIconContent(11), { c: Any?, _: Any? ->
                plain(state.appVersion, c)
                // Drawn after the app version text, in the same content block.
                MenuIconContent(12).invoke(c, 0)
            }, dismiss, composer)
            "playback" -> info(PreferenceResources.playbackHeadline, null, dismiss, composer)
            "persistenceInfo" ->
                with(PreferenceResources) { info(persistenceHeadline, persistenceSupporting, dismiss, composer) }
            "ignoreTagsInfo" ->
                with(PreferenceResources) { info(ignoreTagsHeadline, ignoreTagsSupporting, dismiss, composer) }
        }
        // endRestartGroup may return null, and the safe call then skips setting block. When a
        // block is returned, it redraws this screen with the same state, view model and changed.
        composer.endRestartGroup()?.block = PlaybackSettingsLambda(state, viewModel, changed, 0)
    }

    /** A dialog that offers each option by its label; picking one stores it and closes the dialog. */
    private fun choose(title: Int, options: List<Labeled>, pick: (Any) -> Unit, dismiss: Thunk, composer: Any?) =
        DialogSupport.alertDialog(dismiss, DismissLambda(18, dismiss), null, null, null, AppSingletons.textBlock(title, title),
            { c: Any?, _: Any? ->
                for (option in options) AppScreens.button(label(option, c), Thunk { pick(option); dismiss() }, c)
            }, 0L, 0L, 0L, 0L, null, composer, 0, 0)

    /** A dialog that shows its title and text, with Close. */
    private fun info(title: Any, text: Any?, dismiss: Thunk, composer: Any?) = DialogSupport.alertDialog(dismiss,
        DismissLambda(18, dismiss), null, null, null, title, text, 0L, 0L, 0L, 0L, null, composer, 0, 0)

    /**
     * Shows the seconds with an " s" suffix. For example, 2 gives "2 s".
     */
    @JvmStatic
    fun autoRewindRow(seconds: Int, onClick: Any, composer: Any?) =
        row(MenuIconContent(14), "$seconds s", onClick, composer, MenuIconContent(15))

    /**
     * The title is passed in already resolved, and the value is the action's label.
     */
    @JvmStatic
    fun clickablePreference(title: String, action: ClickAction, onClick: Any, composer: Any?) =
        row(title, label(action, composer), onClick, composer)

    /**
     * Resolves the title and shows the current choice's label as the value.
     */
    @JvmStatic
    fun lockscreenSlider(setting: LockscreenSliderSetting, onClick: Any, composer: Any?) =
        row(ResourceStrings.stringResource(R.string.pref_lockscreen_slider, composer), label(setting, composer), onClick, composer)

    /**
     * Works like lockscreenSlider, with the lock-screen text title.
     */
    @JvmStatic
    fun lockscreenSecondaryText(setting: LockscreenTextSetting, onClick: Any, composer: Any?) =
        row(ResourceStrings.stringResource(R.string.pref_lockscreen_text, composer), label(setting, composer), onClick, composer)

    /** The sleep-timer section: each time by its name; a click opens its dialog. */
    @JvmStatic
    fun showCacheItems(keys: List<*>, values: List<*>, viewModel: PlaybackPreferences, composer: Any?) {
        // Pairs keys and values by index, so values must be at least as long as keys. Every row
        // opens the sleep-timer dialog, whatever its key.
        for (i in keys.indices) row(keys[i].toString(), values[i].toString(), Thunk { viewModel.onSleepTimerRowClick() }, composer)
    }

    /**
     * Draws the version as the row's value; clicking it calls onClick.
     */
    @JvmStatic
    fun appVersionRow(version: String, onClick: Any, composer: Any?, changed: Int) =
        row(MenuIconContent(11), version, onClick, composer, MenuIconContent(13))

    /**
     * The whole row is clickable, so a click on the row toggles the same as the switch.
     */
    @JvmStatic
    fun darkThemeRow(enabled: Boolean, onToggle: Any, composer: Any?, changed: Int) {
        // Opens a node with a clickable modifier around the text and the switch, and the node is
        // closed after the switch.
        UiNodes.open(composer, ClickModifiers.clickable(ModifierRoot.INSTANCE, true, null, null, onToggle, 15))
        text(R.string.pref_theme_dark, composer)
        // The switch's new value is ignored, and onToggle must be a Thunk that does the flip.
        SwitchKt.Switch(enabled, Callback1 { (onToggle as Thunk).invoke() }, null, false, null, composer, 0)
        // Closes the node opened above; the text and switch are its only children.
        UiNodes.close(composer)
    }
}
