package unnamed

import com.github.mistermo_vibecode.voiceplus.R

// The playback settings screen's model (PreferenceState), its view model (PlaybackPreferences) and the rows and
// lambdas that PlaybackSettingsLambda's bodies call.

/** What a media button's double or triple click does. */
enum class ClickAction { Default, SkipForward, SkipBack, NextChapter }

/** What the lock screen's slider moves through, and what its second line shows. */
enum class LockscreenSliderSetting { Chapter, Book }
enum class LockscreenTextSetting { ChapterName, BookName }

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

/** The settings screen's view model: the state, changed by its rows; a row click opens that row's dialog or page. */
class PlaybackPreferences(initial: PreferenceState) : ScreenModel() {
    private val current = MutableValueState(initial, SharedToken.STRUCTURAL)
    val state: PreferenceState get() = current.value as PreferenceState

    private fun update(change: PreferenceState.() -> PreferenceState) = current.setValue(state.change())
    private fun open(dialog: String) = update { copy(dialog = dialog) }

    fun dismissDialog() = update { copy(dialog = null) }
    fun setSeekAmount(seconds: Int) = update { copy(seekAmount = seconds) }
    fun onSeekAmountRowClick() = open("seekAmount")
    fun onAutoRewindRowClick() = open("autoRewind")
    fun onMediaButtonDoubleClickRowClick() = open("doubleClick")
    fun onMediaButtonTripleClickRowClick() = open("tripleClick")
    fun onAppVersionClick() = open("appVersion")
    fun onLockscreenSliderRowClick() = open("lockscreenSlider")
    fun onLockscreenSecondaryTextRowClick() = open("lockscreenText")
    fun onExperimentalPlaybackPersistenceInfoClick() = open("persistenceInfo")
    fun onIgnoreFileTagsInfoClick() = open("ignoreTagsInfo")
    fun onAboutClick() = open("about")
    fun onExperimentalClick() = open("experimental")
    fun onPlaybackClick() = open("playback")
    fun toggleDarkTheme() = update { copy(darkThemeEnabled = !darkThemeEnabled) }
    fun toggleBackgroundPlayback() = setBackgroundPlayback(!state.backgroundPlayback)
    fun setBackgroundPlayback(enabled: Boolean) = update { copy(backgroundPlayback = enabled) }
    fun setExperimentalPlaybackPersistence(enabled: Boolean) = update { copy(experimentalPlaybackPersistence = enabled) }
    fun setIgnoreFileTags(enabled: Boolean) = update { copy(ignoreFileTags = enabled) }
}

/** A view model click: 1 about, 2 experimental, 3 playback, 4 background playback (toggled). */
class ViewModelClick(private val viewModel: PlaybackPreferences, private val kind: Int) : Thunk {
    override fun invoke(): Any? = when (kind) {
        1 -> viewModel.onAboutClick()
        2 -> viewModel.onExperimentalClick()
        3 -> viewModel.onPlaybackClick()
        else -> viewModel.toggleBackgroundPlayback()
    }
}

/** A row click that flips the state's switch: 0 playback persistence, 1 ignoring file tags. */
class StateClick(private val viewModel: PlaybackPreferences, private val state: PreferenceState, private val kind: Int) : Thunk {
    override fun invoke(): Any? =
        if (kind == 0) viewModel.setExperimentalPlaybackPersistence(!state.experimentalPlaybackPersistence)
        else viewModel.setIgnoreFileTags(!state.ignoreFileTags)
}

/** The background-playback switch's change (kind 0). */
class ViewModelValueCallback(private val viewModel: PlaybackPreferences, private val kind: Int) : et1 {
    override fun b(value: Any?): Any? = viewModel.setBackgroundPlayback(value as Boolean)
}

/** The background-playback row's supporting text (kind 27). */
class StateContent(private val kind: Int, private val state: PreferenceState) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? = SettingsRows.text(R.string.pref_background_playback_summary, composer)
}

/** The settings rows' fixed texts and icons. */
object PreferenceResources {
    private fun text(key: Int, res: Int) = AppSingletons.textBlock(key, res)
    private fun icon(key: Int, res: Int) = ComposableBlock(
        { c: Any?, _: Any? -> IconViews.icon(null, ResourceStrings.stringResource(res, c), null, 0L, c, 0, 12) }, true, key)

