/*
 * Session type whose constructor forwards everything to SessionBridge, so all of its behaviour
 * comes from that superclass.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.os.Bundle;

import androidx.media3.common.Player;
import androidx.media3.common.util.BitmapLoader;
import androidx.media3.session.CommandButton;
import androidx.media3.session.MediaSession;
import androidx.media3.session.SessionBridge;

import com.google.common.collect.ImmutableList;

/**
 * Adds no behaviour of its own. All fourteen arguments pass to MediaSession's constructor unchanged and in the
 * same order.
 */
public final class MediaSessionHandler extends SessionBridge {
    /**
     * The three ImmutableList<CommandButton> parameters share a type, and so do the two Bundle
     * parameters. Swapping primaryList with tertiaryList, or tokenExtras with extras, at a call
     * site would still compile, so callers must keep this order.
     */
    public MediaSessionHandler(Context context, String id, Player delegate, PendingIntent pendingIntent,
            ImmutableList<CommandButton> primaryList, ImmutableList<CommandButton> secondaryList,
            ImmutableList<CommandButton> tertiaryList, MediaSession.Callback callback, Bundle tokenExtras, Bundle extras,
            BitmapLoader loader, boolean enabled, boolean updatesEnabled, int mode) {
        super(context, id, delegate, pendingIntent, primaryList, secondaryList, tertiaryList, callback, tokenExtras,
                extras, loader, enabled, updatesEnabled, mode);
    }
}
