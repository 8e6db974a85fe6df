/*
 * Builds the playback settings screen from one Function2 class whose variant field picks the body
 * that invoke runs. Variant 0, and any value outside 1–17, renders the whole screen from the
 * shared state and view model. Variants 1 to 7 each wrap one section body (variants 8 to 14) in
 * Layouts.content. Sections 12, 13 and 14 embed the switch rows of variants 15, 16 and 17. Every
 * nested instance gets the same state and viewModel, so all rows read one PreferenceState and send
 * clicks to one PlaybackPreferences.
 */
package unnamed;

import com.github.mistermo_vibecode.voiceplus.R;

import kotlin.jvm.functions.Function2;

// Composable bodies of the settings screen; the variant selects which one runs.
public final class PlaybackSettingsLambda implements Function2<Object, Object, Object> {
    /**
     * Picks the branch of invoke. Variant 0 and any value outside 1–17, such as 18 or -1, both
     * reach the same PlaybackSettingsScreen call.
     */
    public final int variant;
    /**
     * Source of every displayed value; each row reads one field from it when its variant runs.
     */
    public final PreferenceState state;
    /**
     * Receiver of every click and toggle handler built below, whether the handler is a method
     * reference or a callback object.
     */
    public final PlaybackPreferences viewModel;

    /**
     * Takes the view model first and is used here for variants 10, 12, 13, 15 and 16. The
     * state-first overload fills the same three fields, so argument order only decides which
     * overload is chosen.
     */
    public PlaybackSettingsLambda(PlaybackPreferences viewModel, PreferenceState state, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
        this.state = state;
    }

