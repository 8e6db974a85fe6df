/*
 * Tests GenericPolicy's static and instance helpers and ImageSaveCoroutine under Robolectric,
 * building each input by hand and checking the returned value or side effect. The MP4 tests
 * assemble boxes in memory with ints, box and concat. One test feeds TrackTables straight to
 * readChapters, and another writes a temporary file for ChapterSource to parse. Every
 * ImageSaveCoroutine goes through run, which calls invoke with a parameter and no completion, so
 * the value it returns is checked as it is. The watchdog test borrows TimeoutNode's static lock
 * and idle node and puts them back before it leaves.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.app.Application;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.text.Selection;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CancellationException;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The merged GenericPolicy (library singletons, MP4 chapter reader, composables) and ImageSaveCoroutine. */
@RunWith(RobolectricTestRunner.class)
public class MergedClassesTest {
  private static final GenericPolicy POLICY = GenericPolicy.NEUTRAL_POLICY;
  private static final Uri BOOK = Uri.parse("file:///book.m4b");

  @Test
  public void watchdogTimesOutTheEarliestNodeFirstAndADeadlineBeatsALongerTimeout() throws Exception {
    TimeoutNode late = new TimeoutNode();
    late.timeoutNanos = 1;
    TimeoutNode early = new TimeoutNode();
    early.timeoutNanos = TimeUnit.SECONDS.toNanos(10);
    early.hasDeadline = true;
    // late expires 1 ns after it is scheduled, but early's deadline is read before either node is
    // scheduled. So early's deadline already lies before late's expiry, and early must come out
    // first even though its own timeout is 10 s.
    early.deadlineNanoTime = System.nanoTime();
    List<TimeoutNode> order = new ArrayList<>();
    // scheduleTimeout and awaitTimeout are called with the shared TimeoutNode lock held, which the
    // test keeps for the whole exchange.
    TimeoutNode.lock.lock();
    try {
      // the test takes the watchdog's part: with an idle node there, scheduling starts no watchdog thread
      TimeoutNode.idleNode = new TimeoutNode();
      GenericPolicy.scheduleTimeout(late);
      GenericPolicy.scheduleTimeout(early);
      // awaitTimeout can return null when nothing had expired at that call, so the loop keeps
      // asking until both nodes have come out in expiry order.
      while (order.size() < 2) {
        TimeoutNode expired = GenericPolicy.awaitTimeout();
        if (expired != null) order.add(expired);
      }
    } finally {
      // The shared idle node is cleared before unlocking, so no later scheduling sees the node
      // this test planted.
      TimeoutNode.idleNode = null;
      TimeoutNode.lock.unlock();
    }
    assertEquals(Arrays.asList(early, late), order);
    assertEquals(2, early.state);
  }

