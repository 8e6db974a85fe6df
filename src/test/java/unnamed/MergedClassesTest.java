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
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Area D: the R8-merged GenericPolicy (library singletons, MP4 chapter reader, composables) and ImageSaveCoroutine. */
@RunWith(RobolectricTestRunner.class)
public class MergedClassesTest {
  private static final GenericPolicy POLICY = GenericPolicy.NEUTRAL_POLICY;
  private static final Uri BOOK = Uri.parse("file:///book.m4b");

  @Test
  public void watchdogTimesOutTheEarliestNodeFirstAndADeadlineBeatsALongerTimeout() throws Exception {
    List<String> order = Collections.synchronizedList(new ArrayList<>());
    CountDownLatch fired = new CountDownLatch(2);
    TimeoutNode late = node("late", order, fired);
    late.timeoutNanos = TimeUnit.MILLISECONDS.toNanos(300);
    TimeoutNode early = node("early", order, fired);
    early.timeoutNanos = TimeUnit.SECONDS.toNanos(10);
    early.hasDeadline = true;
    early.deadlineNanoTime = System.nanoTime() + TimeUnit.MILLISECONDS.toNanos(50);
    TimeoutNode.lock.lock();
    try {
      GenericPolicy.scheduleTimeout(late);
      GenericPolicy.scheduleTimeout(early);
    } finally {
      TimeoutNode.lock.unlock();
    }
    assertTrue(fired.await(5, TimeUnit.SECONDS));
    assertEquals(Arrays.asList("early", "late"), order);
    assertEquals(2, early.state);
  }

  private static TimeoutNode node(String name, List<String> order, CountDownLatch fired) {
    return new TimeoutNode() {
      @Override
      protected void timedOut() {
        order.add(name);
        fired.countDown();
      }
    };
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
    SpannableStringBuilder text = new SpannableStringBuilder("ab\uD83D\uDE00cd");
    text.setSpan(new GlyphSpan(), 2, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    Selection.setSelection(text, 4);
    assertTrue(GenericPolicy.deleteSurroundingText(connection, text, 1, 0, true));
    assertEquals("abcd", text.toString());
    assertEquals(1, batches[0]);

    SpannableStringBuilder plain = new SpannableStringBuilder("abc");
    Selection.setSelection(plain, 3);
    assertFalse(GenericPolicy.deleteSurroundingText(connection, plain, 1, 0, false));
    assertEquals("abc", plain.toString());
  }

  @Test
  public void chaptersAreReadOnePerChunkWithStartsFromTheSampleTables() {
    byte[] file = {0, 5, 'I', 'n', 't', 'r', 'o', 0, 4, 'N', 'e', 'x', 't'};
    TrackTables tables = new TrackTables();
    tables.chunkOffsets.add(Arrays.asList(0L, 7L));
    tables.timeScales.add(2000L);
    tables.sampleDurations.add(Arrays.asList(new SampleDurationEntry(3, 500)));
    tables.sampleToChunk.add(Arrays.asList(new SampleToChunkEntry(1, 2)));
    List<?> chapters = GenericPolicy.readChapters(BOOK, bytes(file), 1, tables);
    assertEquals(Arrays.asList(new Chapter(0, "Intro"), new Chapter(500, "Next")), chapters);
    assertEquals(Collections.emptyList(), GenericPolicy.readChapters(BOOK, bytes(file), 2, tables));
  }

  /** A data source over bytes in memory: open seeks to the spec's position. */
  private static ChunkDataSource bytes(byte[] data) {
    return new ChunkDataSource() {
      int position;

      @Override
      public long open(ReadSpec spec) {
        position = (int) spec.spec.position;
        return data.length - position;
      }

      @Override
      public int read(byte[] buffer, int offset, int length) {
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
    WindowSize size = POLICY.computeWindowMetrics(activity, DensityProvider.DEFAULT);
    assertTrue(size.bounds.width() > 0 && size.bounds.height() > 0);
    assertEquals(activity.getResources().getDisplayMetrics().density, size.density, 0f);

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
    SSLSocket conscrypt = (SSLSocket) SSLContext.getDefault().getSocketFactory().createSocket();
    Class<?> matched = ((OpenSslSocketAdapter) POLICY.buildSocketAdapter(conscrypt)).socketClass;
    assertEquals("OpenSSLSocketImpl", matched.getSimpleName());
    assertFalse(POLICY.isConscryptSocket(conscrypt));
  }

  @Test
  public void fitScaleIsPackedIntoBothHalves() {
    long src = packSize(100f, 50f);
    long dst = packSize(50f, 50f);
    assertEquals(0x3F0000003F000000L, POLICY.packFloatPair(src, dst));
  }

  private static long packSize(float width, float height) {
    return ((long) Float.floatToRawIntBits(width) << 32) | (Float.floatToRawIntBits(height) & 0xffffffffL);
  }

  @Test
  public void centerArrangementSplitsTheFreeSpaceAndReversesRightToLeft() {
    int[] out = new int[2];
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
    Composition composition = ComposeHost.setContent(activity, (composer, changed) -> {
      POLICY.drawIcon(Icon.createWithBitmap(red), (UiComposer) composer, 0);
      return null;
    });
    Node node = composition.getRoot().children.get(0);
    List<DrawModifier> draws = UiModifier.all(node.props.get("modifier"), DrawModifier.class);
    IndexedCallback draw = (IndexedCallback) draws.get(0).onDraw;
    draw.invoke(new Canvas(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)));
    Drawable drawable = (Drawable) draw.captured;
    assertEquals(new Rect(0, 0, 4, 4), drawable.getBounds());
    assertEquals(Color.RED, ((BitmapDrawable) drawable).getBitmap().getPixel(1, 1));
  }
}
