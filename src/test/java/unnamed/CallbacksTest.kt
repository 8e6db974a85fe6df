/*
 * Exercises SwitchCallback and DispatchFunction by building each with a kind number that selects
 * its behaviour, invoking it, and checking the visible effect. Database kinds run on the app's
 * real database connection, taken from the Robolectric application's component, and are checked by
 * reading rows back or counting them with raw SQL. UI kinds use in-memory state holders, recorders
 * and draw scopes whose `drawn` lists capture drawing calls in order. List-building kinds are
 * hosted in a real Activity and driven by clicks found by walking the view tree.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityManager
import android.widget.TextView
import java.time.Instant
import java.time.LocalTime
import java.util.UUID
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import voice.app.di.App

/** The merged callbacks SwitchCallback (each kind on a real database or the UI stand-in) and DispatchFunction. */
@RunWith(RobolectricTestRunner::class)
class CallbacksTest {
    /**
     * The database comes from the application's own dependency graph, so every test runs on the
     * schema the app uses; the cast fails if the provider yields another implementation.
     */
    private val database = (RuntimeEnvironment.getApplication() as App).appComponent.dataProvider.get() as AppDatabase
    /**
     * A getter, so each use reads the database's current connection instead of one captured when
     * the class was built.
     */
    private val connection get() = database.connection
    /**
     * One fixed instant is used for every timestamp, so entities compare equal after a round trip
     * through the database.
     */
    private val then = Instant.parse("2024-01-01T00:00:00Z")

    /**
     * Builds a ValueConsumer that appends every value it is given to `into`, so tests can assert
     * exactly what a callback handed on and in what order.
     */
    private fun recorder(into: MutableList<Any?>) = object : ValueConsumer {
        override fun invoke(value: Any?): Any? = into.add(value)
    }

    /**
     * Runs a single-column query such as COUNT(*), steps to the first row and reads column 0 as a
     * Long; `use` closes the statement even if reading throws.
     */
    private fun count(sql: String) = connection.statementFor(sql).use { it.advance(); it.getLong(0) }