  @Test
  public void deleteSurroundingTextRemovesAWholeEmojiSpanAndLeavesPlainTextAlone() {
    int[] batches = {0};
    EditorConnection connection = new EditorConnection() {
      @Override
      public boolean beginBatchEdit() {
        batches[0]++;
        return true;
      }

      @Override
      public boolean endBatchEdit() {
        return true;
      }
    };
    // The emoji is one surrogate pair, chars 2 and 3, under a GlyphSpan, and the cursor sits just
    // after it at 4. Deleting one char before the cursor takes the whole spanned range, both
    // chars, inside a single batch edit.
    SpannableStringBuilder text = new SpannableStringBuilder("ab\uD83D\uDE00cd");
    text.setSpan(new GlyphSpan(), 2, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    Selection.setSelection(text, 4);
    assertTrue(GenericPolicy.deleteSurroundingText(connection, text, 1, 0, true));
    assertEquals("abcd", text.toString());
    assertEquals(1, batches[0]);

    // With no span at the cursor, the call reports false and changes nothing.
    SpannableStringBuilder plain = new SpannableStringBuilder("abc");
    Selection.setSelection(plain, 3);
    assertFalse(GenericPolicy.deleteSurroundingText(connection, plain, 1, 0, false));
    assertEquals("abc", plain.toString());
  }

  @Test
  public void chaptersAreReadOnePerChunkWithStartsFromTheSampleTables() {
    // Each title sample is a two-byte big-endian length and then its text. Intro fills bytes 0 to
    // 6, and Next starts at 7, the second chunk offset.
    byte[] file = {0, 5, 'I', 'n', 't', 'r', 'o', 0, 4, 'N', 'e', 'x', 't'};
    TrackTables tables = new TrackTables();
    // The tables describe a single track, one element in each list, whose two chunks start at
    // offsets 0 and 7.
    tables.chunkOffsets.add(Arrays.asList(0L, 7L));
    tables.timeScales.add(2000L);
    tables.sampleDurations.add(Arrays.asList(new SampleDurationEntry(3, 500)));
    tables.sampleToChunk.add(Arrays.asList(new SampleToChunkEntry(1, 2)));
    List<?> chapters = GenericPolicy.readChapters(BOOK, bytes(file), 1, tables);
    assertEquals(Arrays.asList(new Chapter(0, "Intro"), new Chapter(500, "Next")), chapters);
    // There is no second entry in the tables, so track 2 yields an empty list rather than an
    // exception.
    assertEquals(Collections.emptyList(), GenericPolicy.readChapters(BOOK, bytes(file), 2, tables));
  }

  /** A data source over bytes in memory: open seeks to the spec's position. */
  private static ChunkDataSource bytes(byte[] data) {
    return new ChunkDataSource() {
      int position;

      @Override
      public long open(ReadSpec spec) {
        // open moves to the spec's offset and reports how many bytes remain from there.
        position = (int) spec.spec.position;
        return data.length - position;
      }

      @Override
      public int read(byte[] buffer, int offset, int length) {
        // read always copies exactly the length asked for and returns it, with no short read and
        // no end of input, so the reader may ask only for bytes the array holds.
        System.arraycopy(data, position, buffer, offset, length);
        position += length;
        return length;
      }

      @Override
      public void close() {}
    };
  }

  @Test
  public void windowMetricsComeFromTheActivityOrTheDisplayAndOtherContextsAreRefused() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    // A set-up Activity gives non-empty bounds and the density from its own display metrics.
    WindowSize size = POLICY.computeWindowMetrics(activity, DensityProvider.DEFAULT);
    assertTrue(size.bounds.width() > 0 && size.bounds.height() > 0);
    assertEquals(activity.getResources().getDisplayMetrics().density, size.density, 0f);

    // An Application context is also accepted, but a bare ContextWrapper around the base context
    // is neither kind and is refused with IllegalArgumentException.
    Application app = RuntimeEnvironment.getApplication();
    assertTrue(POLICY.computeWindowMetrics(app, DensityProvider.DEFAULT).bounds.width() > 0);
    try {
      POLICY.computeWindowMetrics(new ContextWrapper(app.getBaseContext()), DensityProvider.DEFAULT);
      fail();
    } catch (IllegalArgumentException expected) {
      assertEquals("Must provide a UiContext or Application Context", expected.getMessage());
    }
  }

  @Test
  public void anOpenSslSocketGetsAnAdapterForItsOpenSslClass() throws Exception {
    // The socket comes from the default SSLContext's factory, and the adapter built for it keeps
    // the class it matched in socketClass.
    SSLSocket conscrypt = (SSLSocket) SSLContext.getDefault().getSocketFactory().createSocket();
    Class<?> matched = ((OpenSslSocketAdapter) POLICY.buildSocketAdapter(conscrypt)).socketClass;
    assertEquals("OpenSSLSocketImpl", matched.getSimpleName());
    assertFalse(POLICY.isConscryptSocket(conscrypt));
  }

