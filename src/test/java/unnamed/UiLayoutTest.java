/*
 * Checks the app's layout pieces under Robolectric: how BaseLayoutBox clamps a measured size and
 * centres it, how MeasureCache calls its measure function only when an argument changes, what
 * TopInsets reports, and how ProjectedRipple behaves with and without a mask.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's layout pieces: the placeable, the measure cache, top-only insets, the unprojected ripple. */
@RunWith(RobolectricTestRunner.class)
public class UiLayoutTest {
  /**
   * Both overrides do nothing, so only BaseLayoutBox's own size and offset logic is exercised.
   */
  static final class Box extends BaseLayoutBox {
    @Override
    public void applyPlacement(long offset, float zIndex, ValueConsumer layerBlock) {}

    @Override
    public int getCachedHeight(AlignmentKey line) {
      return 0;
    }
  }

  @Test
  public void placeableClampsToConstraintsAndCentres() {
    Box box = new Box();
    box.setConstraints(ConstraintsUtils.make(0, 80, 60, 100));
    // A packed size of 100 in the high half and 50 in the low half; the constraints cut the width
    // to 80 and raise the height to 60.
    box.setPosition((long) 100 << 32 | 50);
    assertEquals(80, box.width);
    assertEquals(60, box.height);
    // (80 - 100) / 2 = -10 and (60 - 50) / 2 = 5: the content is centred in the clamped box.
    assertEquals((long) -10 << 32 | 5, box.placementOffset);
  }

  @Test
  public void measureCacheCallsAgainOnlyWhenAnInputChanges() {
    int[] calls = {0};
    // The result counts calls: the first gives 10 + 20 + 1 = 31, and a repeat with the same inputs
    // must return 31 without a call. Changing only the direction calls again and gives 10 + 20 + 2
    // = 32.
    MeasureCache cache = new MeasureCache((scope, size, dir, space) -> size + space + ++calls[0]);
    assertEquals(31, cache.measure(null, 10, LayoutDirection.Ltr, 20));
    assertEquals(31, cache.measure(null, 10, LayoutDirection.Ltr, 20));
    assertEquals(32, cache.measure(null, 10, LayoutDirection.Rtl, 20));
    assertEquals(2, calls[0]);
  }

  @Test
  public void insetsHaveOnlyTop() {
    TopInsets insets = new TopInsets(7);
    DensityInfo density = new DensityInfo(2f, 1f);
    assertEquals(7, insets.b(density));
    assertEquals(0, insets.a(density) + insets.c(density, LayoutDirection.Rtl)
        + insets.d(density, LayoutDirection.Ltr));
    assertEquals(new TopInsets(7), insets);
    assertEquals("Insets(left=0, top=7, right=0, bottom=0)", insets.toString());
  }

  @Test
  public void rippleMasksOnlyWithColourAndIsNotProjectedOutsideDirtyBounds() {
    assertNotNull(new ProjectedRipple(true).findDrawableByLayerId(android.R.id.mask));
    ProjectedRipple unbounded = new ProjectedRipple(false);
    assertNull(unbounded.findDrawableByLayerId(android.R.id.mask));
    // Dirty bounds are computed before isProjected is read, so projection is expected to stay off
    // even after that call.
    unbounded.getDirtyBounds();
    assertFalse(unbounded.isProjected());
  }
}
