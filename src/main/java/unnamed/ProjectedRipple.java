/*
 * Extends RippleDrawable with a black ripple color. It uses a white ColorDrawable mask when
 * hasColor is set and no mask otherwise. Only the unmasked case briefly reports itself as
 * projected.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.RippleDrawable;

public final class ProjectedRipple extends RippleDrawable {
    public final boolean hasColor;
    public RippleOverlay overlay;
    public boolean projected = false;

    public ProjectedRipple(boolean hasColor) {
        super(
                ColorStateList.valueOf(Color.BLACK),
                null,
                hasColor ? new ColorDrawable(Color.WHITE) : null
        );
        this.hasColor = hasColor;
    }

    // Reports itself as projected only while the dirty bounds are being computed.
    @Override
    public final Rect getDirtyBounds() {
        if (!hasColor) projected = true;
        Rect dirtyBounds = super.getDirtyBounds();
        // Resetting after the super call keeps isProjected false for every other caller. With
        // hasColor set, the flag never becomes true.
        projected = false;
        return dirtyBounds;
    }

    @Override
    public final boolean isProjected() {
        return projected;
    }
}
