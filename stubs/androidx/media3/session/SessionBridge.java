package androidx.media3.session;

import android.app.PendingIntent;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.media3.common.Player;
import androidx.media3.common.util.BitmapLoader;

import com.google.common.collect.ImmutableList;

/**
 * Stands in for media3's package-private MediaSession constructor as MediaSessionHandler calls it: opens it to that
 * subclass outside androidx.media3.session. Passes every argument on unchanged.
 */
public abstract class SessionBridge extends MediaSession {
  protected SessionBridge(Context context, String id, Player player, @Nullable PendingIntent sessionActivity,
      ImmutableList<CommandButton> primaryList, ImmutableList<CommandButton> secondaryList,
      ImmutableList<CommandButton> tertiaryList, MediaSession.Callback callback, Bundle tokenExtras, Bundle extras,
      BitmapLoader loader, boolean enabled, boolean updatesEnabled, int mode) {
    super(context, id, player, sessionActivity, primaryList, secondaryList, tertiaryList, callback, tokenExtras, extras,
        loader, enabled, updatesEnabled, mode);
  }
}
