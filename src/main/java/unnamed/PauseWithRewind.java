/*
 * Serializable playback command that carries a rewind amount in milliseconds; equality and hashing
 * use that single value.
 */
package unnamed;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class PauseWithRewind implements PlaybackCommand {
    public static final PauseWithRewindCompanion Companion = new PauseWithRewindCompanion();
    public final long rewindMs;

    /**
     * Deserialization constructor: bit 1 of seenFields marks rewindMs as present. When that bit is
     * missing, the kotlinx helper throws a missing-field exception that uses this class's
     * descriptor.
     */
    public PauseWithRewind(int seenFields, long rewindMs) {
        if (1 != (seenFields & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 1,
                    PauseWithRewindSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.rewindMs = rewindMs;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PauseWithRewind)) {
            return false;
        }
        PauseWithRewind pauseWithRewind = (PauseWithRewind) obj;
        return this.rewindMs == pauseWithRewind.rewindMs;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.rewindMs);
    }

    @Override
    public final String toString() {
        return "PauseWithRewind(rewindMs=" + this.rewindMs + ")";
    }

    /**
     * Direct constructor, with no presence check.
     */
    public PauseWithRewind(long rewindMs) {
        this.rewindMs = rewindMs;
    }
}