  @Test
  public void fitScaleIsPackedIntoBothHalves() {
    // Sizes pack the width into the high 32 bits and the height into the low 32 bits. Fitting
    // 100x50 into 50x50 gives 0.5 on both axes, that is 50/100, the smaller ratio. 0x3F000000 is
    // the float bits of 0.5, expected in each half.
    long src = packSize(100f, 50f);
    long dst = packSize(50f, 50f);
    assertEquals(0x3F0000003F000000L, POLICY.packFloatPair(src, dst));
  }

  private static long packSize(float width, float height) {
    // The height bits are masked to 32 bits before the OR, because a negative int would
    // sign-extend and overwrite the width in the high half.
    return ((long) Float.floatToRawIntBits(width) << 32) | (Float.floatToRawIntBits(height) & 0xffffffffL);
  }

  @Test
  public void centerArrangementSplitsTheFreeSpaceAndReversesRightToLeft() {
    int[] out = new int[2];
    // With 100 px and children 10 and 20 wide, 70 px are free, so the row starts at 35, giving 35
    // and 45. Right to left, the 20 px child goes first at 35 and the 10 px child follows at 55,
    // while out stays indexed by child.
    GenericPolicy.CENTER_ARRANGEMENT.arrangeHorizontal(null, 100, new int[] {10, 20}, LayoutDirection.Ltr, out);
    assertEquals("[35, 45]", Arrays.toString(out));
    GenericPolicy.CENTER_ARRANGEMENT.arrangeHorizontal(null, 100, new int[] {10, 20}, LayoutDirection.Rtl, out);
    assertEquals("[55, 35]", Arrays.toString(out));
  }

  @Test
  public void animateFloatRunsToTheTargetReportingEachFrame() {
    List<Object> frames = new ArrayList<>();
    UiCallback onFrame = new UiCallback() {
      @Override
      public Object invoke(Object value) {
        frames.add(value);
        return null;
      }
    };
    // animateFloat runs the whole animation inside this call, so every frame has been reported by
    // the time it returns.
    AnimationOutcome outcome = (AnimationOutcome) POLICY.animateFloat(null, 100f, 0f, onFrame, null);
    assertEquals(100f, outcome.endValue, 0f);
    assertEquals(100f, (Float) frames.get(frames.size() - 1), 0f);
    assertTrue(frames.size() > 1);
  }

