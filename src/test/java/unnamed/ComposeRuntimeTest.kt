/*
 * Drives Compose runtime pieces and small task classes directly under Robolectric, composing into
 * a Composition or ComposerApi whose root node tree is inspected through props. State is held in
 * createMutableState values, and changes are picked up either by yield or by the main looper.
 * ShadowLooper advances that looper in virtual time, so animations step the same way on every run.
 * Each ReactiveTask test builds a task with a kind number, calls a() once, then checks the states
 * and callbacks it touched.
 */
package unnamed

import androidx.media3.extractor.FlacStreamMetadata
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** Under Robolectric: coroutine cancellation and Media3's Util look for Android. */
@RunWith(RobolectricTestRunner::class)
class ComposeRuntimeTest {
    /**
     * Records each value and returns UnitValue, so callers expecting a Unit result accept it.
     */
    private fun recorder(into: MutableList<Any?>) = object : ValueConsumer {
        override fun invoke(value: Any?): Any? {
            into += value
            return UnitValue.INSTANCE
        }
    }

    /**
     * Takes the one ClickModifier in the row's modifier chain; single() fails if there is none or
     * more than one.
     */
    private fun click(row: Node) = UiModifier.all(row.props["modifier"], ClickModifier::class.java).single().onClick

    @Test
    fun stateWriteRecomposesListRowAndItsRememberedCallbackSurvives() = runBlocking {
        val options = createMutableState(ListOptions(false))
        val entry = ListEntry()
        val clicked = mutableListOf<Any?>()
        // Bound to the runBlocking context, so the recomposition after a state write runs on this
        // thread when the test yields.
        val composition = Composition(coroutineContext)
        // Reading options.value inside the content makes the later write trigger recomposition.
        composition.setContent { c, _ ->
            ComposableLambdaImpl(listOf(entry), options.value as ListOptions, recorder(clicked), null).invoke(null, 0, c, 0)
        }
        val first = composition.root.children.single()
        assertEquals(entry.toString(), first.children.single().props["text"])

        // Switching the option moves the entry's string from the "text" prop to the "description"
        // prop.
        options.value = ListOptions(true)
        // yield lets the recomposition scheduled on this context run before the tree is read
        // again.
        yield()
        val second = composition.root.children.single()
        assertEquals(entry.toString(), second.children.single().props["description"])
        // The same onClick object before and after recomposition shows the remembered callback was
        // reused rather than rebuilt.
        assertSame(click(first), click(second))
        (click(second) as Callback).invoke()
        assertEquals(listOf<Any?>(entry), clicked)
        composition.dispose()
    }

    @Test
    fun animatedListRowCarriesItsItemAndSprings() {
        val item = ContentItem()
        val composer = ComposerApi()
        composer.composeRoot { c, _ -> ComposableLambdaImpl(arrayListOf<Any?>(item), null as ValueConsumer?, null, null).invoke(null, 0, c, 0) }
        val row = composer.root.children.single()
        assertEquals(item.toString(), row.children.single().props["text"])
        val specs = UiModifier.all(row.props["modifier"], ItemAnimationSpecs::class.java).single()
        // The placement spring carries a stiffness of 400.
        assertEquals(400f, specs.placement.stiffness)
        assertEquals(4294967297L, (specs.placement.visibilityThreshold as ResultHolder).packed)
    }

    @Test
    fun infiniteTransitionRunsItsAnimationsOnlyWhileComposed() {
        val holder = EffectHolder()
        val repeating = AnimationSpec { converter ->
            LoopingTimeline().apply { source = TweenSpec(100).vectorize(converter); timeline = RepeatMode.Restart; period = 100_000_000L }
        }
        val animation = v52(holder, 0f, 1f, repeating)
        holder.pendingEffects.add(animation)
        val composition = Composition()
        composition.setContent { c, _ -> holder.runEffects(0, c as ComposerApi); UnitValue.INSTANCE }
        // Advancing the main looper by 80 ms of virtual time drives frames, so the value moves
        // above its start of 0.
        ShadowLooper.idleMainLooper(80, TimeUnit.MILLISECONDS)
        assertTrue(animation.value as Float > 0f)
        assertEquals(true, holder.isActive.value)

        // After dispose, another 60 ms must leave the value unchanged, which shows the animation
        // stopped along with the composition.
        composition.dispose()
        val stopped = animation.value
        ShadowLooper.idleMainLooper(60, TimeUnit.MILLISECONDS)
        assertEquals(stopped, animation.value)
    }

