/*
 * Supplies a new, unstarted HandlerThread on each get call. The thread name is built by
 * StringFormatter.concat from id and one of two ExoPlayer MediaCodec thread prefixes, and type
 * chooses the prefix.
 */
package unnamed;

import com.google.common.base.Supplier;
import android.os.HandlerThread;

public final class HandlerThreadFactory implements Supplier {
    public final int type;
    public final int id;

    /**
     * The first argument is the id and the second is the type, which is the reverse of the field
     * declaration order.
     */
    public HandlerThreadFactory(int i, int i2) {
        this.type = i2;
        this.id = i;
    }

    @Override
    public final Object get() {
        switch (this.type) {
            case 0:
                return new HandlerThread(StringFormatter.concat(this.id, "ExoPlayer:MediaCodecAsyncAdapter:"));
            // Every type other than 0 gets the queueing-thread name.
            default:
                return new HandlerThread(StringFormatter.concat(this.id, "ExoPlayer:MediaCodecQueueingThread:"));
        }
    }
}
