/*
 * Failed channel result that records why the channel closed; instances compare and hash by cause
 * alone, and a null cause is a valid value that hashes to 0 and equals another null-cause
 * instance.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.channels.ChannelResult;

public final class Closed extends ChannelResult.Failed {
    public final Throwable cause;

    public Closed(Throwable cause) {
        this.cause = cause;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof Closed && Intrinsics.areEqual(cause, ((Closed) other).cause);
    }

    @Override
    public final int hashCode() {
        Throwable th = cause;
        if (th != null) {
            return th.hashCode();
        }
        return 0;
    }

    @Override
    public final String toString() {
        return "Closed(" + cause + ")";
    }
}