    @Test
    fun boundInvokerComposesTheAppBarAgainWithItsTitle() {
        val title = ComposableBlock(
            { c: Any?, _: Any? -> (c as ComposerApi).startNodeWith("text", "Chapters"); c.endGroup(true) }, true, 1)
        val composer = ComposerApi()
        composer.composeRoot { c, _ -> BoundInvoker(title, null, null, null, 0f, 0f, null, null, null, 6).invoke(c, 6) }
        val bar = composer.root.children.single()
        assertEquals("Chapters", bar.children.single().props["text"])
        // The slot table holds exactly one RestartScope whose block is a BoundInvoker; composing
        // with 6 leaves 7 captured in it.
        val again = composer.slotTable.values.filterIsInstance<RestartScope>().single { it.block is BoundInvoker }
        assertEquals(7, (again.block as BoundInvoker).capturedJ)
    }

    @Test
    fun pendingRangeObservesReadsAndWrites() {
        val reads = mutableListOf<Any?>()
        val writes = mutableListOf<Any?>()
        val range = PendingRange(null, recorder(reads), recorder(writes), false, false)
        val state = createMutableState(1)
        // Inside enter, the increment reads and then writes the state, so each observer sees it
        // once.
        range.enter { state.value = (state.value as Int) + 1 }
        // This read happens outside enter, so `reads` still holds the state only once.
        state.value
        assertEquals(listOf<Any?>(state), reads)
        assertEquals(listOf<Any?>(state), writes)
        assertTrue(range.changeSet().contains(state))
    }

    @Test
    fun observeReadsTellsTheNodeOnceWhenAStateItReadIsWritten() {
        var changes = 0
        val node = object : ObservingNode(), ObserverOwner {
            override fun onObservedReadsChanged() { changes++ }
        }
        node.owner = object : OwnerView {
            val holder = SnapshotObserverHolder(ReadObserver())
            override fun getSnapshotObserver() = holder
        }
        val read = createMutableState(1)
        val unread = createMutableState(1)
        // The thunk reads `read` twice, yet the node must be told only once when it changes; a
        // write to `unread`, which was never read, must not notify it.
        ComposeUtils.observeReads(node, Thunk { read.value; read.value })
        unread.value = 2
        assertEquals(0, changes)
        read.value = 2
        assertEquals(1, changes)
    }

    @Test
    fun paddedLayoutModifierAppliesTheNestedChangeListAtTheOffset() {
        val nested = MathUtils()
        // The nested change list holds a single step that inserts at index 0.
        nested.push(object : SyncStep(0, 0, 0) {
            override fun render(args: ScopeHolderPlaceholder?, applier: Applier, slots: SlotWriter?,
                remember: RememberManager?, error: Callback?) {
                applier.insertTopDown(0, "row")
            }
        })
        val inserted = mutableListOf<Int>()
        val applier = object : Applier {
            override fun down(node: Any?) {}
            override fun up() {}
            override fun insertTopDown(index: Int, instance: Any?) { inserted += index }
            override fun remove(index: Int, count: Int) {}
        }
        val count = CounterHolder().apply { value = 3 }
        // The counter value 3 acts as the offset: the nested index 0 reaches the applier as 3.
        PaddedLayoutModifier.DEFAULT.render(ScopeHolderPlaceholder(nested, count), applier, null, null, null)
        assertEquals(listOf(3), inserted)
    }

    @Test
    fun fadeOutAnimatesToZeroAndResetsTheOverlay() = runBlocking {
        val progress = AnimatedValue(1f)
        val indicator = createMutableState(0.5f)
        val primary = createMutableState("first")
        val secondary = createMutableState("second")
        // With false, the job animates progress down to 0, then sets the indicator to NaN and both
        // texts to null.
        FadeAnimationJob(progress, false, indicator, primary, secondary).run()
        assertEquals(0f, progress.value)
        assertTrue((indicator.value as Float).isNaN())
        assertEquals(null, primary.value)
        assertEquals(null, secondary.value)
    }

    @Test
    fun loopingTimelineSeeksOggAndLoopsAnimations() {
        val seeker = LoopingTimeline(1000, -200)
        assertEquals(-802L, seeker.getNextPosition(null))
        assertEquals(-1L, seeker.getNextPosition(null))
        seeker.timeline = FlacStreamMetadata.SeekTable(longArrayOf(0, 500, 1000), LongArray(3))
        seeker.seekToPosition(700)
        assertEquals(-502L, seeker.getNextPosition(null))

        val velocities = mutableListOf<Float>()
        val inner = object : VectorizedAnimationSpec {
            override fun getValueFromNanos(t: Long, initial: AnimationVector1D, target: AnimationVector1D,
                velocity: AnimationVector1D): AnimationVector1D { velocities += velocity.value; return initial }
            override fun getVelocityFromNanos(t: Long, initial: AnimationVector1D, target: AnimationVector1D,
                velocity: AnimationVector1D) = AnimationVector1D(42f)
        }
        val spec = LoopingTimeline().apply { source = inner; timeline = RepeatMode.Reverse; period = 1000 }
        // With a period of 1000, time 1300 is 300 into the second run. Reverse plays that run
        // backwards, giving 1000 - 300 = 700, while Restart gives 300.
        assertEquals(700L, spec.getAdjustedPosition(1300))
        spec.timeline = RepeatMode.Restart
        assertEquals(300L, spec.getAdjustedPosition(1300))
        // The inner getValueFromNanos is called once, with velocity 42f, the value
        // getVelocityFromNanos returns, rather than the zero velocity passed in.
        spec.seekFloor(1500, AnimationVector1D(0f), AnimationVector1D(1f), AnimationVector1D(0f))
        assertEquals(listOf(42f), velocities)
    }