    /**
     * Packs two floats into one Long, with x's raw IEEE bits in the high 32 bits and y's in the
     * low 32. Masking y with 0xffffffffL keeps a set sign bit from spreading into the high half.
     */
    private fun packed(x: Float, y: Float) = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)

    @Test
    fun characterInsertKind7() {
        // Kind 7 inserts the row, and loading characters by the same key must return exactly that
        // one entity.
        val row = BookEntity(5, AppKey("b"), "Ann", "note", 0, then, then)
        SwitchCallback(database.bookDao, row, 7).invoke(connection)
        assertEquals(listOf(row), database.bookDao.loadCharacters(connection, AppKey("b")))
    }

    @Test
    fun searchFindsOnlyActiveBooksKinds9And10() {
        // Only the key and the final active flag vary; the fourth argument is the negation of
        // `active`, so those two flags always disagree.
        fun book(id: String, active: Boolean) = BookSearchEntity(
            AppKey(id), 1f, false, !active, then, "Moby Dick", null, then, emptyList(), ChapterId("c"), 0, null, null, null, null, null, null, null, active,
        )
        SwitchCallback(database.bookSearchDao, book("a", true), 9).invoke(connection)
        SwitchCallback(database.bookSearchDao, book("b", false), 9).invoke(connection)
        // Kind 10 searches with "moby", which matches the title "Moby Dick", and returns only the
        // active book "a". A term with no match gives an empty list, not null.
        assertEquals(listOf(AppKey("a")), SwitchCallback("moby", database.bookSearchDao, 10).invoke(connection))
        assertEquals(emptyList<Any>(), SwitchCallback("whale", database.bookSearchDao, 10).invoke(connection))
    }

    @Test
    fun bookmarkInsertAndDeleteKinds12And13() {
        val id = BookmarkId(UUID.randomUUID())
        SwitchCallback(database.bookmarkDao, BookmarkEntity(AppKey("b"), ChapterId("c"), 5, "t", then, null, id), 12).invoke(connection)
        // Counts bookmark2 directly; after the delete by id (kind 13) the same count must fall
        // back to zero.
        assertEquals(1L, count("SELECT COUNT(*) FROM bookmark2"))
        SwitchCallback(database.bookmarkDao, id, 13).invoke(connection)
        assertEquals(0L, count("SELECT COUNT(*) FROM bookmark2"))
    }

    @Test
    fun chapterInsertAndLookupKinds18And19() {
        val chapter = ChapterEntity(ChapterId("content://c/1"), null, 90_000, then, listOf(Chapter(30_000L, "B")), 123)
        SwitchCallback(database.chapterDao, chapter, 18).invoke(connection)
        // A lookup by a stored id returns an equal entity, and an unknown id yields null rather
        // than throwing.
        assertEquals(chapter, SwitchCallback(database.chapterDao, chapter.id, 19).invoke(connection))
        assertNull(SwitchCallback(database.chapterDao, ChapterId("content://c/2"), 19).invoke(connection))
    }

    @Test
    fun chapterSearchInsertKind20() {
        SwitchCallback(database.positionDao, ChapterSearchEntity(1, "term", "b", 2), 20).invoke(connection)
        // The WHERE clause confirms that the term column holds the inserted string.
        assertEquals(1L, count("SELECT COUNT(*) FROM chapter_search WHERE term = 'term'"))
    }

    @Test
    fun cleanupsHandTheirInteractionToTheSourceKinds0And28() = runBlocking {
        val sink = ErrorSink()
        val press = PendingResultImpl()
        val focus = FocusInteraction.Focus()
        // UNDISPATCHED runs the collector right away, up to its first suspension, so it is already
        // waiting on `repository` when the callback emits and cannot miss the value.
        val got = async(start = CoroutineStart.UNDISPATCHED) { sink.repository.first() }
        // Kind 0 passes the press interaction to the sink's repository; nothing is read from the
        // invoke argument, so null is passed.
        SwitchCallback(sink, press, 0).invoke(null)
        assertSame(press, got.await())
        val got2 = async(start = CoroutineStart.UNDISPATCHED) { sink.repository.first() }
        SwitchCallback(sink, focus, 28).invoke(null)
        assertSame(focus, got2.await())
    }

    @Test
    fun accessibilityIsReadOnResumeOnlyKind1() {
        val context = RuntimeEnvironment.getApplication()
        val manager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        // The Robolectric shadow makes the manager report enabled, so a false value afterwards can
        // only mean the event was ignored.
        shadowOf(manager).setEnabled(true)
        val observer = AccessibilityObserver(TouchExplorationObserver(), AccessibilityFlagsState())
        // ON_PAUSE must leave `enabled` false; only ON_RESUME reads the manager's state.
        SwitchCallback(observer, manager, 1).invoke(LifecycleEvent.ON_PAUSE)
        assertEquals(false, observer.enabled.getValue())
        SwitchCallback(observer, manager, 1).invoke(LifecycleEvent.ON_RESUME)
        assertEquals(true, observer.enabled.getValue())
    }

    @Test
    fun dragHandlersPickTheAxisAndDirectionKinds2And26() {
        val scrolled = ArrayList<Float>()
        val handler = object : PointerHandler {
            // Records each scroll delta and returns it as the amount consumed.
            override fun scrollBy(pixels: Float) = pixels.also { scrolled.add(it) }
        }
        // With isReversed set, kind 2 scrolls by the negated y component: packed(1f, 2f) gives
        // -2f, showing both the vertical axis and the reversal.
        val drag = DragState { _, v -> v }.apply { isReversed = true }
        SwitchCallback(drag, handler, 2).invoke(OffsetValue(packed(1f, 2f)))
        assertEquals(listOf(-2f), scrolled)

        val state = MutableValueState(0f, null)
        val horizontal = SliderDelegate(false, AxisOrientation.Horizontal)
        // Request kind 0 with a horizontal delegate reads x = 9f from the packed offset, yet the
        // state ends at 5f, the target's second float, rather than 9f.
        SwitchCallback(DragRequest(0, ValueTarget(state, 0f, 5f)), horizontal, 26).invoke(OffsetValue(packed(9f, 1f)))
        assertEquals(5f, state.getValue())
        val deltas = ArrayList<Float>()
        // Request kind 1 with a vertical, reversed delegate passes y = 1f negated, giving -1f;
        // request kind 2 on the horizontal delegate passes x = 3f. `deltas` keeps the call order.
        SwitchCallback(DragRequest(1, BlurHolder { deltas.add(it) }), SliderDelegate(true, AxisOrientation.Vertical), 26).invoke(OffsetValue(packed(9f, 1f)))
        SwitchCallback(DragRequest(2, ProgressTarget { deltas.add(it) }), horizontal, 26).invoke(OffsetValue(packed(3f, 1f)))
        assertEquals(listOf(-1f, 3f), deltas)
    }

    @Test
    fun timePickerConfirmClosesTheDialogOnlyForAValidTimeKind3() {
        val times = ArrayList<Any?>()
        val open = MutableValueState(true, null)
        // Kind 3 turns the valid 7:30 selection into a LocalTime for the consumer and closes the
        // dialog by writing false.
        SwitchCallback(recorder(times), open, 3).invoke(TimeSelection(7, 30, true))
        assertEquals(listOf<Any?>(LocalTime.of(7, 30)), times)
        assertEquals(false, open.getValue())
        open.setValue(true)
        // Hour 25 is out of range and the call may throw, so runCatching lets the test go on; the
        // dialog must still be open.
        runCatching { SwitchCallback(recorder(times), open, 3).invoke(TimeSelection(25, 0, true)) }
        assertEquals(true, open.getValue())
    }

    @Test
    fun viewCleanupReleasesTheJobAndCompletesTheWaiterKind4() {
        var released = false
        val holder = ViewJobHolder { released = true }
        val waiter = CompletableDeferred<Any?>()
        val registry = JobRegistry(CompletionHandle(waiter))
        // Kind 4 runs the release action, completes the waiter, and clears both the holder's job
        // and the registry's pending entry.
        SwitchCallback(holder, registry, 4).invoke(null)
        assertTrue(released && waiter.isCompleted)
        assertNull(holder.job)
        assertNull(registry.pending)
    }

    @Test
    fun savedValueConsumerHearsOnlyChangesKind5() {
        val heard = ArrayList<Any?>()
        val value = SavedValue(AnnotatedText("a"), 0, null)
        // Invoking with the value it already holds hands nothing on; only the differing SavedValue
        // reaches the consumer.
        SwitchCallback(value, recorder(heard), 5).invoke(value)
        val other = SavedValue(AnnotatedText("b"), 0, null)
        SwitchCallback(value, recorder(heard), 5).invoke(other)
        assertEquals(listOf<Any?>(other), heard)
    }

    @Test
    fun dataEventIsDeliveredByTheLaunchedEffectKind6() {
        val screen = ScreenState(null, null, null, false)
        val scope = object : EffectScope {
            // Unconfined runs the launched effect synchronously inside invoke, so `delivered` is
            // set before the assertion without any waiting.
            override val coroutineContext = Dispatchers.Unconfined
        }
        var delivered: ScreenState? = null
        SwitchCallback(scope, screen, 6).invoke(DataEvent { delivered = it })
        assertSame(screen, delivered)
    }

    @Test
    fun swipeToTheEndHandsOnTheValueKind14() {
        val heard = ArrayList<Any?>()
        // Only the EndToStart swipe hands on the progress value 42; StartToEnd adds nothing.
        SwitchCallback(recorder(heard), ProgressState(42), 14).invoke(SwipeDirection.EndToStart)
        SwitchCallback(recorder(heard), ProgressState(42), 14).invoke(SwipeDirection.StartToEnd)
        assertEquals(listOf<Any?>(42), heard)
    }

    @Test
    fun drawBehindLambdasDrawTheContentFirstKinds15To24() {
        // Each call gives a fresh 10x10 scope at density 1, so its `drawn` list starts empty.
        fun scope() = je2(packed(10f, 10f), 1f, LayoutDirection.Ltr)
        val s15 = scope().also { SwitchCallback(wd { "circle" }, w60(0), 15).invoke(it) }
        assertEquals(listOf("content", "shape circle"), s15.drawn)
        val s16 = scope().also { SwitchCallback(ProgressHolder { "bar" }, w60(0), 16).invoke(it) }
        assertEquals(listOf("content", "shape bar"), s16.drawn)
        val off = MutableValueState(false, null)
        // The content is always drawn first; kind 24 adds a rect only when the second flag state
        // is true.
        val s24 = scope().also { SwitchCallback(ShareState(off, off), w60(0), 24).invoke(it) }
        assertEquals(listOf("content"), s24.drawn)
        val s24b = scope().also { SwitchCallback(ShareState(off, MutableValueState(true, null)), w60(0), 24).invoke(it) }
        assertEquals(listOf("content", "rect"), s24b.drawn)
    }

    @Test
    fun flowIsUnregisteredKind17() {
        val registry = FlowRegistry()
        val flow = object : lp0 {}
        registry.flows.add(flow)
        // Kind 17 removes the flow from the registry it reaches through the ErrorState.
        SwitchCallback(ErrorState(registry), flow, 17).invoke(null)
        assertTrue(registry.flows.isEmpty())
    }

    @Test
    fun filterFlagIsStickyKinds22And23() {
        val filter = object : ItemFilter {
            override fun acceptsKey(key: ShortcutKey) = key.code == 1
            override fun acceptsTarget(target: FilterTarget) = target.name == "x"
        }
        val flag = MutableFlag()
        // Rejected key 2 returns true. After accepted key 1 returns false, a later rejected key 2
        // on the same flag still returns false, so the flag does not reset. Kind 23 with a fresh
        // flag and a rejected target returns true.
        assertEquals(true, SwitchCallback(ShortcutKey(2), flag, 22).invoke(filter))
        assertEquals(false, SwitchCallback(ShortcutKey(1), flag, 22).invoke(filter))
        assertEquals(false, SwitchCallback(ShortcutKey(2), flag, 22).invoke(filter))
        assertEquals(true, SwitchCallback(FilterTarget("y"), MutableFlag(), 23).invoke(filter))
    }

    @Test
    fun pagerIntervalTakesTheCountKind25() {
        val scope = LazyScope()
        // The page-count lambda returns 4, and kind 25 must leave exactly 4 intervals in the
        // scope.
        SwitchCallback(PagerState(MutableValueState(StateValue { 4 }, null)), recorder(ArrayList()), 25).invoke(scope)
        assertEquals(4, scope.intervals.size)
    }

    @Test
    fun packedValueIsSplitKind27() {
        val high = IntSink(0)
        val low = IntSink(0)
        // Kind 27 splits the Long: the high 32 bits, 0x00000003, give 3, and the low 32 bits,
        // 0xFFFFFFFF read as a signed Int, give -1.
        SwitchCallback(high, low, 27).invoke(PackedValue(0x00000003FFFFFFFFL))
        assertEquals(listOf(3, -1), listOf(high.getInt(), low.getInt()))
    }

    /** Shows a lazy list built by [builder] and gives its root view. */
    private fun showList(builder: ValueConsumer): View {
        // setup() drives the activity to the resumed state, so the composed list is attached
        // before the tree is searched.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        ComposeHost.setContent(activity) { c, _ ->
            LazyLayouts.verticalGrid(null, ModifierRoot.INSTANCE, null, null, null, null, null, false, null, builder,
                    c, 0, 0)
            Unit
        }
        // The root content view, from which `click` and screenTexts walk the tree.
        return activity.findViewById<View>(android.R.id.content)!!
    }

    /**
     * Depth-first search for the first clickable view whose only screen text equals `text`. It
     * returns whether a click was performed, and false if no view matched.
     */
    private fun click(view: View, text: String): Boolean {
        if (view.isClickable && ComposeHost.screenTexts(view) == listOf(text)) return view.performClick()
        return view is ViewGroup && (0 until view.childCount).any { click(view.getChildAt(it), text) }
    }

    @Test
    fun chapterListShowsBothPartsAndAClickHandsOnTheItemKind11() {
        val clicked = ArrayList<Any?>()
        // Kind 11 shows the first part, then the second, in order; clicking an item hands that
        // item's string to the consumer.
        val root = showList(SwitchCallback(ChapterList(listOf("One"), listOf("Two", "Three")), recorder(clicked), 11))
        assertEquals(listOf("One", "Two", "Three"), ComposeHost.screenTexts(root))
        assertTrue(click(root, "Two"))
        assertEquals(listOf<Any?>("Two"), clicked)
    }

    @Test
    fun groupListShowsItsKeysKind21() {
        val group = ItemGroup(arrayListOf(KeyedListItem("k1"), KeyedListItem("k2")))
        val root = showList(SwitchCallback(group, MutableValueState(true, null), 21))
        assertEquals(listOf("k1", "k2"), ComposeHost.screenTexts(root))
    }

    @Test
    fun providerListShowsItsItemsByDefault() {
        val clicked = ArrayList<Any?>()
        // 99 is a kind no other test covers, and the provider's items still appear and respond to
        // clicks.
        val root = showList(SwitchCallback(ItemProvider(listOf("A")), recorder(clicked), 99))
        assertTrue(click(root, "A"))
        assertEquals(listOf<Any?>("A"), clicked)
    }

    // DispatchFunction

    @Test
    fun drawWithCacheTintsAnImageOfHalfTheWidthKind0() {
        // The cache scope is 40x10, and the drawn image is 20 wide, half that width, tinted with
        // the colour passed in, ff00ff00.
        val result = DispatchFunction(0xFF00FF00L, 0).b(CacheDrawScope(CacheParams(packed(40f, 10f)))) as DrawResult
        val scope = DrawScope(packed(40f, 10f), 1f, LayoutDirection.Ltr)
        (result.onDraw as (Any?) -> Any?).invoke(scope)
        assertEquals(listOf("image 20.0 tint ff00ff00"), scope.drawn)
    }

    @Test
    fun textViewFactoryColoursTheTextKind1() {
        val view = DispatchFunction(0xFFFF0000L, 1).b(RuntimeEnvironment.getApplication()) as TextView
        // Kind 1 builds a TextView whose text colour is the ARGB value passed as the Long
        // parameter.
        assertEquals(0xFFFF0000.toInt(), view.currentTextColor)
    }

    @Test
    fun characterDeleteKind2() {
        // Seeds a character with id 7 through kind 7, so kind 2 with parameter 7 has a row to
        // delete.
        SwitchCallback(database.bookDao, BookEntity(7, AppKey("b"), "n", "d", 0, then, then), 7).invoke(connection)
        DispatchFunction(7, 2).b(connection)
        assertEquals(0L, count("SELECT COUNT(*) FROM book_character"))
    }

    @Test
    fun frameAwaiterResumesWithTheCallbackResultOrItsFailureKind3() {
        val results = ArrayList<Result<Any?>>()
        val continuation = object : da0 {
            override val context = EmptyCoroutineContext
            override fun resumeWith(result: Result<Any?>) { results.add(result) }
        }
        // The callback receives 16 as a Long, so the first result is 32. A throwing callback
        // resumes the continuation with its failure instead of letting the exception escape.
        DispatchFunction(16, 3).b(FrameAwaiter(continuation, object : et1 { override fun b(value: Any?) = (value as Long) * 2 }))
        DispatchFunction(16, 3).b(FrameAwaiter(continuation, object : et1 { override fun b(value: Any?): Any? = throw IllegalStateException("boom") }))
        assertEquals(32L, results[0].getOrNull())
        assertEquals("boom", results[1].exceptionOrNull()?.message)
    }

    @Test
    fun selectionHandleSemanticsKind4AndParamKind5() {
        val set = HashMap<SemanticsKey, Any?>()
        // Kind 4 sets SelectionHandleInfo for the cursor handle, and the parameter 99 appears in
        // it.
        DispatchFunction(99, 4).b(SemanticsPropertyReceiver { key, value -> set[key] = value })
        assertEquals(
            SelectionHandleInfo(Handle.Cursor, 99, SelectionHandleAnchor.Middle, true),
            set[SelectionHandles.SelectionHandleInfoKey],
        )
        // Kind 5 returns its parameter unchanged, as a Long.
        assertEquals(5L, DispatchFunction(5, 5).b(null))
    }

    @Test
    fun barIsMirroredInRtlByDefault() {
        // In LTR the bar is drawn directly. In RTL the same bar call is wrapped in save, a
        // horizontal flip by scale(-1, 1), and restore, so the mirroring does not carry over to
        // later drawing.
        val ltr = DrawScope(packed(20f, 10f), 1f, LayoutDirection.Ltr).also { DispatchFunction(0xFF000000L, 6).b(it) }
        assertEquals(listOf("bar ff000000 4.0 at 3.0"), ltr.drawn)
        val rtl = DrawScope(packed(20f, 10f), 1f, LayoutDirection.Rtl).also { DispatchFunction(0xFF000000L, 6).b(it) }
        assertEquals(listOf("save", "scale(-1.0, 1.0)", "bar ff000000 4.0 at 3.0", "restore"), rtl.drawn)
    }
}