    /**
     * Casts arg to ComposerApi and unboxes changed as the Integer flags, then runs the body for
     * this.variant. Every branch returns UnitValue.INSTANCE.
     */
    @Override
    public final Object invoke(Object arg, Object changed) {
        // Sentinel, compared by identity with each value read back from composer.M. A match means
        // no handler is stored yet, so a new one is built.
        GenericPolicy empty = im0.a;
        PlaybackPreferences viewModel = this.viewModel;
        UnitValue unit = UnitValue.INSTANCE;
        PreferenceState state = this.state;
        switch (this.variant) {
            case 0:
                {
                    ComposerApi composer = (ComposerApi) arg;
                    ((Integer) changed).intValue();
                    // Renders the full screen, passing bi1.S(1) as the last argument. This case
                    // never reads the flags.
                    ResultUtils.PlaybackSettingsScreen(state, viewModel, composer, bi1.S(1));
                    return unit;
                }
            case 1:
                {
                    ComposerApi composer = (ComposerApi) arg;
                    int flags = (Integer) changed;
                    // The body runs only when composer.R returns true. Its first argument is bit 0
                    // of flags and its second is whether the two low bits differ from 2, so flags
                    // 2 gives (0, false) and flags 3 gives (1, true). Every case from 1 to 17 uses
                    // this same test.
                    if (composer.R(flags & 1, (flags & 3) != 2)) {
                        // Wraps a new variant-13 instance built with the viewModel-first
                        // constructor, keyed by the literal passed to g50.G.
                        Layouts.content(g50.G(1532225377, new PlaybackSettingsLambda(viewModel, state, 13), composer), composer, 6);
                    } else {
                        // When the test fails, nothing is emitted and composer.U is called
                        // instead; every guarded case keeps this else branch.
                        composer.U();
                    }
                    return unit;
                }
            case 2:
                {
                    ComposerApi composer = (ComposerApi) arg;
                    int flags = (Integer) changed;
                    if (composer.R(flags & 1, (flags & 3) != 2)) {
                        // Wraps variant 14 using the state-first constructor.
                        Layouts.content(g50.G(1649862146, new PlaybackSettingsLambda(state, viewModel, 14), composer), composer, 6);
                    } else {
                        composer.U();
                    }
                    return unit;
                }
            case 3:
                {
                    ComposerApi composer = (ComposerApi) arg;
                    int flags = (Integer) changed;
                    if (composer.R(flags & 1, (flags & 3) != 2)) {
                        // Wraps variant 9, the cache list.
                        Layouts.content(g50.G(1767498915, new PlaybackSettingsLambda(state, viewModel, 9), composer), composer, 6);
                    } else {
                        composer.U();
                    }
                    return unit;
                }
            case 4:
                {
                    ComposerApi composer = (ComposerApi) arg;
                    int flags = (Integer) changed;
                    if (composer.R(flags & 1, (flags & 3) != 2)) {
                        // Wraps variant 12, the persistence row.
                        Layouts.content(g50.G(1414588608, new PlaybackSettingsLambda(viewModel, state, 12), composer), composer, 6);
                    } else {
                        composer.U();
                    }
                    return unit;
                }
            case 5:
                {
                    ComposerApi composer = (ComposerApi) arg;
                    int flags = (Integer) changed;
                    if (composer.R(flags & 1, (flags & 3) != 2)) {
                        // Wraps variant 8, the seek, rewind and media-button rows.
                        Layouts.content(g50.G(2002772453, new PlaybackSettingsLambda(state, viewModel, 8), composer), composer, 6);
                    } else {
                        composer.U();
                    }
                    return unit;
                }
            case 6:
                {
                    ComposerApi composer = (ComposerApi) arg;
                    int flags = (Integer) changed;
                    if (composer.R(flags & 1, (flags & 3) != 2)) {
                        // Wraps variant 11, the two lockscreen rows.
                        Layouts.content(g50.G(1885135684, new PlaybackSettingsLambda(state, viewModel, 11), composer), composer, 6);
                    } else {
                        composer.U();
                    }
                    return unit;
                }
            case 7:
                {
                    ComposerApi composer = (ComposerApi) arg;
                    int flags = (Integer) changed;
                    if (composer.R(flags & 1, (flags & 3) != 2)) {
                        // Wraps variant 10, the about and version rows.
                        Layouts.content(g50.G(1179315070, new PlaybackSettingsLambda(viewModel, state, 10), composer), composer, 6);
                    } else {
                        composer.U();
                    }
                    return unit;
                }
            case 8:
                {
                    ComposerApi composer = (ComposerApi) arg;
                    int flags = (Integer) changed;
                    if (composer.R(flags & 1, (flags & 3) != 2)) {
                        // Emits four rows in a fixed order: seek amount, auto rewind, double click
                        // and triple click, with a spacer between each pair. Each row reads its
                        // value from state and builds or reuses its own click handler.
                        int seekAmount = state.seekAmount;
                        boolean seekChanged = composer.h(viewModel);
                        Object seekClick = composer.M();
                        // A new handler is built when composer.h reports true for viewModel or
                        // when the stored value is still the sentinel; otherwise the stored object
                        // is reused. On a first pass, for example, M yields the sentinel and a
                        // ReferenceClick to onSeekAmountRowClick is built; a later pass with h
                        // returning false keeps the stored value.
                        if (seekChanged || seekClick == empty) {
                            // The string pair names the target method and its JVM descriptor,
                            // where ()V means no arguments and a void return.
                            ReferenceClick reference = new ReferenceClick(0, viewModel, PlaybackPreferences.class,
                                    "onSeekAmountRowClick", "onSeekAmountRowClick()V", 0, 0, 28);
                            // Passes the new reference to composer.k0 and also keeps it in the
                            // local, which is what the row receives.
                            composer.k0(reference);
                            seekClick = reference;
                        }
                        // The stored value is cast to ct1. Storing another type in its place would make
                        // this cast throw ClassCastException.
                        ComposeUtils.SliderDialog(seekAmount, (ct1) seekClick, composer, 0);
                        // Separates consecutive rows; every spacer in this class passes 0.
                        Layouts.spacer(0, composer);
                        int autoRewind = state.autoRewind;
                        boolean rewindChanged = composer.h(viewModel);
                        Object rewindClick = composer.M();
                        if (rewindChanged || rewindClick == empty) {
                            ReferenceClick reference = new ReferenceClick(0, viewModel, PlaybackPreferences.class,
                                    "onAutoRewindRowClick", "onAutoRewindRowClick()V", 0, 0, 29);
                            composer.k0(reference);
                            rewindClick = reference;
                        }
                        // Auto rewind uses the same build-or-reuse step, with its own
                        // ReferenceClick to onAutoRewindRowClick.
                        g50.b(autoRewind, (ct1) rewindClick, composer, 0);
                        Layouts.spacer(0, composer);
                        // The title comes from a string resource through pi1.Q, and the action
                        // shown beside it comes from state.doubleClickAction.
                        String doubleClickTitle = pi1.Q(R.string.pref_media_button_double_click, composer);
                        ClickAction doubleClickAction = state.doubleClickAction;
                        boolean doubleChanged = composer.h(viewModel);
                        Object doubleClick = composer.M();
                        if (doubleChanged || doubleClick == empty) {
                            // The media-button rows use ReferenceClickIndexed instead of
                            // ReferenceClick; both are cast to ct1 when passed on.
                            ReferenceClickIndexed reference = new ReferenceClickIndexed(0, viewModel, PlaybackPreferences.class,
                                    "onMediaButtonDoubleClickRowClick", "onMediaButtonDoubleClickRowClick()V", 0, 0, 0);
                            composer.k0(reference);
                            doubleClick = reference;
                        }
                        CursorUtil.clickablePreference(doubleClickTitle, doubleClickAction, (ct1) doubleClick,
                                composer, 0);
                        Layouts.spacer(0, composer);
                        // Follows the double-click row's pattern, with its own resource, state
                        // field and reference to onMediaButtonTripleClickRowClick.
                        String tripleClickTitle = pi1.Q(R.string.pref_media_button_triple_click, composer);
                        ClickAction tripleClickAction = state.tripleClickAction;
                        boolean tripleChanged = composer.h(viewModel);
                        Object tripleClick = composer.M();
                        if (tripleChanged || tripleClick == empty) {
                            ReferenceClickIndexed reference = new ReferenceClickIndexed(0, viewModel, PlaybackPreferences.class,
                                    "onMediaButtonTripleClickRowClick", "onMediaButtonTripleClickRowClick()V", 0, 0, 1);
                            composer.k0(reference);
                            tripleClick = reference;
                        }
                        CursorUtil.clickablePreference(tripleClickTitle, tripleClickAction, (ct1) tripleClick,
                                composer, 0);
                    } else {
                        composer.U();
                    }
                    return unit;
                }
            case 9:
                {
                    ComposerApi composer = (ComposerApi) arg;
                    int flags = (Integer) changed;
                    if (composer.R(flags & 1, (flags & 3) != 2)) {
                        // Passes the two cache collections from state along with the view model
                        // itself. No handler is cached here, so the cache rows receive viewModel
                        // directly.
                        SuspendCache.showCacheItems(state.cacheKeys, state.cacheValues, viewModel, composer, 0);
                    } else {
                        composer.U();
                    }
                    return unit;
                }
            case 10:
                {
                    ComposerApi composer = (ComposerApi) arg;
                    int flags = (Integer) changed;
                    if (composer.R(flags & 1, (flags & 3) != 2)) {
                        // The about row's handler wraps viewModel with the integer 1. It is
                        // rebuilt only on a reported view model change or the sentinel.
                        boolean aboutChanged = composer.h(viewModel);
                        Object aboutClick = composer.M();
                        if (aboutChanged || aboutClick == empty) {
                            aboutClick = new ViewModelClick(viewModel, 1);
                            composer.k0(aboutClick);
                        }
                        ct1 onClick = (ct1) aboutClick;
                        // Here the stored value is a ViewModelClick instance, not a method reference.
                        UiModifier clickable = ClickModifiers.clickable(ModifierRoot.INSTANCE, false,
                                null, null, onClick, 15);
                        // Each row in this screen passes Color.Transparent to bi1.l for its color
                        // set.
                        ListItemColorSet colors = bi1.l(Color.Transparent, composer);
                        ni1.h(PreferenceResources.aboutHeadline, clickable, null, PreferenceResources.aboutSupporting,
                                PreferenceResources.aboutTrailing, colors, composer, 221190, 396);
                        Layouts.spacer(0, composer);
                        // The version row shows state.appVersion and sends clicks to
                        // onAppVersionClick through its own cached reference.
                        String appVersion = state.appVersion;
                        boolean versionChanged = composer.h(viewModel);
                        Object versionClick = composer.M();
                        if (versionChanged || versionClick == empty) {
                            ReferenceClickIndexed reference = new ReferenceClickIndexed(0, viewModel, PlaybackPreferences.class,
                                    "onAppVersionClick", "onAppVersionClick()V", 0, 0, 9);
                            composer.k0(reference);
                            versionClick = reference;
                        }
                        SettingsRows.appVersionRow(appVersion, (ct1) versionClick, composer, 0);
                    } else {
                        composer.U();
                    }
                    return unit;
                }
            case 11:
                {
                    ComposerApi composer = (ComposerApi) arg;
                    int flags = (Integer) changed;
                    if (composer.R(flags & 1, (flags & 3) != 2)) {
                        // The slider row and the secondary-text row each take their setting object
                        // from state and a separate cached reference, with a spacer between them.
                        LockscreenSliderSetting lockscreenSlider = state.lockscreenSlider;
                        boolean sliderChanged = composer.h(viewModel);
                        Object sliderClick = composer.M();
                        if (sliderChanged || sliderClick == empty) {
                            ReferenceClickIndexed reference = new ReferenceClickIndexed(0, viewModel, PlaybackPreferences.class,
                                    "onLockscreenSliderRowClick", "onLockscreenSliderRowClick()V", 0, 0, 2);
                            composer.k0(reference);
                            sliderClick = reference;
                        }
                        ResultUtils.lockscreenSlider(lockscreenSlider, (ct1) sliderClick, composer, 0);
                        Layouts.spacer(0, composer);
                        LockscreenTextSetting secondaryText = state.lockscreenSecondaryText;
                        boolean textChanged = composer.h(viewModel);
                        Object textClick = composer.M();
                        if (textChanged || textClick == empty) {
                            ReferenceClickIndexed reference = new ReferenceClickIndexed(0, viewModel, PlaybackPreferences.class,
                                    "onLockscreenSecondaryTextRowClick", "onLockscreenSecondaryTextRowClick()V", 0, 0, 3);
                            composer.k0(reference);
                            textClick = reference;
                        }
                        ResultUtils.lockscreenSecondaryText(secondaryText, (ct1) textClick, composer, 0);
                    } else {
                        composer.U();
                    }
                    return unit;
                }
            case 12:
                {
                    ComposerApi composer = (ComposerApi) arg;
                    int flags = (Integer) changed;
                    if (composer.R(flags & 1, (flags & 3) != 2)) {
                        // The bitwise | makes both composer.h calls run on every pass; with || the
                        // call on state would be skipped whenever the one on viewModel returned
                        // true. The handler is a StateClick holding both objects, so it is rebuilt
                        // when either one is reported changed.
                        boolean inputsChanged = composer.h(viewModel) | composer.h(state);
                        Object persistenceClick = composer.M();
                        if (inputsChanged || persistenceClick == empty) {
                            persistenceClick = new StateClick(viewModel, state, 0);
                            composer.k0(persistenceClick);
                        }
                        ct1 onClick = (ct1) persistenceClick;
                        UiModifier clickable = ClickModifiers.clickable(ModifierRoot.INSTANCE, false,
                                null, null, onClick, 15);
                        ListItemColorSet colors = bi1.l(Color.Transparent, composer);
                        // The trailing slot gets a variant-15 instance, the info button and
                        // persistence switch. Headline, leading and supporting content come from
                        // PreferenceResources.
                        ni1.h(PreferenceResources.persistenceHeadline, clickable, PreferenceResources.persistenceLeading,
                                PreferenceResources.persistenceSupporting,
                                g50.G(-1910424195, new PlaybackSettingsLambda(viewModel, state, 15), composer), colors, composer,
                                224262, 388);
                    } else {
                        composer.U();
                    }
                    return unit;
                }
            case 13:
                {
                    ComposerApi composer = (ComposerApi) arg;
                    int flags = (Integer) changed;
                    if (composer.R(flags & 1, (flags & 3) != 2)) {
                        boolean backgroundChanged = composer.h(viewModel);
                        Object backgroundClick = composer.M();
                        if (backgroundChanged || backgroundClick == empty) {
                            // The background playback row's handler wraps viewModel with 4.
                            backgroundClick = new ViewModelClick(viewModel, 4);
                            composer.k0(backgroundClick);
                        }
                        ct1 onClick = (ct1) backgroundClick;
                        UiModifier clickable = ClickModifiers.clickable(ModifierRoot.INSTANCE, false,
                                null, null, onClick, 15);
                        ListItemColorSet colors = bi1.l(Color.Transparent, composer);
                        // Supporting content is a StateContent over state. Trailing content is a
                        // variant-17 instance holding the background playback switch.
                        ni1.h(PreferenceResources.backgroundPlaybackHeadline, clickable, null,
                                g50.G(-49729985, new StateContent(27, state), composer),
                                g50.G(-1792787426, new PlaybackSettingsLambda(state, viewModel, 17), composer), colors, composer,
                                221190, 396);
                        // The dark theme row appears only when state.darkThemeAvailable is true.
                        // Both branches call composer.a0 with their own integer key and then
                        // composer.q(false), so the same pair of calls runs either way; only the
                        // true branch emits a spacer and the row between them.
                        if (state.darkThemeAvailable) {
                            composer.a0(-385378524);
                            Layouts.spacer(0, composer);
                            boolean darkThemeEnabled = state.darkThemeEnabled;
                            boolean themeChanged = composer.h(viewModel);
                            Object themeToggle = composer.M();
                            if (themeChanged || themeToggle == empty) {
                                ReferenceClickIndexed reference = new ReferenceClickIndexed(0, viewModel, PlaybackPreferences.class,
                                        "toggleDarkTheme", "toggleDarkTheme()V", 0, 0, 5);
                                composer.k0(reference);
                                themeToggle = reference;
                            }
                            // The row shows state.darkThemeEnabled and calls toggleDarkTheme
                            // through a cached reference.
                            SettingsRows.darkThemeRow(darkThemeEnabled, (ct1) themeToggle, composer, 0);
                            composer.q(false);
                        } else {
                            composer.a0(-385258399);
                            composer.q(false);
                        }
                    } else {
                        composer.U();
                    }
                    return unit;
                }
            case 14:
                {
                    ComposerApi composer = (ComposerApi) arg;
                    int flags = (Integer) changed;
                    if (composer.R(flags & 1, (flags & 3) != 2)) {
                        // The experimental row is conditional like the dark theme row, pairing
                        // composer.a0 with composer.q(false) in both branches. When shown, it is
                        // followed by a spacer that separates it from the playback row below.
                        boolean showExperimental = state.showExperimental;
                        ModifierRoot modifier = ModifierRoot.INSTANCE;
                        if (showExperimental) {
                            composer.a0(-562468730);
                            boolean experimentalChanged = composer.h(viewModel);
                            Object experimentalClick = composer.M();
                            if (experimentalChanged || experimentalClick == empty) {
                                experimentalClick = new ViewModelClick(viewModel, 2);
                                composer.k0(experimentalClick);
                            }
                            UiModifier clickable = ClickModifiers.clickable(modifier, false, null, null,
                                    (ct1) experimentalClick, 15);
                            ListItemColorSet colors = bi1.l(Color.Transparent, composer);
                            ni1.h(PreferenceResources.experimentalHeadline, clickable, PreferenceResources.experimentalLeading,
                                    PreferenceResources.experimentalSupporting, PreferenceResources.experimentalTrailing, colors,
                                    composer, 224262, 388);
                            Layouts.spacer(0, composer);
                            composer.q(false);
                        } else {
                            composer.a0(-561705696);
                            composer.q(false);
                        }
                        // The playback row is emitted on every pass, after the optional
                        // experimental row; its handler wraps viewModel with 3.
                        boolean playbackChanged = composer.h(viewModel);
                        Object playbackClick = composer.M();
                        if (playbackChanged || playbackClick == empty) {
                            playbackClick = new ViewModelClick(viewModel, 3);
                            composer.k0(playbackClick);
                        }
                        UiModifier clickable = ClickModifiers.clickable(modifier, false, null, null,
                                (ct1) playbackClick, 15);
                        // Held in a local so the playback and ignore-tags rows share one container
                        // color.
                        long containerColor = Color.Transparent;
                        ListItemColorSet colors = bi1.l(containerColor, composer);
                        ni1.h(PreferenceResources.playbackHeadline, clickable, null, PreferenceResources.playbackLeading,
                                PreferenceResources.playbackSupporting, colors, composer, 221190, 396);
                        Layouts.spacer(0, composer);
                        // As in variant 12, both composer.h calls always run. The StateClick,
                        // built here with 1, is rebuilt when either input is reported changed.
                        boolean inputsChanged = composer.h(viewModel) | composer.h(state);
                        Object ignoreTagsClick = composer.M();
                        if (inputsChanged || ignoreTagsClick == empty) {
                            ignoreTagsClick = new StateClick(viewModel, state, 1);
                            composer.k0(ignoreTagsClick);
                        }
                        UiModifier ignoreTagsClickable = ClickModifiers.clickable(modifier, false, null, null,
                                (ct1) ignoreTagsClick, 15);
                        ListItemColorSet ignoreTagsColors = bi1.l(containerColor, composer);
                        // The trailing slot holds a variant-16 instance with the ignore-tags info
                        // button and switch.
                        ni1.h(PreferenceResources.ignoreTagsHeadline, ignoreTagsClickable, PreferenceResources.ignoreTagsLeading,
                                PreferenceResources.ignoreTagsSupporting,
                                g50.G(1787199208, new PlaybackSettingsLambda(viewModel, state, 16), composer), ignoreTagsColors,
                                composer, 224262, 388);
                    } else {
                        composer.U();
                    }
                    return unit;
                }
            case 15:
                {
                    ComposerApi composer = (ComposerApi) arg;
                    int flags = (Integer) changed;
                    if (composer.R(flags & 1, (flags & 3) != 2)) {
                        // Emit the row node that holds the info button and the switch.
                        VerticalAlign alignment = s70.v;
                        // Uses start arrangement with the vertical alignment taken from s70.v.
                        RowMeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangements.START,
                                alignment, composer, 48);
                        // Long.hashCode folds the 64-bit value into an int by XOR of its high and
                        // low halves; for T equal to 0x100000002 the result is 1 ^ 2 = 3.
                        int hashCode = Long.hashCode(composer.T);
                        LocalMap localMap = composer.l();
                        UiModifier rowModifier = c84.X(composer, ModifierRoot.INSTANCE);
                        // The result is discarded. The call still throws NullPointerException if
                        // NodeInfo.COMPANION is null.
                        NodeInfo.COMPANION.getClass();
                        // Node factory for the row, used only when composer.S is true.
                        fn0 factory = NodeSetters.CONSTRUCTOR;
                        composer.e0();
                        // composer.S decides between passing the factory to composer.k and calling
                        // composer.n0. Exactly one of them runs, and always before the setters.
                        if (composer.S) {
                            composer.k(factory);
                        } else {
                            composer.n0();
                        }
                        // The five NodeSetters entries are applied in this order, before any child is
                        // emitted.
                        bi1.N(NodeSetters.SET_MEASURE_POLICY, composer, measurePolicy);
                        bi1.N(NodeSetters.SET_LOCALS, composer, localMap);
                        bi1.N(NodeSetters.SET_KEY_HASH, composer, Integer.valueOf(hashCode));
                        bi1.M(NodeSetters.APPLY_KEY_HASH, composer);
                        bi1.N(NodeSetters.SET_MODIFIER, composer, rowModifier);
                        // The info button's click handler is cached like the others and targets
                        // onExperimentalPlaybackPersistenceInfoClick; its explanation text comes
                        // from PreferenceResources.
                        boolean infoChanged = composer.h(viewModel);
                        Object infoClick = composer.M();
                        if (infoChanged || infoClick == empty) {
                            ReferenceClickIndexed reference = new ReferenceClickIndexed(0, viewModel, PlaybackPreferences.class,
                                    "onExperimentalPlaybackPersistenceInfoClick",
                                    "onExperimentalPlaybackPersistenceInfoClick()V", 0, 0, 6);
                            composer.k0(reference);
                            infoClick = reference;
                        }
                        c84.g((ct1) infoClick, null, false, null, null, PreferenceResources.persistenceExplanation,
                                composer, 1572864, 62);
                        boolean persistence = state.experimentalPlaybackPersistence;
                        boolean toggleChanged = composer.h(viewModel);
                        Object onToggle = composer.M();
                        if (toggleChanged || onToggle == empty) {
                            // BooleanReference takes 1 as its first argument where the click
                            // references take 0. Its descriptor (Z)V marks a method taking one
                            // boolean and returning void.
                            BooleanReference reference = new BooleanReference(1, viewModel, PlaybackPreferences.class,
                                    "setExperimentalPlaybackPersistence", "setExperimentalPlaybackPersistence(Z)V", 0, 0, 27);
                            composer.k0(reference);
                            onToggle = reference;
                        }
                        // The switch shows the stored state value and reports changes through the
                        // boolean reference. It is cast to et1 rather than ct1.
                        SwitchKt.Switch(persistence, (et1) onToggle, null, false, null, composer, 0);
                        // Comes after both children, matching the composer.e0 call made before
                        // them.
                        composer.q(true);
                    } else {
                        composer.U();
                    }
                    return unit;
                }
            case 16:
                {
                    ComposerApi composer = (ComposerApi) arg;
                    int flags = (Integer) changed;
                    if (composer.R(flags & 1, (flags & 3) != 2)) {
                        // Emit the row node that holds the info button and the switch.
                        VerticalAlign alignment = s70.v;
                        // Builds the same row node as variant 15, in the same order; only the info
                        // handler, the explanation and the switch binding differ.
                        RowMeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangements.START,
                                alignment, composer, 48);
                        int hashCode = Long.hashCode(composer.T);
                        LocalMap localMap = composer.l();
                        UiModifier rowModifier = c84.X(composer, ModifierRoot.INSTANCE);
                        // As in variant 15, the getClass result is discarded.
                        NodeInfo.COMPANION.getClass();
                        fn0 factory = NodeSetters.CONSTRUCTOR;
                        composer.e0();
                        if (composer.S) {
                            composer.k(factory);
                        } else {
                            composer.n0();
                        }
                        bi1.N(NodeSetters.SET_MEASURE_POLICY, composer, measurePolicy);
                        bi1.N(NodeSetters.SET_LOCALS, composer, localMap);
                        bi1.N(NodeSetters.SET_KEY_HASH, composer, Integer.valueOf(hashCode));
                        bi1.M(NodeSetters.APPLY_KEY_HASH, composer);
                        bi1.N(NodeSetters.SET_MODIFIER, composer, rowModifier);
                        boolean infoChanged = composer.h(viewModel);
                        Object infoClick = composer.M();
                        if (infoChanged || infoClick == empty) {
                            // This info button sends clicks to onIgnoreFileTagsInfoClick.
                            ReferenceClickIndexed reference = new ReferenceClickIndexed(0, viewModel, PlaybackPreferences.class,
                                    "onIgnoreFileTagsInfoClick", "onIgnoreFileTagsInfoClick()V", 0, 0, 4);
                            composer.k0(reference);
                            infoClick = reference;
                        }
                        c84.g((ct1) infoClick, null, false, null, null, PreferenceResources.ignoreTagsExplanation,
                                composer, 1572864, 62);
                        boolean ignoreFileTags = state.ignoreFileTags;
                        boolean toggleChanged = composer.h(viewModel);
                        Object onToggle = composer.M();
                        if (toggleChanged || onToggle == empty) {
                            // The switch shows state.ignoreFileTags and writes through
                            // setIgnoreFileTags, with the same et1 cast as variant 15.
                            BooleanReference reference = new BooleanReference(1, viewModel, PlaybackPreferences.class,
                                    "setIgnoreFileTags", "setIgnoreFileTags(Z)V", 0, 0, 26);
                            composer.k0(reference);
                            onToggle = reference;
                        }
                        SwitchKt.Switch(ignoreFileTags, (et1) onToggle, null, false, null, composer, 0);
                        // Matches the composer.e0 call above, after the info button and the
                        // switch.
                        composer.q(true);
                    } else {
                        composer.U();
                    }
                    return unit;
                }
            case 17:
                {
                    ComposerApi composer = (ComposerApi) arg;
                    int flags = (Integer) changed;
                    if (composer.R(flags & 1, (flags & 3) != 2)) {
                        // Unlike the other switches, the toggle callback here is a
                        // ViewModelValueCallback built with 0, not a method reference. It is still
                        // cast to et1 and is rebuilt only on a reported view model change or the
                        // sentinel.
                        boolean backgroundPlayback = state.backgroundPlayback;
                        boolean toggleChanged = composer.h(viewModel);
                        Object onToggle = composer.M();
                        if (toggleChanged || onToggle == empty) {
                            onToggle = new ViewModelValueCallback(viewModel, 0);
                            composer.k0(onToggle);
                        }
                        SwitchKt.Switch(backgroundPlayback, (et1) onToggle, null, false, null, composer, 0);
                    } else {
                        composer.U();
                    }
                    return unit;
                }
            default:
                {
                    ComposerApi composer = (ComposerApi) arg;
                    ((Integer) changed).intValue();
                    // Any variant outside 0–17 renders the full screen exactly as case 0 does.
                    ResultUtils.PlaybackSettingsScreen(state, viewModel, composer, bi1.S(1));
                    return unit;
                }
        }
    }

    /**
     * Takes state first and is used here for variants 8, 9, 11, 14 and 17. Its assignments match
     * the other constructors.
     */
    public PlaybackSettingsLambda(PreferenceState state, PlaybackPreferences viewModel, int variant) {
        this.variant = variant;
        this.state = state;
        this.viewModel = viewModel;
    }

    /**
     * Fills the same fields as the other constructors, with the variant passed last.
     */
    public PlaybackSettingsLambda(PreferenceState state, PlaybackPreferences viewModel, int unused, int variant) {
        this.variant = variant;
        this.state = state;
        this.viewModel = viewModel;
    }
}