    @Test
    fun reactiveTaskSubmitsNonEmptyText() {
        val submitted = mutableListOf<Any?>()
        var done = 0
        val onSubmit = ComposeFunction2 { target, text -> submitted.addAll(listOf(target, text)); UnitValue.INSTANCE }
        val onDone = Thunk { done++; UnitValue.INSTANCE }
        val target = SubmitTarget()
        val text = createMutableState(TextFieldValue(""))
        // Empty text must neither submit nor call onDone.
        ReactiveTask(onSubmit, target, onDone, text, 0).a()
        text.value = TextFieldValue("Chapter 1")
        // Non-empty text submits the target and the string, and onDone runs once.
        ReactiveTask(onSubmit, target, onDone, text, 0).a()
        assertEquals(listOf<Any?>(target, "Chapter 1"), submitted)
        assertEquals(1, done)
    }

    @Test
    fun reactiveTaskInsertsMovableContentWithItsReaderAndRestoresTheComposer() {
        val reader = SlotReader()
        val seen = mutableListOf<Any?>()
        val holder = MovableContentHolder().apply {
            content = { p: Any?, c: Any?, _: Any? -> seen += (c as ComposerApi).G; c.startNodeWith("text", p); c.endGroup(true) }
        }
        val composer = ComposerApi()
        val before = composer.G
        val moved = MovableContentStateReference(holder, null, "moved")
        // Kind 1 inserts the movable content while composing, with `reader` as the composer's G;
        // afterwards G is the previous value again and M.b is null.
        composer.composeRoot { c, _ -> ReactiveTask(c, ChangeList(), reader, moved, 1).a() }
        assertEquals("moved", composer.root.children.single().props["text"])
        assertEquals(listOf<Any?>(reader), seen)
        assertSame(before, composer.G)
        assertEquals(null, composer.M.b)
    }

    @Test
    fun reactiveTaskRestartsAnInfiniteAnimationOnlyForNewBounds() {
        val holder = EffectHolder()
        val animation = v52(holder, 0f, 1f, TweenSpec(100))
        // Bounds equal to the animation's own 0..1 leave o false. A new bound of 0.5 updates k,
        // sets o and marks the holder as running.
        ReactiveTask(0f, animation, 1f, TweenSpec(100), 2).a()
        assertEquals(false, animation.o)
        ReactiveTask(0f, animation, 0.5f, TweenSpec(100), 2).a()
        assertEquals(0.5f, animation.k)
        assertTrue(animation.o)
        assertEquals(true, holder.isRunning.value)
    }

    @Test
    fun reactiveTaskDismissesTheBottomSheet() {
        // Main-looper dispatcher with its own Job, so launched animations run when ShadowLooper
        // idles.
        val scope = object : CoroutineScope { override val coroutineContext = MainLooperDispatcher + Job() }
        var dismissed = 0
        val hidden = SheetState(SheetValue.Expanded, DraggableAnchors(mapOf(SheetValue.Expanded to 0f)))
        // The only anchor is Expanded, so the sheet goes straight to Hidden and the dismiss thunk
        // runs once.
        ReactiveTask(hidden, scope, tg(0.3f), Thunk { dismissed++; UnitValue.INSTANCE }).a()
        ShadowLooper.idleMainLooper()
        assertEquals(SheetValue.Hidden, hidden.d.g.value)
        assertEquals(1, dismissed)

        val progress = tg(0.3f)
        val partial =
            SheetState(SheetValue.Expanded, DraggableAnchors(mapOf(SheetValue.Expanded to 0f,
                    SheetValue.PartiallyExpanded to 500f)))
        // With a PartiallyExpanded anchor the sheet settles there instead, progress drops to 0,
        // and the dismiss count stays at 1.
        ReactiveTask(partial, scope, progress, Thunk { dismissed++; UnitValue.INSTANCE }).a()
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
        assertEquals(SheetValue.PartiallyExpanded, partial.d.g.value)
        assertEquals(0f, progress.value)
        assertEquals(1, dismissed)
    }
}
