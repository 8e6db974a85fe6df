// Stands in for media3-session's classes: MediaSession (s13, a real MediaSession
// through androidx.media3.session.SessionBridge), Player (av3, which the presenter implements), MediaSession.Callback
// (hk2) and BitmapLoader (cy): each is media3's own type under a name the Java callers see (a Kotlin typealias they
// can't). Only ImmutableList<CommandButton> (e42) is a list of its own, copied into Guava's, which can't be subclassed.
package unnamed

import android.app.PendingIntent
import android.content.Context
import android.os.Bundle
import androidx.media3.common.Player
import androidx.media3.common.util.BitmapLoader
import androidx.media3.session.CommandButton
import androidx.media3.session.MediaSession
import androidx.media3.session.SessionBridge
import com.google.common.collect.ImmutableList

interface av3 : Player

interface e42 : List<CommandButton>

interface hk2 : MediaSession.Callback

interface cy : BitmapLoader

open class s13(
    context: Context, id: String, player: av3, pendingIntent: PendingIntent?, primaryList: e42, secondaryList: e42,
    tertiaryList: e42, callback: hk2, tokenExtras: Bundle, extras: Bundle, loader: cy, enabled: Boolean,
    updatesEnabled: Boolean, mode: Int,
) : SessionBridge(
    context, id, player, pendingIntent, ImmutableList.copyOf(primaryList), ImmutableList.copyOf(secondaryList),
    ImmutableList.copyOf(tertiaryList), callback, tokenExtras, extras, loader, enabled, updatesEnabled, mode,
)
