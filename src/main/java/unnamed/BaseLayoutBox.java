/*
 * Abstract base for a placeable box. `position` packs a measured size, with width in the high 32
 * bits and height in the low 32, and `constraints` packs the allowed ranges. recomputeLayout
 * derives the clamped width and height and the centring offset from these two values. setPosition
 * and setConstraints are the only setters shown that trigger recomputeLayout, and only when the
 * packed value changes; writing the fields directly leaves width, height and placementOffset
 * stale.
 */
package unnamed;

public abstract class BaseLayoutBox {
    public int height;
    public long constraints = LayoutDefaults.DEFAULT_CONSTRAINTS;
    public long position = 0L;
    public long placementOffset = 0L;
    public int width;

    public abstract void applyPlacement(long offset, float zIndex, ValueConsumer layerBlock);

    public abstract int getCachedHeight(AlignmentKey line);

    // Lower 32 bits of the packed size.
    public int getCachedHeight() {
        return (int) (position & 4294967295L);
    }

    public Object getParentData() {
        return null;
    }

    // Upper 32 bits of the packed size.
    public int getCachedWidth() {
        return (int) (position >> 32);
    }

    // Clamps the size to the constraints and centres the content inside it.
    public final void recomputeLayout() {
        int width = RangeUtils.coerceIn((int) (position >> 32), ConstraintsUtils.minWidth(constraints), ConstraintsUtils.maxWidth(constraints));
        this.width = width;
        int height = RangeUtils.coerceIn((int) (position & 4294967295L), ConstraintsUtils.minHeight(constraints), ConstraintsUtils.maxHeight(constraints));
        this.height = height;

        // The offset is half the difference between the clamped and the measured size, so it is
        // negative when the content overflows. For example, a measured width of 120 with a max of
        // 100 gives width 100 and an x offset of (100-120)/2 = -10. The x half goes into the high
        // 32 bits and the y half is masked into the low 32.
        long offset = (long) ((width - ((int) (position >> 32))) / 2) << 32;
        placementOffset = ((this.height - ((int) (position & 4294967295L))) / 2 & 0xFFFFFFFFL) | offset;
    }

    public final void setPosition(long newPosition) {
        if (!PackedValue.equalsPacked(position, newPosition)) {
            position = newPosition;
            recomputeLayout();
        }
    }

    /**
     * The layer argument is dropped, and applyPlacement receives a null layer block.
     */
    public void placeWithLayer(long offset, float zIndex, LayerHandle layer) {
        applyPlacement(offset, zIndex, null);
    }

    public final void setConstraints(long constraintsValue) {
        if (!ConstraintsUtils.equalsConstraints(constraints, constraintsValue)) {
            constraints = constraintsValue;
            recomputeLayout();
        }
    }
}
