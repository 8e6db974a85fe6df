/*
 * Routes one shared three-argument invoke to many small bodies, chosen by classId, with the
 * captured object as each body's single input. The bodies are screen content that emits UI nodes
 * through a ComposerApi, per-key content wrappers, a layout measure callback, completion callbacks
 * that release a lock, cancel a task or forward an error, a text selection updater and a modifier
 * factory. Many composable bodies first fold a change check into the changed flags, then ask
 * shouldExecute whether to run, and call skipToGroupEnd when it says no. Node-emitting bodies open
 * a reusable node, create or reuse it, push measure policy, locals, key hash and modifier, emit
 * children and close it with endGroup(true).
 */
package unnamed;

import com.github.mistermo_vibecode.voiceplus.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.RandomAccess;
import java.util.Set;

import voice.features.widget.config.WidgetConfigActivity;

/**
 * Several small composable bodies and callbacks merged into one class; {@link #classId} selects the body
 * and {@link #captured} holds its single captured value.
 */
public final class ContentLambda implements Lambda3 {
    /**
     * Picks the branch of invoke. Values 0 to 25 have their own cases, and any other value falls
     * into the default selection-modifier branch.
     */
    public final int classId;
    /**
     * Its runtime type must match what the chosen branch casts it to; otherwise invoke throws
     * ClassCastException at the cast. For example, classId 18 expects a LockImpl and classId 0 a
     * WidgetConfigActivity.
     */
    public final Object captured;

    /**
     * Builds the lock-completion callback by fixing classId at 18, so invoke clears the captured
     * lock's owner and then releases it.
     */
    public ContentLambda(LockImpl lock, LockOwner owner) {
        classId = 18;
        this.captured = lock;
    }