    @JvmField val aboutHeadline = text(1, R.string.pref_about)
    @JvmField val aboutSupporting = text(2, R.string.pref_about_summary)
    @JvmField val aboutTrailing = icon(3, R.string.more)
    @JvmField val persistenceHeadline = text(4, R.string.pref_persistence)
    @JvmField val persistenceLeading = null
    @JvmField val persistenceSupporting = text(5, R.string.pref_persistence_summary)
    @JvmField val persistenceExplanation = icon(6, R.string.pref_info)
    @JvmField val backgroundPlaybackHeadline = text(7, R.string.pref_background_playback)
    @JvmField val experimentalHeadline = text(8, R.string.pref_experimental)
    @JvmField val experimentalLeading = null
    @JvmField val experimentalSupporting = text(9, R.string.pref_experimental_summary)
    @JvmField val experimentalTrailing = icon(10, R.string.more)
    @JvmField val playbackHeadline = text(11, R.string.pref_playback)
    @JvmField val playbackLeading = null
    @JvmField val playbackSupporting = icon(12, R.string.more)
    @JvmField val ignoreTagsHeadline = text(13, R.string.pref_ignore_tags)
    @JvmField val ignoreTagsLeading = null
    @JvmField val ignoreTagsSupporting = text(14, R.string.pref_ignore_tags_summary)
    @JvmField val ignoreTagsExplanation = icon(15, R.string.pref_info)
}

/** The settings screen and its rows. */
object SettingsRows {
    @JvmStatic
    fun text(res: Int, composer: Any?) = TextViews.text(ResourceStrings.stringResource(res, composer), null, 0L, 0L, null, 0L, null, 0L,
        0, false, 0, 0, null, composer, 0, 0, 262142)

    @JvmStatic
    fun plain(value: String, composer: Any?) =
        TextViews.text(value, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)

    /** A clickable row: a title and its value. */
    private fun row(title: String, value: String, onClick: Any, composer: Any?) {
        UiNodes.open(composer, ClickModifiers.clickable(ModifierRoot.INSTANCE, true, null, null, onClick, 15))
        plain(title, composer)
        plain(value, composer)
        UiNodes.close(composer)
    }

    /** The whole screen: its sections in order (playback, lock screen, sleep timer, books, appearance, advanced, about). */
    @JvmStatic
    fun screen(state: PreferenceState, viewModel: PlaybackPreferences, composer: ComposerApi, changed: Int) {
        composer.startRestartGroup(-1250120539)
        UiNodes.open(composer, null)
        for (variant in intArrayOf(5, 6, 3, 2, 1, 4, 7)) PlaybackSettingsLambda(state, viewModel, variant).i(composer, 0)
        UiNodes.close(composer)
        if (state.dialog == "seekAmount") {
            ComposeUtils.SeekTimePreference(state.seekAmount, Callback1 { viewModel.setSeekAmount(it as Int) },
                Thunk { viewModel.dismissDialog() }, composer, 0)
        }
        composer.endRestartGroup()?.block = PlaybackSettingsLambda(state, viewModel, changed, 0)
    }

    @JvmStatic
    fun autoRewindRow(seconds: Int, onClick: Any, composer: Any?) =
        row(ResourceStrings.stringResource(R.string.pref_auto_rewind_title, composer), "$seconds s", onClick, composer)

    @JvmStatic
    fun clickablePreference(title: String, action: ClickAction, onClick: Any, composer: Any?) = row(title, action.name, onClick, composer)

    @JvmStatic
    fun lockscreenSlider(setting: LockscreenSliderSetting, onClick: Any, composer: Any?) =
        row(ResourceStrings.stringResource(R.string.pref_lockscreen_slider, composer), setting.name, onClick, composer)

    @JvmStatic
    fun lockscreenSecondaryText(setting: LockscreenTextSetting, onClick: Any, composer: Any?) =
        row(ResourceStrings.stringResource(R.string.pref_lockscreen_text, composer), setting.name, onClick, composer)

    /** The cached values shown by name (the sleep-timer section's entries). */
    @JvmStatic
    fun showCacheItems(keys: List<*>, values: List<*>, viewModel: PlaybackPreferences, composer: Any?) {
        for (i in keys.indices) {
            UiNodes.open(composer, null)
            plain(keys[i].toString(), composer)
            plain(values.getOrNull(i)?.toString() ?: "", composer)
            UiNodes.close(composer)
        }
    }

    @JvmStatic
    fun appVersionRow(version: String, onClick: Any, composer: Any?, changed: Int) =
        row(ResourceStrings.stringResource(R.string.pref_app_version, composer), version, onClick, composer)

    @JvmStatic
    fun darkThemeRow(enabled: Boolean, onToggle: Any, composer: Any?, changed: Int) {
        UiNodes.open(composer, ClickModifiers.clickable(ModifierRoot.INSTANCE, true, null, null, onToggle, 15))
        text(R.string.pref_theme_dark, composer)
        k15.a(enabled, Callback1 { (onToggle as Thunk).invoke() }, null, false, null, composer, 0)
        UiNodes.close(composer)
    }
}
