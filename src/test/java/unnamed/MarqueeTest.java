/*
 * Drives ScrollingOffsetNode directly with a hand-built text measurable and draw scope. Measuring
 * records the content's full width, and drawing and the scroll animation use that width with the
 * 40 px spacing from the constructor's lambda. The animation is advanced through the main looper
 * with Robolectric's idleFor. Focus sets a running flag, and attach and detach hold one graphics
 * layer.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.time.Duration;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The marquee node (ScrollingOffsetNode): measure, intrinsics, drawing the scrolled copies, focus. */
@RunWith(RobolectricTestRunner.class)
public class MarqueeTest {
  /** A text 100 px wide on one line, 10 px a line, wrapping at a narrower width. */
  private static final MeasurableItem TEXT = new MeasurableItem() {
    @Override
    public BaseLayoutBox measure(long constraints) {
      int width = Math.min(100, ConstraintsUtils.maxWidth(constraints));
      BaseLayoutBox box = new BaseLayoutBox() {
        @Override
        public void applyPlacement(long offset, float zIndex, ValueConsumer layerBlock) {}

        @Override
        public int getCachedHeight(AlignmentKey line) {
          return 0;
        }
      };
      box.width = width;
      box.height = maxIntrinsicHeight(width);
      return box;
    }

    @Override
    public int minIntrinsicHeight(int width) {
      return maxIntrinsicHeight(width);
    }

    @Override
    public int maxIntrinsicHeight(int width) {
      // Lines are the width rounded up into 100: at width 40, (100 + 39) / 40 = 3 lines, 30 px.
      return width >= 100 ? 10 : 10 * ((100 + width - 1) / width);
    }

    @Override
    public int maxIntrinsicWidth(int height) {
      return 100;
    }
  };

  private static final MeasureContext CONTEXT = new MeasureContext() {};
  private static final IntrinsicScope INTRINSICS = new IntrinsicScope() {};

  /**
   * As the once node below shows, the first argument counts scrolls and 30f is the speed in px per
   * second.
   */
  private final ScrollingOffsetNode node = new ScrollingOffsetNode(3, (content, container) -> 40, 30f);

  @Test
  public void measureTakesTheVisibleWidthAndTheOneLineHeight() {
    // The height is 10, not the 30 of wrapping at 40, so the content is measured without the width
    // limit while the node keeps 40.
    MeasureOutcome outcome = node.measure(CONTEXT, TEXT, ConstraintsUtils.make(0, 40, 0, 500));
    assertEquals(40, outcome.width);
    assertEquals(10, outcome.height);
    assertEquals(100, node.widthState.getInt());
  }

  @Test
  public void maxIntrinsicHeightIsTheMeasuredHeight() {
    int measured = node.measure(CONTEXT, TEXT, ConstraintsUtils.make(0, 40, 0, 500)).height;
    assertEquals(measured, node.maxIntrinsicHeight(INTRINSICS, TEXT, 40));
    assertEquals(100, node.maxIntrinsicWidth(INTRINSICS, TEXT, 10));
  }

  @Test
  public void drawsTheContentShiftedAndItsSecondCopyAfterTheSpacing() {
    node.measure(CONTEXT, new MeasurableItem() {
      @Override
      public BaseLayoutBox measure(long constraints) {
        BaseLayoutBox box = TEXT.measure(constraints);
        // Content 200 px wide inside a 100 px node.
        box.width = 200;
        return box;
      }

      @Override
      public int minIntrinsicHeight(int width) {
        return 10;
      }

      @Override
      public int maxIntrinsicHeight(int width) {
        return 10;
      }

      @Override
      public int maxIntrinsicWidth(int height) {
        return 200;
      }
    }, ConstraintsUtils.make(0, 100, 0, 500));
    node.progress.snapTo(150f);
    ContentDrawScope scope = new ContentDrawScope((100L << 32) | 10L, LayoutDirection.Ltr);
    node.drawContent(scope);
    // shifted left by 150; the second copy starts 200 + 40 further on
    assertEquals(Arrays.asList(-150f, 90f), scope.drawScope.drawContext.transform.draws);
    // The shift is undone after drawing, which leaves the transform at 0.
    assertEquals(0f, scope.drawScope.drawContext.transform.translateX, 0f);
  }

  @Test
  public void attachedItScrollsTheOverflowingContentOnceAtItsVelocity() {
    ScrollingOffsetNode once = new ScrollingOffsetNode(1, (content, container) -> 40, 30f);
    once.measure(CONTEXT, TEXT, ConstraintsUtils.make(0, 40, 0, 500));
    // No layout attaches this node, so the attached flag is set by hand before onAttach starts the
    // scroll.
    once.isAttached = true;
    once.onAttach();
    // 100 px of text and 40 px of spacing at 30 px/s: 140 px in about 4.7 s
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2400));
    float halfway = ((Number) once.progress.currentValue()).floatValue();
    assertTrue(halfway > 60f && halfway < 80f);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    // After its single scroll the progress is back at 0 and the job has completed.
    assertEquals(0f, ((Number) once.progress.currentValue()).floatValue(), 0f);
    assertTrue(once.job.job.isCompleted());
  }

  @Test
  public void focusStartsAndStopsIt() {
    // The lambda reports focus: gaining it sets isRunning, and losing it clears it.
    node.onFocusEvent(() -> true);
    assertEquals(Boolean.TRUE, node.isRunning.getValue());
    node.onFocusEvent(() -> false);
    assertEquals(Boolean.FALSE, node.isRunning.getValue());
  }

  @Test
  public void attachKeepsOneLayerAndDetachReleasesIt() {
    node.onAttach();
    // A second onAttach keeps the layer already held, so only one is live; detach releases it and
    // clears the field.
    node.onAttach();
    assertEquals(1, node.graphicsContext.live);
    node.onDetach();
    assertEquals(0, node.graphicsContext.live);
    assertEquals(null, node.layer);
  }
}
