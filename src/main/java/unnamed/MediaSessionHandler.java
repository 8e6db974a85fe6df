package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.os.Bundle;

/**
 * Adds no behaviour of its own. All fourteen arguments pass to s13 unchanged and in the same
 * order.
 */
public final class MediaSessionHandler extends s13 {
    public MediaSessionHandler(Context context, String id, av3 delegate, PendingIntent pendingIntent, e42 primaryList, e42 secondaryList, e42 tertiaryList, hk2 callback, Bundle tokenExtras, Bundle extras, cy loader, boolean enabled, boolean updatesEnabled, int mode) {
        super(context, id, delegate, pendingIntent, primaryList, secondaryList, tertiaryList, callback, tokenExtras, extras, loader, enabled, updatesEnabled, mode);
    }
}
