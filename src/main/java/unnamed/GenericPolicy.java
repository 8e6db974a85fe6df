/*
 * Bundles many small strategy implementations into one class. Its instances differ only by an
 * integer type, which toString uses to choose a name for some values. Static helpers sit
 * alongside: scheduleTimeout and awaitTimeout share TimeoutNode's heap and condition, so inserting
 * an earlier node wakes the waiter. deleteSurroundingText trims text around a cursor. readChapters
 * turns per-chunk titles and sample tables into timed chapters. The other members mostly forward
 * to helper objects for window bounds, socket adapters, arrangement, animation and drawing.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.inputmethodservice.InputMethodService;
import android.net.Uri;
import android.os.Build;
import android.text.Editable;
import android.text.Selection;
import android.view.Display;
import android.view.WindowManager;
import androidx.media3.common.C;
import androidx.media3.datasource.DataSpec;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocket;

public class GenericPolicy implements
    SizeLookup, WindowMetricsSource, SocketAdapterFactory, ScaleComputer, ExecutorBackend,
    FloatDefault, EqualityPolicy, OffsetMapper, Toggle, ShutdownSupport, LayoutArrangement,
    ProgressAnimator
{
  /**
   * Set once by the constructor. toString maps 2, 11 and 18 to names, and any other value falls
   * back to Object's default string.
   */
  public final int type;
  public GenericPolicy(int type) {this.type = type;}

  /**
   * Casts the context's sizes to SizeTable and reads the entry at index. A different sizes type
   * fails with ClassCastException.
   */
  @Override
  public long getSizeOf(SizeContext context, int index) {return ((SizeTable) context.sizes).sizeAt(index);}

  /**
   * Returns the shared immutable empty list, so adding to it throws UnsupportedOperationException.
   */
  public List getEmptyList() {return Collections.EMPTY_LIST;}
  @Override
  public boolean isEnabled() {return true;}
  /**
   * Wraps the executor in a one-element immutable list, creating a fresh handle on each call.
   */
  public List getExecutorList(Executor executor) {
    return Collections.singletonList(new ExecutorHandle(executor));
  }
  /**
   * Nothing to release, so this is a no-op.
   */
  @Override
  public void shutdown() {}
  public static final GenericPolicy NEUTRAL_POLICY = new GenericPolicy(0);
  public static final GenericPolicy SECONDARY_POLICY = new GenericPolicy(1);

  // Computes the node's timeout instant, starts the watchdog on first use and inserts the node into the heap.
  public static final void scheduleTimeout(TimeoutNode node) {
    TimeoutHeap h = TimeoutNode.queue;
    // A null idleNode means the watchdog has not started yet, so the first call creates it once.
    // It is a daemon thread, so it does not keep the process alive.
    if (TimeoutNode.idleNode == null) {
      TimeoutNode.idleNode = new TimeoutNode();
      Thread thread = new WatchdogThread("Okio Watchdog");
      thread.setDaemon(true);
      thread.start();
    }

    // A single reading of now is used by every branch, so the timeout and the deadline are
    // measured from the same instant.
    long now = System.nanoTime();

    long timeoutNanos = node.timeoutNanos;
    boolean hasDeadline = node.hasDeadline;
    // With both a timeout and a deadline, the earlier one wins. For example, now=1000,
    // timeoutNanos=500 and deadline=1200 give min(500, 200)+1000 = 1200.
    if (timeoutNanos != 0L && hasDeadline) {
      node.timeoutAt = Math.min(timeoutNanos, node.deadlineNanoTime() - now) + now;
    } else if (timeoutNanos != 0L) {
      node.timeoutAt = now + timeoutNanos;
    } else {
      // A node with neither a timeout nor a deadline must not be scheduled and fails with
      // AssertionError.
      if (!hasDeadline) {
        throw new AssertionError();
      }
      node.timeoutAt = node.deadlineNanoTime();
    }

    // The heap is 1-based: size is incremented first, so the first node lands in slot 1 and slot 0
    // stays unused. When idx reaches the array length, the array doubles, for example from 8 to
    // 16.
    int idx = ++h.size;
    TimeoutNode[] nodes = (TimeoutNode[]) h.nodes;
    if (idx == nodes.length) {
      TimeoutNode[] grown = new TimeoutNode[idx * 2];
      ArrayCopier.copyInto(0, 0, 14, nodes, grown);
      h.nodes = grown;
    }

    // After insertion, heapIndex 1 means the node sits at the root, so it now holds the earliest
    // timeoutAt in the heap.
    h.insert(idx, node);
    if (node.heapIndex == 1) {
      // the node became the earliest timeout, so wake the watchdog
      TimeoutNode.condition.signal();
    }
  }

  // Waits for the earliest node to time out; returns the idle node once the queue stayed empty long enough.
  public static TimeoutNode awaitTimeout() throws InterruptedException {
    TimeoutHeap h = TimeoutNode.queue;

    TimeoutNode res;
    // The root in slot 1 holds the earliest timeoutAt, and null there means the heap is empty.
    TimeoutNode result = ((TimeoutNode[]) h.nodes)[1]; // heap root
    if (result == null) {
      long startNs = System.nanoTime();
      TimeoutNode.condition.await(TimeoutNode.idleTimeoutMillis, TimeUnit.MILLISECONDS);
      // The idle node is returned only if the heap is still empty and the full idle period really
      // passed. A signal from a new insertion or an early wake-up yields null, so the caller
      // checks again.
      if (((TimeoutNode[]) h.nodes)[1] == null && System.nanoTime() - startNs >= TimeoutNode.idleTimeoutNanos) {
        res = TimeoutNode.idleNode;
      } else {
        res = null;
      }
    } else {

      // When the root is not yet due, this waits at most until its timeoutAt and returns null,
      // because an earlier node may have been inserted during the wait.
      long waitNs = result.timeoutAt - System.nanoTime();
      if (waitNs > 0L) {
        TimeoutNode.condition.await(waitNs, TimeUnit.NANOSECONDS);

        res = null;
      } else {

        // A due root is taken out of the heap and marked with state 2 before being returned, so it
        // is handed out once.
        h.remove(result);

        result.state = 2;
        res = result;
      }
    }

    return res;
  }

  // Deletes text around a collapsed selection, widening the range to cover any glyph spans it touches.
  public static boolean deleteSurroundingText(
      EditorConnection inputConnection,
      Editable editable,
      int beforeLength,
      int afterLength,
      boolean inCodePoints
  ) {
    // A null editable or a negative length is rejected without touching the text.
    if (editable == null || beforeLength < 0 || afterLength < 0) {
      return false;
    }

    int selectionStart = Selection.getSelectionStart(editable);
    int selectionEnd = Selection.getSelectionEnd(editable);

    // Works only on a collapsed cursor; no selection or a range selection returns false.
    if (selectionStart == -1 || selectionEnd == -1 || selectionStart != selectionEnd) {
      return false;
    }

    int deleteBeforeStart = selectionStart;
    int deleteAfterEnd;
    // In code-point mode a surrogate pair counts as one unit. Walking backward, a low surrogate
    // must be preceded by a high one. For "a" plus an emoji with the cursor at 3 and beforeLength
    // 1, index 2 (low) then index 1 (high) give a start of 1.
    if (inCodePoints) {
      int charCount = Math.max(beforeLength, 0);
      int textLen = editable.length();
      findStart: {
        if (deleteBeforeStart >= 0 && textLen >= deleteBeforeStart && charCount >= 0) {
          invalidStart: while (true) {
            boolean pendingSurrogate = false;
            while (true) {
              if (charCount == 0) {
                break findStart;
              }
              --deleteBeforeStart;
              if (deleteBeforeStart < 0) {
                if (pendingSurrogate) {
                  break invalidStart;
                }
                // Running out of text before the count is used up just clamps the start to 0,
                // unless this leaves half a pair.
                deleteBeforeStart = 0;
                break findStart;
              }

              char ch = editable.charAt(deleteBeforeStart);
              if (pendingSurrogate) {
                if (!Character.isHighSurrogate(ch)) {
                  break invalidStart;
                }
                --charCount;
                break;
              }

              if (!Character.isSurrogate(ch)) {
                --charCount;
                continue;
              }
              if (Character.isHighSurrogate(ch)) {
                break invalidStart;
              }
              pendingSurrogate = true;
            }
          }
        }
        // Reached through any break out of invalidStart or a failed bounds check, and marks the
        // start as invalid.
        deleteBeforeStart = -1;
      }

      // This mirrors the backward scan going forward: a high surrogate must be followed by a low
      // one, and a low surrogate seen first is invalid.
      int count = Math.max(afterLength, 0);
      textLen = editable.length();
      findEnd: {
        if (selectionEnd >= 0 && textLen >= selectionEnd && count >= 0) {
          invalidEnd: while (true) {
            boolean pendingSurrogate = false;
            while (true) {
              if (count == 0) {
                deleteAfterEnd = selectionEnd;
                break findEnd;
              }
              // selectionEnd is reused as the forward cursor, so from here on it no longer holds
              // the original selection end.
              if (selectionEnd >= textLen) {
                if (pendingSurrogate) {
                  break invalidEnd;
                }
                deleteAfterEnd = textLen;
                break findEnd;
              }

              char ch = editable.charAt(selectionEnd);
              if (pendingSurrogate) {
                if (!Character.isLowSurrogate(ch)) {
                  break invalidEnd;
                }
                --count;
                ++selectionEnd;
                break;
              }

              if (!Character.isSurrogate(ch)) {
                --count;
                ++selectionEnd;
                continue;
              }
              if (Character.isLowSurrogate(ch)) {
                break invalidEnd;
              }

              ++selectionEnd;
              pendingSurrogate = true;
            }
          }
        }
        deleteAfterEnd = -1;
      }

      // An unpaired surrogate on either side leaves the text unchanged and returns false.
      if (deleteBeforeStart == -1 || deleteAfterEnd == -1) {
        return false;
      }
    } else {
      // In char mode the range is clamped to the text. For example, cursor 2 with beforeLength 5
      // deletes from 0.
      deleteBeforeStart = Math.max(selectionStart - beforeLength, 0);
      deleteAfterEnd = Math.min(selectionEnd + afterLength, editable.length());
    }
    GlyphSpan[] ceSpans = editable.getSpans(deleteBeforeStart, deleteAfterEnd, GlyphSpan.class);
    boolean zFound = (ceSpans != null && ceSpans.length > 0);
    // Text is deleted only when at least one GlyphSpan overlaps the range; otherwise it returns
    // false and keeps the text. Each span widens the range to its full bounds, so [4,5) inside a
    // span [3,6) deletes [3,6).
    if (zFound) {
      int min = deleteBeforeStart;
      int max = deleteAfterEnd;
      for (GlyphSpan span : ceSpans) {
        int spanStart = editable.getSpanStart(span);
        int spanEnd = editable.getSpanEnd(span);
        min = Math.min(spanStart, min);
        max = Math.max(spanEnd, max);
      }

      deleteBeforeStart = Math.max(min, 0);
      deleteAfterEnd = Math.min(max, editable.length());

      // Wrapping the delete in a batch edit lets the connection see one combined change.
      inputConnection.beginBatchEdit();
      editable.delete(deleteBeforeStart, deleteAfterEnd);
      inputConnection.endBatchEdit();

      return true;
    } else {
      return false;
    }
  }

  // Reads one length-prefixed title per chunk and computes each chunk's start time in milliseconds.
  public static List readChapters(Uri uri, ChunkDataSource dataSource, int trackId, TrackTables tables) {
    // Track IDs are 1-based. A missing offset, time scale, duration or sample-to-chunk table logs
    // a warning and returns the shared empty list.
    int trackIndex = trackId - 1;
    List chunkOffsets = (List) ListUtils.getOrNull(trackIndex, tables.chunkOffsets);
    NoItemsList empty = NoItemsList.INSTANCE;
    if (chunkOffsets == null) {
      LogUtil.warn("No chunk offsets found for track ID " + trackId, null);
      return empty;
    }
    Long timeScale = (Long) ListUtils.getOrNull(trackIndex, tables.timeScales);
    if (timeScale == null) {
      LogUtil.warn("No time scale found for track ID " + trackId, null);
      return empty;
    }
    List durations = (List) ListUtils.getOrNull(trackIndex, tables.sampleDurations);
    if (durations == null) {
      LogUtil.warn("No durations found for track ID " + trackId, null);
      return empty;
    }
    List stscEntries = (List) ListUtils.getOrNull(trackIndex, tables.sampleToChunk);
    if (stscEntries == null) {
      LogUtil.warn("No stsc entries found for track ID " + trackId, null);
      return empty;
    }
    int chunkCount = chunkOffsets.size();
    ArrayList names = new ArrayList<>(IterableUtils.sizeOrDefault(chunkOffsets, 10));
    Iterator offsetIterator = chunkOffsets.iterator();
    while (offsetIterator.hasNext()) {
      long offset = ((Number) offsetIterator.next()).longValue();
      // The source is closed before each open so that only one read is active at a time. Each
      // chunk is read from its own offset with an unset length.
      dataSource.close();
      dataSource.open(new ReadSpec(uri, DataSpec.HTTP_METHOD_GET, null, Collections.EMPTY_MAP, offset, C.LENGTH_UNSET,
          null, 0));
      ParseBuffer buffer = new ParseBuffer();
      // Each title is a 2-byte length followed by that many UTF-8 bytes; a short read fails the whole read.
      buffer.reset(2);
      if (dataSource.read(buffer.data, 0, 2) < 2) {
        throw new IllegalStateException("Short read of a chapter title length at " + offset);
      }
      short length = buffer.readShort();
      buffer.reset(length);
      if (dataSource.read(buffer.data, 0, length) < length) {
        throw new IllegalStateException("Short read of a chapter title at " + offset);
      }
      names.add(buffer.readString(length, StandardCharsets.UTF_8));
    }
    // A title count that differs from the chunk count gives no chapters rather than misaligned
    // ones.
    if (names.size() != chunkCount) {
      LogUtil.warn("Mismatch in names size and chunk offsets size for track ID " + trackId, null);
      return empty;
    }
    IndexRange range = RangeUtils.until(0, chunkCount);
    ArrayList chapters = new ArrayList<>(IterableUtils.sizeOrDefault(range, 10));
    Iterator rangeIterator = range.iterator();
    // These carry across chunks. durationIndex and consumedInEntry track the position inside the
    // duration runs, and elapsed sums ticks from the track start.
    int durationIndex = 0;
    long consumedInEntry = 0L;
    long elapsed = 0L;
    while (true) {
      IndexRangeIterator indices = (IndexRangeIterator) rangeIterator;
      if (!indices.hasMore) {
        return ListUtils.toList(chapters);
      }
      int chunkIndex = indices.nextInt();
      String title = (String) names.get(chunkIndex);
      Iterator entryIterator = stscEntries.iterator();
      int entryIndex = 0;
      int samplesInChunk;
      // Finds the entry whose firstChunk is at most the 1-based chunk number and below the next
      // entry's firstChunk. With entries at 1 (2 samples) and 3 (1 sample), chunk index 2 gets 1
      // sample. No match defaults to 1.
      while (true) {
        if (!entryIterator.hasNext()) {
          samplesInChunk = 1;
          break;
        }
        Object next = entryIterator.next();
        int nextIndex = entryIndex + 1;
        if (entryIndex < 0) {
          CollectionErrors.throwIndexOverflow();
          throw null;
        }
        SampleToChunkEntry entry = (SampleToChunkEntry) next;
        SampleToChunkEntry nextEntry = (SampleToChunkEntry) ListUtils.getOrNull(nextIndex, stscEntries);
        long chunkNumber = chunkIndex + 1;
        if (chunkNumber >= entry.firstChunk && (nextEntry == null || chunkNumber < nextEntry.firstChunk)) {
          samplesInChunk = entry.samplesPerChunk;
          break;
        }
        entryIndex = nextIndex;
      }
      long remaining = samplesInChunk;
      long chunkDuration = 0L;
      // Takes this chunk's samples from the duration runs in order. With a run of 3 samples of
      // delta 100, a 2-sample chunk gets 200 ticks. The next 2-sample chunk takes the last 100 and
      // moves on to the next run.
      while (remaining > 0L && durationIndex < durations.size()) {
        SampleDurationEntry durationEntry = (SampleDurationEntry) durations.get(durationIndex);
        long available = durationEntry.sampleCount - consumedInEntry;
        if (available > 0L) {
          long taken = Math.min(remaining, available);
          chunkDuration += durationEntry.sampleDelta * taken;
          remaining -= taken;
          consumedInEntry += taken;
          if (consumedInEntry != durationEntry.sampleCount) {
            continue;
          }
        }
        durationIndex++;
        consumedInEntry = 0L;
      }
      // Running out of durations only logs a warning; the chapter is still emitted with the
      // partial duration.
      if (remaining != 0L) {
        LogUtil.warn("Not enough sample durations for chunk " + (chunkIndex + 1), null);
      }
      long scale = timeScale;
      // Splitting into seconds and remainder keeps elapsed*1000 from overflowing. elapsed 90000 at
      // scale 44100 gives 2 s plus 1800000/44100 = 40, so 2040 ms. The Exact calls throw
      // ArithmeticException if the result still overflows.
      long seconds = elapsed / scale;
      long remainder = elapsed % scale;
      long startMs = Math.addExact(Math.multiplyExact(seconds, 1000L), Math.multiplyExact(remainder, 1000L) / scale);
      // A chapter starts at the total before its own chunk, and elapsed advances only afterwards.
      Chapter chapter = new Chapter(startMs, title);
      elapsed = Math.addExact(elapsed, chunkDuration);
      chapters.add(chapter);
    }
  }

  @Override
  public boolean isConscryptSocket(SSLSocket sslSocket) {
    // Matches by the runtime class name prefix, so no class needs to be loaded or referenced.
    return StringChecks.startsWith(sslSocket.getClass().getName(), "com.google.android.gms.org.conscrypt.", false);
  }

  @Override
  public WindowSize computeWindowMetrics(ContextWrapper wrapper, DensityProvider densityProvider) {
    Context context = wrapper;
    // unwrap to the nearest Activity or InputMethodService
    while (true) {
      // If the chain ends at a plain Context, this falls back to the original wrapper for the
      // checks below.
      if (!(context instanceof ContextWrapper)) {
        context = wrapper;
        break;
      }
      if (context instanceof Activity || context instanceof InputMethodService) {
        break;
      }
      ContextWrapper contextWrapper = (ContextWrapper) context;
      if (contextWrapper.getBaseContext() == null) {
        break;
      }
      context = contextWrapper.getBaseContext();
    }
    if (context instanceof Activity) {
      Activity activity = (Activity) context;
      int sdk = Build.VERSION.SDK_INT;
      // Chooses the bounds calculator by SDK level: 30 and up, 29, or older.
      Rect rect = (sdk >= 30 ? BoundsCalculatorApi30.INSTANCE
          : sdk >= 29 ? BoundsCalculatorApi29.INSTANCE
          : BoundsCalculatorLegacy.INSTANCE).computeBounds(activity);
      BoundsRect bounds = new BoundsRect(rect);
      float density = densityProvider.getDensity(activity);
      return new WindowSize(bounds, density);
    }
    // Neither an Activity nor one of these two types is reported as an illegal argument and gives
    // null.
    if (!(context instanceof InputMethodService) && !(context instanceof Application)) {
      ErrorUtils.reportIllegalArgument("Must provide a UiContext or Application Context");
      return null;
    }
    // Both the window service and the density come from the original wrapper, even when the
    // unwrapped context was an InputMethodService.
    Object systemService = wrapper.getSystemService("window");
    Display defaultDisplay = ((WindowManager) systemService).getDefaultDisplay();
    Point point = new Point();
    defaultDisplay.getRealSize(point);
    Rect rect = new Rect(0, 0, point.x, point.y);
    float density = densityProvider.getDensity(wrapper);
    return new WindowSize(rect, density);
  }

  @Override
  public TlsSocketAdapter buildSocketAdapter(SSLSocket socket) throws NoSuchMethodException {
    Class socketClass = socket.getClass();
    Class clazz = socketClass;

    // Walks up from the socket's own class, comparing simple names, until the superclass chain
    // ends.
    do {
      if (clazz.getSimpleName().equals("OpenSSLSocketImpl")) {
        return new OpenSslSocketAdapter(clazz);
      }

      clazz = clazz.getSuperclass();
    } while (clazz != null);

    throw new AssertionError("No OpenSSLSocketImpl superclass of socket of type " + socketClass);
  }

  // Packs the same scale value into both halves of the result.
  @Override
  public long packFloatPair(long largerValue, long smallerValue) {
    float value = ScaleMath.computeScale(largerValue, smallerValue);
    // The same raw float bits fill both halves. Masking the low half stops sign extension of
    // negative bits from overwriting the high half.
    long packed = ((long) Float.floatToRawIntBits(value) << 32) | (Float.floatToRawIntBits(value) & 0xffffffffL);
    int marker = ScaleFactorHolder.MARKER;
    return packed;
  }

  @Override
  public long identityLong(long recalculatedValue) {
    return recalculatedValue;
  }

  @Override
  public float getZeroFloat() {
    return 0.0f;
  }

  @Override
  public boolean areEqual(
      Object a,
      Object b
  ) {
    return Equality.areEqual(a, b);
  }
  public static final GenericPolicy STRUCTURAL_EQUALITY_POLICY = new GenericPolicy(2);

  public static final GenericPolicy TRIVIAL_POLICY = new GenericPolicy(3);
  public static final AlternatePolicy PRIMARY_ALTERNATE = new AlternatePolicy(0);
  public static final AlternatePolicy SECONDARY_ALTERNATE = new AlternatePolicy(1);

  public static final GenericPolicy CENTER_ARRANGEMENT = new GenericPolicy(5);

  public static final GenericPolicy END_ARRANGEMENT = new GenericPolicy(6);

  @Override
  public void arrangeHorizontal(
      LayoutScope scope,
      int totalSize,
      int[] sizes,
      Direction layoutDirection,
      int[] outPositions
  ) {
    // Ltr passes false, and every other direction passes true.
    if (layoutDirection == Direction.Ltr) {
      ArrangementMath.place(totalSize, sizes, outPositions, false);
    } else {
      ArrangementMath.place(totalSize, sizes, outPositions, true);
    }
  }

  /**
   * The direction does not apply vertically, so this always passes false, and scope is not used.
   */
  @Override
  public void arrangeVertical(
      LayoutScope scope,
      int totalSize,
      int[] sizes,
      int[] outPositions
  ) {
    ArrangementMath.place(totalSize, sizes, outPositions, false);
  }

  @Override
  public Object animateFloat(
      AnimationScope scope,
      Float initialProgress,
      Float targetProgress,
      UiCallback onAnimationComplete,
      ResumeHandle continuation
  ) {
    Object animateTo = Animations.animate(
        scope,
        initialProgress.floatValue(),
        AnimationStates.create(0.0f, targetProgress.floatValue(), 28),
        AnimationSpecs.DEFAULT,
        onAnimationComplete,
        continuation
    );

    // The suspension marker is returned as-is so the caller can suspend. Any other result must be
    // an AnimationOutcome, or the cast fails.
    return animateTo != SuspendState.COROUTINE_SUSPENDED ? (AnimationOutcome) animateTo : animateTo;
  }

  public void drawDrawable(Drawable drawable, UiComposer composer, int changed) {
    // startGroup must pair with the endGroup below on every path.
    composer.startGroup(257732500);
    // Adds 4 when the drawable changed and 2 when it did not, ORed into the caller's flags.
    int maskChanged = (composer.changed(drawable) ? 4 : 2) | changed;

    if (composer.shouldExecute(maskChanged & 1, (maskChanged & 3) != 2)) {

      UiModifier modifier = ModifierUtils.combine(ModifierRoot.INSTANCE, LayoutDefaults.FILL);
      boolean drawableChanged = composer.changed(drawable);
      Object callback = composer.rememberedValue();
      // The draw callback is rebuilt only when the drawable changed or the slot is still empty, so
      // redraws reuse it otherwise.
      if (drawableChanged || callback == RememberSentinel.EMPTY) {
        callback = new IndexedCallback(12, drawable);
        composer.updateRememberedValue(callback);
      }

      DrawLayer.render(
          DrawModifiers.withDrawCallback(modifier, (UiCallback) callback),
          composer,
          0
      );
    } else {
      composer.skipToGroupEnd();
    }

    RestartScope endRestartGroup = composer.endGroup();
    if (endRestartGroup != null) {
      // Lets the group re-run later with the same drawable and flags.
      endRestartGroup.updateBlock = new RestartCallback(this, drawable, changed, 17);
    }
  }

  public void drawIcon(
      Icon icon,
      UiComposer composer,
      int changed
  ) {
    composer.startGroup(2116504409);
    int changed2 = (composer.changed(icon) ? 4 : 2) | changed;
    if (composer.shouldExecute(changed2 & 1, (changed2 & 19) != 18)) {
      Context context = (Context) composer.consume(ContextLocals.LOCAL_CONTEXT);

      // The drawable is loaded again only when the icon or the context instance changes.
      boolean inputsChanged = composer.changedInstance(icon) | composer.changedInstance(context);
      Object remembered = composer.rememberedValue();
      if (inputsChanged || remembered == RememberSentinel.EMPTY) {
        remembered = icon.loadDrawable(context);
        composer.updateRememberedValue(remembered);
      }
      Drawable iconDrawable = (Drawable) remembered;
      // A null drawable closes the group early and returns, so endGroup still runs exactly once on
      // each path.
      if (iconDrawable == null) {
        RestartScope endRestartGroup = composer.endGroup();
        if (endRestartGroup != null) {
          endRestartGroup.updateBlock = new IconRestartCallback(
              this,
              icon,
              changed,
              0
          );
          return;
        }
        return;
      }
      drawDrawable(iconDrawable, composer, 48);
    } else {
      composer.skipToGroupEnd();
    }
    RestartScope endRestartGroup2 = composer.endGroup();
    if (endRestartGroup2 != null) {
      endRestartGroup2.updateBlock = new IconRestartCallback(
          this,
          icon,
          changed,
          1
      );
    }
  }

  public int getSpanForType(
      int type) {
    // Gives 6 for type 7 and 3 for any other value.
    return type == 7 ? 6 : 3;
  }

  @Override
  public String toString() {
    switch (this.type) {
      case 2: return "StructuralEqualityPolicy";
      case 11: return "Arrangement#Center";
      case 18: return "Empty";
    }
    return super.toString();
  }
}
