/*
 * Maps a fetch outcome for one owning session item, with the behaviour chosen by kind at
 * construction. Kind 0 wraps a successful RequestResult through SessionStub. Any other kind treats
 * the input as a Throwable, logs it and builds a fallback result. bindItem ignores kind and
 * delegates to the given SessionStub with the stored owner.
 */
package unnamed;

import android.os.Bundle;
import android.os.SystemClock;

public final class MediaItemFetcher implements ResultMapper, SessionTask {
    public final int kind;
    public final SessionItem owner;

    public MediaItemFetcher(SessionItem owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object apply(Object input) {
        switch (kind) {
            case 0:
                return SessionStub.wrapResult(
                        owner,
                        (RequestResult) input);
            default:
                LogUtil.warn(
                        "MediaSessionImpl",
                        "Failed fetching recent media item at boot time.",
                        (Throwable) input);
                return new FetchResult(-1, SystemClock.elapsedRealtime(), owner,new ErrorInfo("no error message provided",-1,Bundle.EMPTY),null,4);
        }
    }

    @Override
    public Object bindItem(SessionStub fetcher,ControllerRecord state,int index) {
        return fetcher.handle(state, owner);
    }
}