    /**
     * Body for classId 19. It casts the three arguments to content, composer and flags, decides
     * whether to run, and if so passes the content's key and a remembered KeyedContentLambda
     * (variant 1) to the captured holder's saveableProvider.
     */
    private final Object saveableContent(Object arg0, Object arg1, Object arg2) {
        SaveableHolder holder = (SaveableHolder) this.captured;
        KeyedContent content = (KeyedContent) arg0;
        ComposerApi composer = (ComposerApi) arg1;
        int changed = (Integer) arg2;
        // When the caller left the bits under mask 6 clear, the content is compared with its
        // previous value and the result is recorded: 4 for changed, 2 for unchanged. For example,
        // flags 0 with an equal content become 2.
        if ((changed & 6) == 0) {
            changed |= composer.changed(content) ? 4 : 2;
        }
        // The second argument is false only when the bits under 0x13 equal exactly 18. With flags
        // 2, the masked value is 2, so the argument is true. With flags 18 and an unchanged
        // content it is false.
        if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
            holder.saveableProvider(content.key,
                    ComposableLambdas.remember(121262920, new KeyedContentLambda(content, 1), composer), composer, 48);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Body for classId 20. For each content key not listed in the LOCAL_KEYS set, it looks up or
     * builds one movable content block in the captured cache. It then runs that block with the
     * content wrapped in a remembered KeyedContentLambda (variant 2).
     */
    private final Object cachedContent(Object arg0, Object arg1, Object arg2) {
        ContentCache cache = (ContentCache) this.captured;
        KeyedContent content = (KeyedContent) arg0;
        ComposerApi composer = (ComposerApi) arg1;
        int changed = (Integer) arg2;
        if ((changed & 6) == 0) {
            changed |= composer.changed(content) ? 4 : 2;
        }
        if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
            Object key = content.key;
            // Keys present in the consumed set get an empty group instead of content, so their
            // content is not emitted here.
            if (!((Set) composer.consume(ActiveKeyLocals.LOCAL_KEYS)).contains(key)) {
                composer.startReplaceGroup(1574916499);
                // The movable group is keyed by content.key, so the remembered block below belongs
                // to that key rather than to a position.
                composer.startMovableGroup(1159182959, key);
                Object remembered = composer.rememberedValue();
                if (remembered == ComposeSentinels.EMPTY) {
                    // Reuse one movable content block per key so its state survives moves.
                    Object cached = cache.get(key);
                    // The cache is consulted only when this group has no remembered block yet. A
                    // miss creates the block and stores it under the key, so later groups with the
                    // same key get the same instance.
                    if (cached == null) {
                        MovableContentHolder holder = new MovableContentHolder();
                        // A classId 17 ContentLambda inserts the holder's movable content, passing
                        // the argument it receives.
                        ContentLambda movable = new ContentLambda(17, holder);
                        cached = new ComposableBlock(movable, true, 1032736913);
                        cache.put(key, cached);
                    }
                    remembered = (Lambda3) cached;
                    composer.updateRememberedValue(remembered);
                }
                ((Lambda3) remembered).invoke(
                        ComposableLambdas.remember(-804085656, new KeyedContentLambda(content, 2), composer), composer,
                        54);
                // Closes the movable group first and the replace group second, the reverse of the
                // order they were opened.
                composer.endGroup(false);
                composer.endGroup(false);
            } else {
                // The skipped-key branch still opens and closes its own group key, so the two
                // branches stay distinct groups.
                composer.startReplaceGroup(1576267665);
                composer.endGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Body for classId 24. When the consumed transition scope is present and is not a
     * DisabledTransitionScope, the content is placed in a top-start box carrying a shared-element
     * modifier built from state remembered for content.key. Otherwise the content is rendered
     * directly.
     */
    private final Object sharedElementContent(Object arg0, Object arg1, Object arg2) {
        SharedTransitions transitions = (SharedTransitions) this.captured;
        KeyedContent content = (KeyedContent) arg0;
        ComposerApi composer = (ComposerApi) arg1;
        int changed = (Integer) arg2;
        if ((changed & 6) == 0) {
            changed |= composer.changed(content) ? 4 : 2;
        }
        if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
            TransitionScopeHandle scope = (TransitionScopeHandle) composer.consume(TransitionLocals.LOCAL_SCOPE);
            // A null scope or a DisabledTransitionScope takes the plain branch below, which
            // renders the same content with no wrapping node.
            if (scope != null && !(scope instanceof DisabledTransitionScope)) {
                composer.startReplaceGroup(-1924421295);
                // The element state is remembered per key, so contents with different keys get
                // separate states.
                ElementState state = SharedTransitions.rememberElementState(content.key, composer);
                AnimationSpecHolder spec = (AnimationSpecHolder) composer.consume(AnimationLocals.LOCAL_SPEC);
                UiModifier elementModifier = SharedTransitions.elementModifier(transitions, ModifierRoot.INSTANCE,
                        state, spec, null, 124);
                LayoutPolicy boxPolicy = BoxPolicies.boxPolicy(Alignments.TOP_START, false);
                int keyHash = Long.hashCode(composer.compoundKeyHash);
                LocalValues locals = composer.currentLocals();
                UiModifier materialized = ModifierOps.materialize(composer, elementModifier);
                NodeInfo.COMPANION.getClass();
                // A reusable node is started before the composer's inserting flag is read. On
                // first insertion a new node is built from the constructor factory; on later
                // passes the existing node is reused.
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(NodeSetters.CONSTRUCTOR);
                } else {
                    composer.useNode();
                }
                // Measure policy, locals, key hash and modifier are pushed in this order on both
                // the create and the reuse path. The key hash is set and then applied.
                NodeUpdates.set(NodeSetters.SET_MEASURE_POLICY, composer, boxPolicy);
                NodeUpdates.set(NodeSetters.SET_LOCALS, composer, locals);
                NodeUpdates.setKeyHash(composer, keyHash, NodeSetters.SET_KEY_HASH);
                NodeUpdates.run(NodeSetters.APPLY_KEY_HASH, composer);
                NodeUpdates.set(NodeSetters.SET_MODIFIER, composer, materialized);
                // Only the bits under 0xe (values 2, 4 and 8) of the flags are forwarded, which
                // carry the content-change result computed above.
                content.render(changed & 0xe, composer);
                // endGroup(true) closes the box node opened by startReusableNode; endGroup(false)
                // then closes the replace group.
                composer.endGroup(true);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1924000656);
                content.render(changed & 0xe, composer);
                composer.endGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Measure callback for classId 25. It measures the child with the packed constraints and
     * reports its size with a THUMB_LINE alignment line. It returns whatever scope.layout returns,
     * with placement done by a PlacementLambda (variant 11) over the measured item.
     */
    private final Object measureScrollbar(Object arg0, Object arg1, Object arg2) {
        ScrollbarSpec spec = (ScrollbarSpec) this.captured;
        MeasureContext scope = (MeasureContext) arg0;
        PlacedItem placed = ((MeasureInput) arg1).measure(((ConstraintsBox) arg2).packed);
        // When DpUtils.same holds for the two NaN values, the line is half the cross size: a
        // vertical spec with width 24 gives 12, a horizontal one with height 40 gives 20.
        // Otherwise the value comes from scope.roundToPx(Float.NaN).
        int line = DpUtils.same(Float.NaN, Float.NaN)
                ? spec.orientation == AxisOrientation.Vertical ? placed.width / 2 : placed.height / 2
                : scope.roundToPx(Float.NaN);
        // The single-entry map carries the alignment line to layout; it is built with
        // Collections.singletonMap, so it cannot be modified.
        Map map = Collections.singletonMap(SliderViews.THUMB_LINE, line);
        map.getClass();
        return scope.layout(placed.width, placed.height, map, new PlacementLambda(placed, 11));
    }

    /**
     * Entry point for every classId. Composable bodies receive a scope or content in arg0, the
     * composer in arg1 and Integer change flags in arg2. Completion callbacks receive a Throwable,
     * a value and a TaskContext. The selection branch takes two Integer offsets and a Boolean.
     * Composable branches and callbacks return UnitValue.INSTANCE, case 10 returns a Boolean and
     * the default branch returns a UiModifier.
     */
    @Override
    public final Object invoke(Object arg0, Object arg1, Object arg2) {
        // Stays null except where case 3 assigns unit. Case 3's default path returns it while it
        // is still null.
        UnitValue result = null;
        EmptyMarker empty = ComposeSentinels.EMPTY;
        ModifierRoot modifierRoot = ModifierRoot.INSTANCE;
        // Marks "compared and unchanged" when folded into the flags; cases 0 and 17 use it as the
        // alternative to 4.
        int notChanged = 2;
        UnitValue unit = UnitValue.INSTANCE;
        Object captured = this.captured;
        switch (this.classId) {
            case 0:
                {
                    // Widget settings screen. Two saveable values, opacity and text scale, are
                    // seeded by lambdas built from the activity. They feed a view preview, a
                    // labelled slider for each and a full-width save button, all inside a padded
                    // column with 8-unit spacing.
                    WidgetConfigActivity activity = (WidgetConfigActivity) captured;
                    InsetValues insets = (InsetValues) arg0;
                    ComposerApi composer = (ComposerApi) arg1;
                    int changed = (Integer) arg2;
                    int classMarker = WidgetConfigActivity.CLASS_ID;
                    insets.getClass();
                    // Insets are the tracked parameter here: when the caller left the bits under
                    // mask 6 clear, changed insets add 4 and unchanged insets add 2.
                    if ((changed & 6) == 0) {
                        changed |= composer.changed(insets) ? 4 : notChanged;
                    }
                    if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
                        Object[] opacityInputs = new Object[0];
                        boolean activityChanged = composer.changedInstance(activity);
                        Object opacityInit = composer.rememberedValue();
                        // The initializer lambda is rebuilt when the activity instance changed or
                        // the slot is still EMPTY; otherwise the stored one is reused.
                        // rememberSaveable receives it with an empty input array.
                        if (activityChanged || opacityInit == empty) {
                            opacityInit = new WidgetConfigLambda(activity, 0);
                            composer.updateRememberedValue(opacityInit);
                        }
                        MutableValueHolder opacity = (MutableValueHolder) UiHelpers.rememberSaveable(0,
                                (Lambda0) opacityInit, composer, opacityInputs);
                        Object[] textScaleInputs = new Object[0];
                        boolean activityChanged1 = composer.changedInstance(activity);
                        Object textScaleInit = composer.rememberedValue();
                        if (activityChanged1 || textScaleInit == empty) {
                            textScaleInit = new WidgetConfigLambda(activity, 1);
                            composer.updateRememberedValue(textScaleInit);
                        }
                        MutableValueHolder textScale = (MutableValueHolder) UiHelpers.rememberSaveable(0,
                                (Lambda0) textScaleInit, composer, textScaleInputs);
                        // The insets become padding first, then 16 units of padding on every side,
                        // then fill-max-width, in the order the chain is built.
                        UiModifier columnModifier = LayoutUtils.paddingAll(LayoutUtils.padding(modifierRoot, insets),
                                16.0F).then(SizeModifiers.FILL_MAX_WIDTH);
                        SpacedArrangement spacing = new SpacedArrangement(8.0F, new IndexedLambda(9));
                        HorizontalAlign start = Alignments.START;
                        ColumnPolicy columnPolicy = ColumnPolicies.columnPolicy(spacing, start, composer, 6);
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalValues locals = composer.currentLocals();
                        UiModifier materialized = ModifierOps.materialize(composer, columnModifier);
                        NodeInfo.COMPANION.getClass();
                        NodeFactory factory = NodeSetters.CONSTRUCTOR;
                        // Outer column node. It stays open until the endGroup(true) at the end of
                        // this branch, and the preview, both inner columns, the spacer and the
                        // button are emitted inside it.
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        NodeSetter setPolicy = NodeSetters.SET_MEASURE_POLICY;
                        NodeUpdates.set(setPolicy, composer, columnPolicy);
                        NodeSetter setLocals = NodeSetters.SET_LOCALS;
                        NodeUpdates.set(setLocals, composer, locals);
                        NodeSetter setKeyHash = NodeSetters.SET_KEY_HASH;
                        NodeUpdates.set(setKeyHash, composer, keyHash);
                        NodeAction applyKeyHash = NodeSetters.APPLY_KEY_HASH;
                        NodeUpdates.run(applyKeyHash, composer);
                        NodeSetter setModifier = NodeSetters.SET_MODIFIER;
                        NodeUpdates.set(setModifier, composer, materialized);
                        // The preview gets a 100-unit height at full width. Its view factory is
                        // remembered once; its update lambda is rebuilt whenever either state
                        // holder changes.
                        UiModifier previewModifier = SizeModifiers.height(SizeModifiers.fillMaxWidth(modifierRoot, 1.0F),
                                100.0F);
                        Object factoryLambda = composer.rememberedValue();
                        if (factoryLambda == empty) {
                            factoryLambda = new ViewFactoryLambda(19);
                            composer.updateRememberedValue(factoryLambda);
                        }
                        Lambda1 viewFactory = (Lambda1) factoryLambda;
                        // A non-short-circuit OR is used, so both changed calls run on every pass
                        // rather than stopping at the first true result.
                        boolean statesChanged = composer.changed(opacity) | composer.changed(textScale);
                        Object updateLambda = composer.rememberedValue();
                        if (statesChanged || updateLambda == empty) {
                            updateLambda = new DispatchLambda(opacity, textScale, 17);
                            composer.updateRememberedValue(updateLambda);
                        }
                        ViewInterop.embedView(viewFactory, previewModifier, (Lambda1) updateLambda, composer, 54, 0);
                        VerticalArrangement top = Arrangements.TOP;
                        ColumnPolicy opacityPolicy = ColumnPolicies.columnPolicy(top, start, composer, 0);
                        int opacityHash = Long.hashCode(composer.compoundKeyHash);
                        LocalValues opacityLocals = composer.currentLocals();
                        UiModifier opacityModifier = ModifierOps.materialize(composer, modifierRoot);
                        // Inner opacity column. It opens here and closes at the endGroup(true)
                        // after the opacity slider, so its label and slider are its only children.
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdates.set(setPolicy, composer, opacityPolicy);
                        NodeUpdates.set(setLocals, composer, opacityLocals);
                        ComposeShortcuts.applyKeyHash(opacityHash, composer, setKeyHash, composer, applyKeyHash);
                        NodeUpdates.set(setModifier, composer, opacityModifier);
                        // The label shows opacity as a whole percentage: a value of 0.5 becomes
                        // roundToInt(50.0) = 50, which fills the widget_config_opacity string.
                        String opacityLabel = ResourceText.formatted(R.string.widget_config_opacity,
                                new Object[]{CommonViews.roundToInt(((Number) opacity.getValue()).floatValue() * 100.0F)},
                                composer);
                        LocalKey typographyKey = TypographyLocals.LOCAL_TYPOGRAPHY;
                        TextViews.text(opacityLabel, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                ((TypeScale) composer.consume(typographyKey)).body, composer, 0, 0, 131070);
                        float opacityValue = ((Number) opacity.getValue()).floatValue();
                        boolean opacityChanged = composer.changed(opacity);
                        Object opacitySetter = composer.rememberedValue();
                        if (opacityChanged || opacitySetter == empty) {
                            opacitySetter = new StateSetterLambda(opacity, 17);
                            composer.updateRememberedValue(opacitySetter);
                        }
                        // The opacity slider runs over 0.0 to 1.0, and its remembered setter
                        // writes back into the opacity holder.
                        SliderViews.slider(opacityValue, (Lambda1) opacitySetter, null, false, new FloatRange(0.0F, 1.0F),
                                0, null, null, null, composer, 0, 492);
                        composer.endGroup(true);
                        ColumnPolicy textScalePolicy = ColumnPolicies.columnPolicy(top, start, composer, 0);
                        int textScaleHash = Long.hashCode(composer.compoundKeyHash);
                        LocalValues textScaleLocals = composer.currentLocals();
                        UiModifier textScaleModifier = ModifierOps.materialize(composer, modifierRoot);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdates.set(setPolicy, composer, textScalePolicy);
                        NodeUpdates.set(setLocals, composer, textScaleLocals);
                        ComposeShortcuts.applyKeyHash(textScaleHash, composer, setKeyHash, composer, applyKeyHash);
                        NodeUpdates.set(setModifier, composer, textScaleModifier);
                        // Text scale is formatted with one decimal under Locale.ROOT, so 1.0 shows
                        // as "1.0" and 2.0 as "2.0" whatever the device locale.
                        TextViews.text(ResourceText.formatted(R.string.widget_config_text_size,
                                new Object[]{String.format(Locale.ROOT, "%.1f",
                                Arrays.copyOf(new Object[]{Float.valueOf(((Number) textScale.getValue()).floatValue())}, 1))},
                                composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                ((TypeScale) composer.consume(typographyKey)).body, composer, 0, 0, 131070);
                        float textScaleValue = ((Number) textScale.getValue()).floatValue();
                        boolean textScaleChanged = composer.changed(textScale);
                        Object textScaleSetter = composer.rememberedValue();
                        if (textScaleChanged || textScaleSetter == empty) {
                            textScaleSetter = new StateSetterLambda(textScale, 18);
                            composer.updateRememberedValue(textScaleSetter);
                        }
                        // The text scale slider is limited to 0.5 through 2.0, and its setter
                        // writes into the textScale holder.
                        SliderViews.slider(textScaleValue, (Lambda1) textScaleSetter, null, false,
                                new FloatRange(0.5F, 2.0F), 0, null, null, null, composer, 0, 492);
                        composer.endGroup(true);
                        // A weight-1 spacer takes the remaining height, which pushes the save
                        // button to the bottom of the column.
                        UiHelpers.spacer(composer, new WeightModifier(1.0F, true));
                        UiModifier buttonModifier = SizeModifiers.fillMaxWidth(modifierRoot, 1.0F);
                        // The save click lambda captures the activity and both holders, so it is
                        // rebuilt when any of the three changes.
                        boolean saveInputsChanged = composer.changedInstance(activity) | composer.changed(opacity)
                                | composer.changed(textScale);
                        Object saveLambda = composer.rememberedValue();
                        if (saveInputsChanged || saveLambda == empty) {
                            saveLambda = new ClickLambda(19, activity, opacity, textScale, false);
                            composer.updateRememberedValue(saveLambda);
                        }
                        CommonViews.button((Lambda0) saveLambda, buttonModifier, false, null, null, null, null, null,
                                AppSingletons.BUTTON_LABEL, composer, 805306416, 508);
                        // Closes the outer column node opened before the preview.
                        composer.endGroup(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    // Route body. It renders the common route screen from route.args and passes 0
                    // as its flags. Like cases 7, 9, 13, 21 and 22, it has no shouldExecute check,
                    // so it never skips. The Integer cast on arg2 still throws if the flags are
                    // not an Integer.
                    CommonRoute route = (CommonRoute) captured;
                    DestinationScope scope = (DestinationScope) arg0;
                    ComposerApi composer = (ComposerApi) arg1;
                    ((Integer) arg2).intValue();
                    scope.getClass();
                    CommonViews.routeScreen(route.args, composer, 0);
                    return unit;
                }
            case 2:
                {
                    // Gives the content a lifecycle owner whose target state depends on whether
                    // any item of the captured list matches it. The owner is provided to the
                    // content through LOCAL_LIFECYCLE_OWNER.
                    ValueHolder items = (MutableValueHolder) captured;
                    KeyedContent content = (KeyedContent) arg0;
                    ComposerApi composer = (ComposerApi) arg1;
                    int changed = (Integer) arg2;
                    if ((changed & 6) == 0) {
                        changed |= composer.changed(content) ? 4 : 2;
                    }
                    if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
                        List value = (List) items.getValue();
                        // Set only when the content-change bits equal 4, meaning the content was
                        // reported changed; only then, or on an EMPTY slot, is the matcher
                        // rebuilt.
                        int contentChanged = (changed & 0xe) == 4 ? 1 : 0;
                        Object matcherLambda = composer.rememberedValue();
                        if (contentChanged != 0 || matcherLambda == empty) {
                            matcherLambda = new KeyMatchLambda(5, content);
                            composer.updateRememberedValue(matcherLambda);
                        }
                        Lambda1 matcher = (Lambda1) matcherLambda;
                        // Resumed while any item matches this content, otherwise only created.
                        LifecycleState state;
                        found: {
                            notFound: {
                                // Random-access lists are scanned by index and other lists by
                                // iterator. Both stop at the first item the matcher accepts.
                                // Example: items [a, b] with b matching gives RESUMED; an empty
                                // list gives CREATED.
                                if (value instanceof RandomAccess) {
                                    int size = value.size();
                                    int index = 0;
                                    while (true) {
                                        if (index >= size) {
                                            break notFound;
                                        }
                                        if ((Boolean) matcher.invoke(value.get(index))) {
                                            break;
                                        }
                                        index++;
                                    }
                                } else {
                                    if (value != null && value.isEmpty()) {
                                        break notFound;
                                    }
                                    Iterator iterator = value.iterator();
                                    do {
                                        if (!iterator.hasNext()) {
                                            break notFound;
                                        }
                                    } while (!(Boolean) matcher.invoke(iterator.next()));
                                }
                                state = LifecycleState.RESUMED;
                                break found;
                            }
                            state = LifecycleState.CREATED;
                        }
                        // The owner is remembered for the chosen state, so a change between
                        // RESUMED and CREATED reaches the same owner.
                        LifecycleOwnerRef owner = LifecycleHelpers.rememberOwner(state, composer, 2);
                        LocalProviders.provide(OwnerLocals.LOCAL_LIFECYCLE_OWNER.provides(owner),
                                ComposableLambdas.remember(-1713684244, new KeyedContentLambda(content, 0), composer),
                                composer, 56);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 3:
                {
                    BackupStatusInfo status = (BackupStatusInfo) captured;
                    TextScope scope = (TextScope) arg0;
                    ComposerApi composer = (ComposerApi) arg1;
                    int changed = (Integer) arg2;
                    scope.getClass();
                    // Unlike the bodies that check a content change, this check uses mask 0x11 and
                    // value 16, because only the flags are compared here.
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                        int restoredCount = status.restoredCount;
                        int unmatchedCount = status.unmatchedCount;
                        int groupKey;
                        int textRes;
                        String text;
                        // Each status kind ordinal picks its own text inside its own group. For
                        // example, ordinal 6 with 3 restored and 2 unmatched uses the
                        // restore_partial plural with quantity 3 and arguments (3, 2).
                        switch (status.kind.ordinal()) {
                            case 0:
                                groupKey = -630524304;
                                textRes = R.string.backup_status_no_backup_found;
                                text = ComposeShortcuts.stringInGroup(composer, groupKey, textRes, composer, false);
                                break;
                            case 1:
                                groupKey = -630521171;
                                textRes = R.string.backup_status_backup_found;
                                text = ComposeShortcuts.stringInGroup(composer, groupKey, textRes, composer, false);
                                break;
                            case 2:
                                groupKey = -630518131;
                                textRes = R.string.backup_status_backup_saved;
                                text = ComposeShortcuts.stringInGroup(composer, groupKey, textRes, composer, false);
                                break;
                            case 3:
                                groupKey = -630514926;
                                textRes = R.string.backup_status_backup_unreadable;
                                text = ComposeShortcuts.stringInGroup(composer, groupKey, textRes, composer, false);
                                break;
                            case 4:
                                groupKey = -630511698;
                                textRes = R.string.backup_status_backup_failed;
                                text = ComposeShortcuts.stringInGroup(composer, groupKey, textRes, composer, false);
                                break;
                            case 5:
                                composer.startReplaceGroup(-630508458);
                                // Restore-complete text picks its plural form from restoredCount,
                                // e.g. 1 versus 5 restored items.
                                text = ResourceText.plural(R.plurals.backup_status_restore_complete, restoredCount,
                                        new Object[]{restoredCount}, composer);
                                composer.endGroup(false);
                                break;
                            case 6:
                                composer.startReplaceGroup(1929213071);
                                text = ResourceText.plural(R.plurals.backup_status_restore_partial, restoredCount,
                                        new Object[]{restoredCount, unmatchedCount}, composer);
                                composer.endGroup(false);
                                break;
                            case 7:
                                composer.startReplaceGroup(-630498632);
                                // For no-match, the plural quantity and the only argument both
                                // come from unmatchedCount rather than restoredCount.
                                text = ResourceText.plural(R.plurals.backup_status_restore_no_match, unmatchedCount,
                                        new Object[]{unmatchedCount}, composer);
                                composer.endGroup(false);
                                break;
                            case 8:
                                groupKey = -630494033;
                                textRes = R.string.backup_restore_refused_newer;
                                text = ComposeShortcuts.stringInGroup(composer, groupKey, textRes, composer, false);
                                break;
                            case 9:
                                groupKey = -630490766;
                                textRes = R.string.backup_status_permission_denied;
                                text = ComposeShortcuts.stringInGroup(composer, groupKey, textRes, composer, false);
                                break;
                            default:
                                // An ordinal outside 0 to 9 opens and closes an empty group, calls
                                // noWhenBranchMatched, and returns the still-null result if that
                                // call returns.
                                composer.startReplaceGroup(-630524862);
                                composer.endGroup(false);
                                IndexedLambda.noWhenBranchMatched();
                                return result;
                        }
                        TextViews.text(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                                262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    result = unit;
                    return result;
                }
            case 4:
                {
                    // Restore report body. It lays out a column with 4-unit spacing and fills it
                    // with one of three contents: a refusal line, the unmatched summary, or
                    // nothing.
                    RestoreReport report = (RestoreReport) captured;
                    TextScope scope = (TextScope) arg0;
                    ComposerApi composer = (ComposerApi) arg1;
                    int changed = (Integer) arg2;
                    scope.getClass();
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                        ColumnPolicy columnPolicy = ColumnPolicies.columnPolicy(
                                new SpacedArrangement(4.0F, new IndexedLambda(9)), Alignments.START, composer, 6);
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalValues locals = composer.currentLocals();
                        UiModifier materialized = ModifierOps.materialize(composer, modifierRoot);
                        NodeInfo.COMPANION.getClass();
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(NodeSetters.CONSTRUCTOR);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdates.set(NodeSetters.SET_MEASURE_POLICY, composer, columnPolicy);
                        NodeUpdates.set(NodeSetters.SET_LOCALS, composer, locals);
                        NodeUpdates.set(NodeSetters.SET_KEY_HASH, composer, keyHash);
                        NodeUpdates.run(NodeSetters.APPLY_KEY_HASH, composer);
                        NodeUpdates.set(NodeSetters.SET_MODIFIER, composer, materialized);
                        boolean refusedNewer = report.refusedNewer;
                        List unmatched = report.unmatched;
                        // The refusal message takes precedence: when refusedNewer is set, the
                        // unmatched list is not shown even if it is non-empty.
                        if (refusedNewer) {
                            composer.startReplaceGroup(-941976125);
                            TextViews.text(ResourceText.string(R.string.backup_restore_refused_newer, composer), null, 0L,
                                    0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                            composer.endGroup(false);
                        } else if (!unmatched.isEmpty()) {
                            // Unmatched summary: a title pluralised on the list size, a hint line,
                            // then one "- name: reason" line per entry from
                            // ListUtils.take(unmatched, 5).
                            composer.startReplaceGroup(-941830084);
                            TextViews.text(ResourceText.plural(R.plurals.backup_restore_unmatched_title, unmatched.size(),
                                    new Object[]{unmatched.size()}, composer), null, 0L, 0L, null, 0L, null, 0L, 0,
                                    false, 0, 0, null, composer, 0, 0, 262142);
                            TextViews.text(ResourceText.string(R.string.backup_restore_unmatched_hint, composer), null,
                                    0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                            for (UnmatchedEntry entry : (List<UnmatchedEntry>) ListUtils.take(unmatched, 5)) {
                                String name = entry.name;
                                String reason = entry.reason;
                                int groupKey;
                                int textRes;
                                // Switching on a String needs a non-null reason. Each known code
                                // is replaced by its localized text, e.g. "AMBIGUOUS" becomes the
                                // backup_reason_ambiguous string.
                                switch (reason) {
                                    case "CONTENT_CHANGED":
                                        groupKey = -1511815910;
                                        textRes = R.string.backup_reason_content_changed;
                                        reason = ComposeShortcuts.stringInGroup(composer, groupKey, textRes, composer,
                                                false);
                                        break;
                                    case "OPAQUE_PROVIDER":
                                        groupKey = -1511826278;
                                        textRes = R.string.backup_reason_opaque_provider;
                                        reason = ComposeShortcuts.stringInGroup(composer, groupKey, textRes, composer,
                                                false);
                                        break;
                                    case "INVALID":
                                        groupKey = -1511813390;
                                        textRes = R.string.backup_reason_invalid;
                                        reason = ComposeShortcuts.stringInGroup(composer, groupKey, textRes, composer,
                                                false);
                                        break;
                                    case "NO_PATH_MATCH":
                                        groupKey = -1511821032;
                                        textRes = R.string.backup_reason_no_path_match;
                                        reason = ComposeShortcuts.stringInGroup(composer, groupKey, textRes, composer,
                                                false);
                                        break;
                                    case "AMBIGUOUS":
                                        groupKey = -1511818508;
                                        textRes = R.string.backup_reason_ambiguous;
                                        reason = ComposeShortcuts.stringInGroup(composer, groupKey, textRes, composer,
                                                false);
                                        break;
                                    case "SINGLE_FILE":
                                        groupKey = -1511823626;
                                        textRes = R.string.backup_reason_single_file;
                                        reason = ComposeShortcuts.stringInGroup(composer, groupKey, textRes, composer,
                                                false);
                                        break;
                                    default:
                                        // Unknown reasons are shown as they are.
                                        composer.startReplaceGroup(-1511811327);
                                        composer.endGroup(false);
                                        break;
                                }
                                // Example: an entry named Book with reason "INVALID" shows as "-
                                // Book: " followed by the backup_reason_invalid text.
                                TextViews.text("- " + name + ": " + reason, null, 0L, 0L, null, 0L, null, 0L, 0, false,
                                        0, 0, null, composer, 0, 0, 262142);
                            }
                            composer.endGroup(false);
                        } else {
                            // An empty list with no refusal still gets its own empty group so the
                            // three outcomes stay distinct groups.
                            composer.startReplaceGroup(-941454333);
                            composer.endGroup(false);
                        }
                        // Closes the column node opened at the top of this branch.
                        composer.endGroup(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 5:
                {
                    LoadingState loading = (LoadingState) captured;
                    OverlayScope scope = (OverlayScope) arg0;
                    ComposerApi composer = (ComposerApi) arg1;
                    int changed = (Integer) arg2;
                    scope.getClass();
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                        // A positive activeCount shows an indicator; zero or a negative count
                        // shows nothing, inside a separate empty group.
                        if (loading.activeCount > 0) {
                            composer.startReplaceGroup(-131140488);
                            CommonViews.progressIndicator(null, 0L, 0L, null, composer, 0, 15);
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceGroup(-131097243);
                            composer.endGroup(false);
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 6:
                {
                    IconEntry entry = (IconEntry) captured;
                    OverlayScope scope = (OverlayScope) arg0;
                    ComposerApi composer = (ComposerApi) arg1;
                    int changed = (Integer) arg2;
                    scope.getClass();
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                        // The icon and its content description both come from the captured entry,
                        // the description through the resource id that IconLabels.labelRes
                        // returns.
                        IconViews.icon(IconLabels.icon(entry), ResourceText.string(IconLabels.labelRes(entry), composer),
                                null, 0L, composer, 0, 12);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 7:
                {
                    MainRoute route = (MainRoute) captured;
                    DestinationScope scope = (DestinationScope) arg0;
                    ComposerApi composer = (ComposerApi) arg1;
                    ((Integer) arg2).intValue();
                    scope.getClass();
                    MainScreens.routeScreen(route.args, composer, 0);
                    return unit;
                }
            case 8:
                {
                    ErrorHandler handler = (ErrorHandler) captured;
                    Throwable error = (Throwable) arg0;
                    TaskContext context = (TaskContext) arg2;
                    // Error callback. It forwards the throwable to the captured handler; the value
                    // and TaskContext arguments are not read.
                    handler.onError(error);
                    return unit;
                }
            case 9:
                {
                    LayoutRoute route = (LayoutRoute) captured;
                    DestinationScope scope = (DestinationScope) arg0;
                    ComposerApi composer = (ComposerApi) arg1;
                    ((Integer) arg2).intValue();
                    scope.getClass();
                    LayoutUtils.routeScreen(route.args, composer, 0);
                    return unit;
                }
            case 10:
                {
                    // Selection change for classId 10. It maps the offsets when needed, applies
                    // them if they differ from the current selection and fit the text, and reports
                    // through the Boolean result whether a new value was sent.
                    SelectionController controller = (SelectionController) captured;
                    int start = (Integer) arg0;
                    int end = (Integer) arg1;
                    boolean alreadyOriginal = (Boolean) arg2;
                    // When the offsets are not already original, both are mapped through
                    // offsetMapping.toOriginal before any comparison.
                    if (!alreadyOriginal) {
                        start = controller.offsetMapping.toOriginal(start);
                    }
                    if (!alreadyOriginal) {
                        end = controller.offsetMapping.toOriginal(end);
                    }
                    boolean updated;
                    // A disabled controller returns false without touching the manager or the
                    // value.
                    if (controller.enabled) {
                        long selection = controller.value.selection;
                        int rangeMarker = TextRanges.MARKER;
                        // The current selection is a long whose high 32 bits are compared with
                        // start and low 32 bits with end. A selection of 3..7 equal to the request
                        // returns false with no update.
                        if (start != (int) (selection >> 32) || end != (int) (selection & 0xffffffffL)) {
                            int min = Math.min(start, end);
                            HandleState none = HandleState.None;
                            // Both offsets must lie in 0..text length. With text length 10,
                            // offsets 4 and 12 fail because max is 12, so the handles are hidden
                            // and false is returned.
                            if (min >= 0 && Math.max(start, end) <= controller.value.annotated.text.length()) {
                                // Only a mapped, non-collapsed range turns selection mode on. A
                                // collapsed range, or offsets that are already original, instead
                                // hide the handles and set the None state.
                                if (!alreadyOriginal && start != end) {
                                    controller.manager.setSelectionMode(true);
                                } else {
                                    SelectionManager manager = controller.manager;
                                    manager.setShowHandles(false);
                                    manager.setHandleState(none);
                                }
                                // The new value keeps the same annotated text and packs start and
                                // end into the range, after which the method reports true.
                                controller.session.onValueChange.invoke(new TextValue(controller.value.annotated,
                                        RangeUtils.packRange(start, end), null));
                                updated = true;
                            } else {
                                SelectionManager manager = controller.manager;
                                manager.setShowHandles(false);
                                manager.setHandleState(none);
                                updated = false;
                            }
                        } else {
                            updated = false;
                        }
                    } else {
                        updated = false;
                    }
                    return updated;
                }
            case 11:
                {
                    RemoveBookRequest request = (RemoveBookRequest) captured;
                    ButtonScope scope = (ButtonScope) arg0;
                    ComposerApi composer = (ComposerApi) arg1;
                    int changed = (Integer) arg2;
                    scope.getClass();
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                        int groupKey;
                        int textRes;
                        // deleteFiles chooses the stronger confirmation text, and each choice gets
                        // its own group key.
                        if (request.deleteFiles) {
                            groupKey = 1359901822;
                            textRes = R.string.remove_book_and_delete;
                        } else {
                            groupKey = 1359987041;
                            textRes = R.string.remove_book_confirm;
                        }
                        TextViews.text(ComposeShortcuts.stringInGroup(composer, groupKey, textRes, composer, false), null,
                                0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 12:
                {
                    // Folder type preview card. It shows a rounded album-art image at a 1.7777778
                    // width-to-height ratio (16:9), the preview title, and a file-count line
                    // pluralised on fileCount.
                    FolderTypePreview preview = (FolderTypePreview) captured;
                    CardScope scope = (CardScope) arg0;
                    ComposerApi composer = (ComposerApi) arg1;
                    int changed = (Integer) arg2;
                    scope.getClass();
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                        ColumnPolicy columnPolicy = ColumnPolicies.columnPolicy(Arrangements.TOP, Alignments.START,
                                composer, 0);
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalValues locals = composer.currentLocals();
                        ModifierRoot root = ModifierRoot.INSTANCE;
                        UiModifier materialized = ModifierOps.materialize(composer, root);
                        NodeInfo.COMPANION.getClass();
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(NodeSetters.CONSTRUCTOR);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdates.set(NodeSetters.SET_MEASURE_POLICY, composer, columnPolicy);
                        NodeUpdates.set(NodeSetters.SET_LOCALS, composer, locals);
                        NodeUpdates.set(NodeSetters.SET_KEY_HASH, composer, keyHash);
                        NodeUpdates.run(NodeSetters.APPLY_KEY_HASH, composer);
                        NodeUpdates.set(NodeSetters.SET_MODIFIER, composer, materialized);
                        // Padding is applied before the clip, so the 8-unit rounded corners cut
                        // the padded image area.
                        UiModifier artModifier = ClipModifiers.clip(LayoutUtils.paddingDefault(
                                ModifierExtras.aspectRatio(root, 1.7777778F), 8.0F, 8.0F, 8.0F, 0.0F, 8),
                                CornerShapes.rounded(8.0F));
                        ImageViews.image(Painters.fromResource(R.drawable.album_art, composer), artModifier, null,
                                ContentScales.CROP, 0.0F, composer, 24632, 104);
                        UiModifier titleModifier = LayoutUtils.paddingDefault(root, 8.0F, 8.0F, 8.0F, 0.0F, 8);
                        LocalKey typographyKey = TypographyLocals.LOCAL_TYPOGRAPHY;
                        TextViews.text(preview.title, titleModifier, 0L, 0L, null, 0L, null, 0L, 0, false, 3, 0,
                                ((TypeScale) composer.consume(typographyKey)).title, composer, 0, 24576, 114684);
                        UiModifier countModifier = LayoutUtils.paddingDefault(root, 8.0F, 0.0F, 8.0F, 8.0F, 2);
                        Object[] countArgs = new Object[1];
                        int fileCount = preview.fileCount;
                        countArgs[0] = fileCount;
                        // The file count is both the plural quantity and the only format argument:
                        // 1 and 12 pick their own plural forms and show 1 and 12.
                        TextViews.text(ResourceText.plural(R.plurals.folder_type_file_count, fileCount, countArgs,
                                composer), countModifier, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                ((TypeScale) composer.consume(typographyKey)).caption, composer, 48, 0, 131068);
                        composer.endGroup(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 13:
                {
                    ExtraRoute route = (ExtraRoute) captured;
                    DestinationScope scope = (DestinationScope) arg0;
                    ComposerApi composer = (ComposerApi) arg1;
                    ((Integer) arg2).intValue();
                    scope.getClass();
                    StateFactories.routeScreen(route.args, composer, 0);
                    return unit;
                }
            case 14:
                {
                    SectionHeader header = (SectionHeader) captured;
                    TextScope scope = (TextScope) arg0;
                    ComposerApi composer = (ComposerApi) arg1;
                    int changed = (Integer) arg2;
                    scope.getClass();
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                        // The section title is drawn with the body style plus the emphasis font
                        // weight, inside the padding given here.
                        UiModifier titleModifier = LayoutUtils.paddingEach(modifierRoot, 16.0F, 20.0F, 16.0F, 8.0F);
                        TextAppearance style = ((TypeScale) composer.consume(TypographyLocals.LOCAL_TYPOGRAPHY)).body;
                        TextViews.text(header.title, titleModifier, 0L, 0L, FontWeights.EMPHASIS, 0L, null, 0L, 0,
                                false, 0, 0, style, composer, 1572864, 0, 131004);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 15:
                {
                    // Wraps the captured block in a column with 16 units of padding on every side.
                    // invokeAndClose runs the block and passes true to close the column.
                    ComposableBlock block = (ComposableBlock) captured;
                    CardScope scope = (CardScope) arg0;
                    ComposerApi composer = (ComposerApi) arg1;
                    int changed = (Integer) arg2;
                    scope.getClass();
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                        UiModifier paddedModifier = LayoutUtils.paddingAll(modifierRoot, 16.0F);
                        ColumnPolicy columnPolicy = ColumnPolicies.columnPolicy(Arrangements.TOP, Alignments.START,
                                composer, 0);
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalValues locals = composer.currentLocals();
                        UiModifier materialized = ModifierOps.materialize(composer, paddedModifier);
                        NodeInfo.COMPANION.getClass();
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(NodeSetters.CONSTRUCTOR);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdates.set(NodeSetters.SET_MEASURE_POLICY, composer, columnPolicy);
                        NodeUpdates.set(NodeSetters.SET_LOCALS, composer, locals);
                        NodeUpdates.set(NodeSetters.SET_KEY_HASH, composer, keyHash);
                        NodeUpdates.run(NodeSetters.APPLY_KEY_HASH, composer);
                        NodeUpdates.set(NodeSetters.SET_MODIFIER, composer, materialized);
                        ComposeShortcuts.invokeAndClose(0, block, composer, true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 16:
                {
                    PanelModel panel = (PanelModel) captured;
                    CardScope scope = (CardScope) arg0;
                    ComposerApi composer = (ComposerApi) arg1;
                    int changed = (Integer) arg2;
                    scope.getClass();
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                        // Panel layout. A full-width top-centred box holds a column limited to 600
                        // units wide and padded for system bar insets. The column contains a list
                        // item built from PanelLambda variants 0 and 1, followed by a card built
                        // from variant 2.
                        UiModifier boxModifier = SizeModifiers.fillMaxWidth(modifierRoot, 1.0F);
                        LayoutPolicy boxPolicy = BoxPolicies.boxPolicy(Alignments.TOP_CENTER, false);
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalValues locals = composer.currentLocals();
                        UiModifier materialized = ModifierOps.materialize(composer, boxModifier);
                        NodeInfo.COMPANION.getClass();
                        NodeFactory factory = NodeSetters.CONSTRUCTOR;
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        NodeSetter setPolicy = NodeSetters.SET_MEASURE_POLICY;
                        NodeUpdates.set(setPolicy, composer, boxPolicy);
                        NodeSetter setLocals = NodeSetters.SET_LOCALS;
                        NodeUpdates.set(setLocals, composer, locals);
                        NodeSetter setKeyHash = NodeSetters.SET_KEY_HASH;
                        NodeUpdates.set(setKeyHash, composer, keyHash);
                        NodeAction applyKeyHash = NodeSetters.APPLY_KEY_HASH;
                        NodeUpdates.run(applyKeyHash, composer);
                        NodeSetter setModifier = NodeSetters.SET_MODIFIER;
                        NodeUpdates.set(setModifier, composer, materialized);
                        // Modifiers apply in the order built: full width, then the 600 maximum
                        // width, then system bar inset padding, then symmetric padding with 16,
                        // then a default padding call whose only nonzero value is 32.
                        UiModifier columnModifier = LayoutUtils.paddingDefault(LayoutUtils.paddingSymmetric(
                                ModifierExtras.windowInsetsPadding(SizeModifiers.widthInMax(
                                        SizeModifiers.fillMaxWidth(modifierRoot, 1.0F), 600.0F),
                                        ModifierExtras.systemBarInsets(composer)), 16.0F, 0.0F, 2), 0.0F,
                                0.0F, 0.0F, 32.0F, 7);
                        ColumnPolicy columnPolicy = ColumnPolicies.columnPolicy(Arrangements.TOP, Alignments.START,
                                composer, 0);
                        int columnHash = Long.hashCode(composer.compoundKeyHash);
                        LocalValues columnLocals = composer.currentLocals();
                        UiModifier columnMaterialized = ModifierOps.materialize(composer, columnModifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdates.set(setPolicy, composer, columnPolicy);
                        NodeUpdates.set(setLocals, composer, columnLocals);
                        ComposeShortcuts.applyKeyHash(columnHash, composer, setKeyHash, composer, applyKeyHash);
                        NodeUpdates.set(setModifier, composer, columnMaterialized);
                        ListItems.listItem(ComposableLambdas.remember(846815385, new PanelLambda(panel, 0), composer),
                                null, null,
                                ComposableLambdas.remember(-910955875, new PanelLambda(panel, 1), composer), null, null,
                                composer, 24582, 494);
                        CardViews.card(ComposableLambdas.remember(-1515412001, new PanelLambda(panel, 2), composer),
                                composer, 6);
                        // The first endGroup(true) closes the inner column and the second closes
                        // the outer box, in reverse of their opening.
                        composer.endGroup(true);
                        composer.endGroup(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 17:
                {
                    // Movable content body used by cachedContent. It inserts the holder's content
                    // with arg0 as its parameter, under the current locals.
                    MovableContentHolder holder = (MovableContentHolder) captured;
                    ComposerApi composer = (ComposerApi) arg1;
                    int changed = (Integer) arg2;
                    if ((changed & 6) == 0) {
                        // When bit 8 is set, arg0 is compared by instance; otherwise it is
                        // compared with changed. Either way a difference adds 4 and no difference
                        // adds 2.
                        changed |= ((changed & 8) == 0 ? composer.changed(arg0) : composer.changedInstance(arg0))
                                ? 4 : notChanged;
                    }
                    if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
                        composer.insertMovableContent(holder, composer.currentLocals(), arg0, false);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 18:
                {
                    LockImpl lock = (LockImpl) captured;
                    Throwable error = (Throwable) arg0;
                    UnitValue value = (UnitValue) arg1;
                    TaskContext context = (TaskContext) arg2;
                    // The owner slot of the lock is cleared before release is called; the
                    // throwable, value and context are not read.
                    LockImpl.OWNER.set(lock, null);
                    lock.release(null);
                    return unit;
                }
            case 19:
                return saveableContent(arg0, arg1, arg2);
            case 20:
                return cachedContent(arg0, arg1, arg2);
            case 21:
                {
                    UtilRoute route = (UtilRoute) captured;
                    DestinationScope scope = (DestinationScope) arg0;
                    ComposerApi composer = (ComposerApi) arg1;
                    ((Integer) arg2).intValue();
                    scope.getClass();
                    UiHelpers.routeScreen(route.args, composer, 0);
                    return unit;
                }
            case 22:
                {
                    PairRoute route = (PairRoute) captured;
                    DestinationScope scope = (DestinationScope) arg0;
                    ComposerApi composer = (ComposerApi) arg1;
                    ((Integer) arg2).intValue();
                    scope.getClass();
                    // Pair route body. It passes both route parts to the screen and, like the
                    // other route bodies, never skips.
                    PairScreens.routeScreen(route.first, route.second, composer, 0);
                    return unit;
                }
            case 23:
                {
                    CancellableTask task = (CancellableTask) captured;
                    Throwable error = (Throwable) arg0;
                    UnitValue value = (UnitValue) arg1;
                    TaskContext context = (TaskContext) arg2;
                    // Completion callback that cancels the captured task whatever the throwable,
                    // value or context hold.
                    task.cancel();
                    return unit;
                }
            case 24:
                return sharedElementContent(arg0, arg1, arg2);
            case 25:
                return measureScrollbar(arg0, arg1, arg2);
            default:
                {
                    // Any classId outside 0 to 25 lands here, so its captured value must be a
                    // SelectionManager. The branch returns the input modifier extended by
                    // ModifierOps.composedWith, instead of unit.
                    SelectionManager manager = (SelectionManager) captured;
                    UiModifier modifier = (UiModifier) arg0;
                    ComposerApi composer = (ComposerApi) arg1;
                    ((Integer) arg2).getClass();
                    // The whole branch runs inside one replace group, which is closed just before
                    // the modifier is returned.
                    composer.startReplaceGroup(1980580247);
                    DensityInfo density = (DensityInfo) composer.consume(PlatformLocals.LOCAL_DENSITY);
                    Object offsetHolder = composer.rememberedValue();
                    if (offsetHolder == empty) {
                        // The offset state starts as an OffsetBox of 0L and is created once, when
                        // the slot is still EMPTY.
                        offsetHolder = StateFactories.mutableStateOf(new OffsetBox(0L));
                        composer.updateRememberedValue(offsetHolder);
                    }
                    MutableValueHolder offset = (MutableValueHolder) offsetHolder;
                    boolean managerChanged = composer.changedInstance(manager);
                    Object sourceLambda = composer.rememberedValue();
                    // The source lambda reads from the manager and the shared offset, so it is
                    // rebuilt when the manager instance changes.
                    if (managerChanged || sourceLambda == empty) {
                        sourceLambda = new OffsetLambda(manager, offset, 19);
                        composer.updateRememberedValue(sourceLambda);
                    }
                    Lambda0 source = (Lambda0) sourceLambda;
                    boolean densityChanged = composer.changed(density);
                    Object densityLambda = composer.rememberedValue();
                    // The size callback captures the density and the same offset holder, and is
                    // rebuilt when the consumed density changes.
                    if (densityChanged || densityLambda == empty) {
                        densityLambda = new DensityLambda(density, offset, 0);
                        composer.updateRememberedValue(densityLambda);
                    }
                    Lambda1 onSize = (Lambda1) densityLambda;
                    SemanticsKey positionKey = MagnifierKeys.POSITION;
                    UiModifier composed = ModifierOps.composedWith(modifier, new ModifierLambda(source, onSize, 21));
                    composer.endGroup(false);
                    return composed;
                }
        }
    }

    /**
     * General constructor. Any classId is accepted without checks, so pairing the id with the
     * right captured type is up to the caller.
     */
    public ContentLambda(int classId, Object captured) {
        this.classId = classId;
        this.captured = captured;
    }
}