  @Test
  public void drawIconDrawsTheIconsDrawableThroughItsModifier() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    Bitmap red = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
    red.eraseColor(Color.RED);
    // The icon becomes the root's first child node, and its modifier chain carries the draw step.
    Composition composition = ComposeHost.setContent(activity, (composer, changed) -> {
      POLICY.drawIcon(Icon.createWithBitmap(red), (UiComposer) composer, 0);
      return null;
    });
    Node node = composition.getRoot().children.get(0);
    List<DrawModifier> draws = UiModifier.all(node.props.get("modifier"), DrawModifier.class);
    IndexedCallback draw = (IndexedCallback) draws.get(0).onDraw;
    // Drawing on a 4 by 4 canvas sets the captured drawable's bounds to the whole canvas. The
    // drawable is the icon's own 2 by 2 red bitmap, stretched to fill it.
    draw.invoke(new Canvas(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)));
    Drawable drawable = (Drawable) draw.captured;
    assertEquals(new Rect(0, 0, 4, 4), drawable.getBounds());
    assertEquals(Color.RED, ((BitmapDrawable) drawable).getBitmap().getPixel(1, 1));
  }

  // ImageSaveCoroutine: each kind run as its invoke(parameter, completion) runs it.

  private static final TaskScope SCOPE = TaskScope.of(CoroutineScopeKt.CoroutineScope(EmptyCoroutineContext.INSTANCE));

  /**
   * No completion is passed, so the result is whatever invoke gives back directly.
   */
  private static Object run(ImageSaveCoroutine lambda, Object parameter) {
    return lambda.invoke(parameter, null);
  }

  @Test
  public void imageIsSavedByItsExtensionAndAnUnknownExtensionFails() throws Exception {
    File dir = Files.createTempDirectory("covers").toFile();
    Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
    File png = new File(dir, "cover.png");
    // A .png path gets written with content. A path inside a missing folder still returns Unit
    // instead of throwing, while a .jpg path is refused with IllegalStateException.
    assertEquals(UnitValue.INSTANCE, run(new ImageSaveCoroutine(bitmap, png, null, 5), SCOPE));
    assertTrue(png.length() > 0);
    assertEquals(UnitValue.INSTANCE, run(new ImageSaveCoroutine(bitmap, new File(dir, "missing/cover.png"), null, 5), SCOPE));
    try {
      run(new ImageSaveCoroutine(bitmap, new File(dir, "cover.jpg"), null, 5), SCOPE);
      fail();
    } catch (IllegalStateException expected) {
      assertTrue(expected.getMessage().startsWith("Unhandled image extension"));
    }
  }

  @Test
  public void mp4ChaptersComeFromTheChapterTrackTheParserFinds() throws Exception {
    // Two title samples, One and Two, each a two-byte length and then three letters, so Two starts
    // 5 bytes after One.
    byte[] titles = {0, 3, 'O', 'n', 'e', 0, 3, 'T', 'w', 'o'};
    // The moov's length does not depend on titlesAt, so it is built once to measure it and then
    // rebuilt with titlesAt set to that length plus 8. The titles then begin just past the 8-byte
    // header of the mdat that follows.
    byte[] moov = moov(0);
    moov = moov(moov.length + 8);
    File file = File.createTempFile("book", ".m4b");
    Files.write(file.toPath(), concat(moov, box("mdat", titles)));
    ChapterSource source = new ChapterSource(RuntimeEnvironment.getApplication());
    // ChapterSource follows track 1's chap reference to track 2. Its two samples of 1500 ticks at
    // 1000 ticks per second start at 0 and 1500 ms, one title per chunk.
    Object chapters = run(new ImageSaveCoroutine(source, Uri.fromFile(file), null, 12), SCOPE);
    assertEquals(Arrays.asList(new Chapter(0, "One"), new Chapter(1500, "Two")), chapters);

    // Nero chapters (version 1, start in 100 ns units) win over the chapter track.
    byte[] chpl = concat(ints(0x01000000, 0), new byte[] {2}, ints(0, 0), new byte[] {1, 'A'}, ints(0, 20_000_000),
        new byte[] {1, 'B'});
    // The chpl payload is the version-and-flags word and four zero bytes, then a count of 2. Each
    // chapter follows as a 64-bit start and a one-byte-length title. B starts at 20,000,000 × 100
    // ns = 2 s, hence 2000 ms. The new moov comes first, the old one follows, and no mdat is left.
    Files.write(file.toPath(), concat(box("moov", box("udta", box("chpl", chpl))), moov));
    chapters = run(new ImageSaveCoroutine(source, Uri.fromFile(file), null, 12), SCOPE);
    assertEquals(Arrays.asList(new Chapter(0, "A"), new Chapter(2000, "B")), chapters);
  }

  /** Track 1 names track 2 as its chapters; track 2 has two one-sample chunks of 1500 ms at titlesAt. */
  private static byte[] moov(int titlesAt) {
    // Track 1's tref box holds a chap entry naming track ID 2.
    byte[] audio = box("trak", box("tref", box("chap", ints(2))));
    // Each table starts with a zero version-and-flags word. stts holds one entry of 2 samples of
    // 1500 ticks. stsc says that from chunk 1 on there is 1 sample per chunk with description 1.
    // stco lists two chunk offsets, titlesAt and 5 bytes later.
    byte[] stbl = box("stbl", box("stts", ints(0, 1, 2, 1500)), box("stsc", ints(0, 1, 1, 1, 1)),
        box("stco", ints(0, 2, titlesAt, titlesAt + 5)));
    // After version and the two times, mdhd holds time scale 1000 and duration 3000, which is the
    // two samples of 1500.
    byte[] text = box("trak", box("mdia", box("mdhd", ints(0, 0, 0, 1000, 3000)), box("minf", stbl)));
    return box("moov", audio, text);
  }

  private static byte[] ints(int... values) {
    // ByteBuffer writes big-endian by default, the byte order MP4 box fields use.
    ByteBuffer buffer = ByteBuffer.allocate(4 * values.length);
    for (int v : values) buffer.putInt(v);
    return buffer.array();
  }

  private static byte[] box(String type, byte[]... parts) {
    byte[] body = concat(parts);
    // A box's size counts its 8-byte header, the size field and the four-letter type, plus the
    // body.
    return concat(ints(body.length + 8), type.getBytes(), body);
  }

  private static byte[] concat(byte[]... parts) {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    for (byte[] part : parts) out.write(part, 0, part.length);
    return out.toByteArray();
  }

  @Test
  public void runInterruptibleGivesTheResultAndACancelInterruptsTheBlockingCall() throws Exception {
    // A blocking block that finishes hands its result straight back.
    assertEquals("done", run(new ImageSaveCoroutine((LazyInitializer) () -> "done", null, 11), SCOPE));
    Job job = JobKt.Job(null);
    TaskScope scope = TaskScope.of(CoroutineScopeKt.CoroutineScope(job));
    // The block cancels its own parent job and then sleeps. The cancel interrupts the sleeping
    // thread, so the call ends with a CancellationException instead of the "slept" result.
    LazyInitializer sleeper = () -> {
      job.cancel(null);
      Thread.sleep(10_000);
      return "slept";
    };
    try {
      run(new ImageSaveCoroutine(sleeper, null, 11), scope);
      fail();
    } catch (CancellationException expected) {
      assertEquals("Blocking call was interrupted due to parent cancellation", expected.getMessage());
    }
    // The interrupt flag is cleared afterwards, so the test thread carries no interrupt into later
    // waits.
    assertFalse(Thread.currentThread().isInterrupted());
  }

  @Test
  public void runBlockingBridgeWaitsForASuspendingBlock() throws Exception {
    // Following the suspend-function calling convention, the block returns the suspension marker
    // when delay suspends, and "now" only if it finished at once.
    ComposeFunction2 block = (scope, cont) -> {
      Object suspended = DelayKt.delay(50, (Continuation) cont);
      return suspended == SuspendMarker.COROUTINE_SUSPENDED ? suspended : "now";
    };
    TaskScope scope = TaskScope.of(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()));
    // The bridge waits out the 50 ms delay on the default dispatcher and returns Unit, not the
    // block's own value.
    assertEquals(kotlin.Unit.INSTANCE, run(new ImageSaveCoroutine(block, null, 16), scope));
  }

  @Test
  public void restartingAJobSlotCancelsTheRunBefore() {
    int[] runs = {0};
    // Each start counts a run and then parks in a 10 s delay, so a run ends only by being
    // cancelled.
    JobSlot slot = new JobSlot((scope, cont) -> {
      runs[0]++;
      return DelayKt.delay(10_000, (Continuation) cont);
    });
    // The unconfined dispatcher starts the launched block right away in the caller, so each run is
    // counted before invoke returns.
    TaskScope scope = TaskScope.of(CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined()));
    assertEquals(true, run(new ImageSaveCoroutine(slot, null, 6), scope));
    LaunchedJob first = (LaunchedJob) slot.current.get();
    // Starting the slot again replaces slot.current and cancels the job it held before.
    assertEquals(true, run(new ImageSaveCoroutine(slot, null, 6), scope));
    assertTrue(first.job.isCancelled());
    assertEquals(2, runs[0]);
    ((LaunchedJob) slot.current.get()).job.cancel(null);
  }

  @Test
  public void useConnectionRunsTheBlockOnTheHandlesConnection() {
    // The database comes from the App's component, so the query runs on its real connection.
    AppDatabase database = (AppDatabase) ((voice.app.di.App) RuntimeEnvironment.getApplication()).appComponent.dataProvider.get();
    ValueConsumer query = new ValueConsumer() {
      @Override
      public Object invoke(Object connection) {
        // statementFor prepares the SQL, advance steps to its only row, and readText(0) reads the
        // single column as the text 42.
        d94 statement = ((SQLiteConnection) connection).statementFor("SELECT 6 * 7");
        statement.advance();
        return statement.readText(0);
      }
    };
    // The two-argument form takes the block alone, and the handle over the connection arrives as
    // the parameter.
    assertEquals("42", run(new ImageSaveCoroutine(null, query), new DbHandleImpl(database.getConnection())));
  }

  @Test
  public void contextBlockAndSourceLookupsHandOnTheirResults() {
    ValueConsumer name = new ValueConsumer() {
      @Override
      public Object invoke(Object context) {
        return ((android.content.Context) context).getPackageName();
      }
    };
    Application app = RuntimeEnvironment.getApplication();
    // The block is applied to the context given at construction, here the application.
    assertEquals(app.getPackageName(), run(new ImageSaveCoroutine(name, app, null, 0), SCOPE));
    SourceRepository repository = new SourceRepository();
    repository.put("content://books/1", "Book 1");
    // Entries are keyed by the string form, so a SourceRef and a parsed Uri with the same string
    // find the same entry.
    assertEquals("Book 1", run(new ImageSaveCoroutine(repository, new SourceRef("content://books/1"), null, 1), SCOPE));
    assertEquals("Book 1", run(new ImageSaveCoroutine(repository, Uri.parse("content://books/1"), null, 3), SCOPE));
  }

  @Test
  public void screenStateNotesWhetherTheSyncBroughtItems() {
    ScreenState state = new ScreenState("a", "b", "c", false);
    // A sync that brought one item gives a copy of the state with only its last flag set to true.
    SyncResult sync = new SyncResult(Arrays.asList("item"));
    assertEquals(new ScreenState("a", "b", "c", true), run(new ImageSaveCoroutine(sync, null, 2), state));
  }

  @Test
  public void aSelectionIsForwardedToTheHubsChannel() throws Exception {
    EventHub hub = new EventHub();
    // invoke returns null once the message is queued on the hub's channel. The receive below runs
    // only afterwards and finds the message waiting.
    assertEquals(null, run(new ImageSaveCoroutine(hub, null, 4), new SelectionEvent("chapter 3")));
    Object message = kotlinx.coroutines.BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
        (s, cont) -> hub.channel.getMessages().receive((Continuation) cont));
    assertEquals(new SelectionMessage("chapter 3"), message);
  }

  @Test
  public void aStepMatchesWhenItsLevelIsAtMostTheCapturedOne() {
    ProgressStep captured = new ProgressStep(2);
    // The captured step has level 2. A step of level 2 matches, level 3 does not, and a progress
    // that is not a step never matches.
    assertEquals(true, run(new ImageSaveCoroutine(captured, null, 8), new ProgressStep(2)));
    assertEquals(false, run(new ImageSaveCoroutine(captured, null, 8), new ProgressStep(3)));
    assertEquals(false, run(new ImageSaveCoroutine(captured, null, 8), new Progress() {}));
  }

  @Test
  public void storedSetsGrowByAnItemASetAndAList() {
    Set<Object> stored = new HashSet<>(Arrays.asList("a"));
    // Each call returns a new set. The second result holds a and c but not b, so stored was left
    // unchanged. The list's duplicate a merges into the a already stored.
    assertEquals(new HashSet<>(Arrays.asList("a", "b")), run(new ImageSaveCoroutine("b", null, 9), stored));
    assertEquals(new HashSet<>(Arrays.asList("a", "c")), run(new ImageSaveCoroutine(new HashSet<>(Arrays.asList("c")), null, 10), stored));
    assertEquals(new HashSet<>(Arrays.asList("a", "d")), run(new ImageSaveCoroutine(new ArrayList<>(Arrays.asList("d", "a")), null, 14), stored));
  }

  @Test
  public void missingEntriesAreAddedOnceInOrder() {
    ListEntry kept = new ListEntry();
    ListEntry added = new ListEntry();
    StateList list = new StateList();
    list.add(kept);
    // kept is already present and is skipped, and added is appended once although it appears
    // twice.
    run(new ImageSaveCoroutine(new ArrayList<>(Arrays.asList(added, kept, added)), list, null, 13), SCOPE);
    assertEquals(Arrays.asList(kept, added), list);
  }

  @Test
  public void controllerShowsTheNewLayout() {
    List<Object> shown = new ArrayList<>();
    Controller controller = new Controller(new ValueConsumer() {
      @Override
      public Object invoke(Object layout) {
        return shown.add(layout);
      }
    });
    LayoutInfo layout = new LayoutInfo(320, 200);
    // The layout reaches the controller's callback exactly once.
    run(new ImageSaveCoroutine(controller, layout, null, 15), SCOPE);
    assertEquals(Arrays.asList(layout), shown);
  }

  @Test
  public void automaticLayoutFollowsTheListOption() {
    ViewSettings list = new ViewSettings(() -> true);
    // AUTOMATIC resolves to LIST when the option is true and to GRID when it is false, while an
    // explicit GRID is kept as it is.
    assertEquals(LayoutMode.LIST, run(new ImageSaveCoroutine(list, null, 17), LayoutMode.AUTOMATIC));
    assertEquals(LayoutMode.GRID, run(new ImageSaveCoroutine(new ViewSettings(() -> false), null, 17), LayoutMode.AUTOMATIC));
    assertEquals(LayoutMode.GRID, run(new ImageSaveCoroutine(list, null, 17), LayoutMode.GRID));
  }

  @Test
  public void aSubscriptionLeavesTheRegistryOnlyWithoutListeners() {
    SubscriptionOwner owner = new SubscriptionOwner();
    Subscription subscription = new Subscription(owner, "key");
    owner.registry.put("key", subscription);
    subscription.listeners().add("listener");
    // While a listener is left, the subscription stays registered under its key. Once the
    // listeners are cleared, the same call removes it.
    run(new ImageSaveCoroutine(subscription, owner, null, 18), SCOPE);
    assertTrue(owner.registry.containsKey("key"));
    subscription.listeners().clear();
    run(new ImageSaveCoroutine(subscription, owner, null, 18), SCOPE);
    assertFalse(owner.registry.containsKey("key"));
  }

  @Test
  public void anUnsettledSwipeReportsTheDirectionOfItsOffset() {
    List<Object> reported = new ArrayList<>();
    ValueConsumer onSettled = new ValueConsumer() {
      @Override
      public Object invoke(Object direction) {
        return reported.add(direction);
      }
    };
    SwipeBoxState swipe = new SwipeBoxState(SwipeDirection.StartToEnd);
    // A state still at StartToEnd with a negative offset reports EndToStart, and a NaN offset
    // reports Settled. A fresh state reports nothing, so only two directions are recorded.
    swipe.anchors.offset = -12f;
    run(new ImageSaveCoroutine(swipe, onSettled, null), SCOPE);
    swipe.anchors.offset = Float.NaN;
    run(new ImageSaveCoroutine(swipe, onSettled, null), SCOPE);
    run(new ImageSaveCoroutine(new SwipeBoxState(), onSettled, null), SCOPE);
    assertEquals(Arrays.asList(SwipeDirection.EndToStart, SwipeDirection.Settled), reported);
  }
}
