/*
 * Serves two unrelated roles, chosen by type. Built with a queue count, it runs a single-slot
 * decoder handshake: state 0 means the one input buffer is free, 1 that a caller holds it, 2 that
 * it was queued, and dequeueOutputBuffer turns the queued bytes into a payload on an output buffer
 * and returns to 0. Built with a sheet behavior (types 0 and 2), it instead stores a pending state
 * and posts its runnable onto the sheet's view, using released to avoid posting again.
 */
package unnamed;

import com.google.android.exoplayer2.util.Assertions;
import android.os.Bundle;
import android.os.Parcel;
import android.view.View;

import com.google.android.gms.common.Feature;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.util.ArrayDeque;
import java.util.ArrayList;

public final class OutputBufferQueue implements Seekable {
    /**
     * postUpdate treats type 0 as a bottom sheet and every other type as a side sheet.
     */
    public final int type;

    /**
     * Holds the output deque, the sheet behavior or the source instance, depending on type.
     */
    public Object queue;

    /**
     * Holds the single input buffer, the runnable to post, or a feature array, depending on type.
     */
    public Object buffer;
    public int state;
    /**
     * For buffer types, once true every buffer method fails its state check; for sheet types, it
     * marks a runnable as already posted.
     */
    public boolean released;

    public OutputBufferQueue(int queueCount) {
        super();
        this.type = queueCount;
        switch (queueCount) {
            case 3:
                // no buffers for this type
                break;
            default:
                this.buffer = new InputBuffer(1);
                this.queue = new ArrayDeque();
                // Pools two output buffers; once the deque is empty, dequeueOutputBuffer returns
                // null.
                for (int i = 0; i < 2; ++i)
                    ((ArrayDeque) this.queue).addFirst(new OutputBuffer(this, 1));
                this.state = 0;
        }
    }

    public OutputBufferQueue(OutputBufferQueue outputbufferqueue, Feature[] features, boolean flag, int i) {
        this.type = 4;
        this.queue = outputbufferqueue;
        this.buffer = features;
        // A null feature array forces released to false whatever flag says.
        flag = features != null ? flag : false;
        this.released = flag;
        this.state = i;
    }

    public static OutputBufferQueue createDetached() {
        OutputBufferQueue detached = new OutputBufferQueue(3);
        // Type 3 has no buffers, so marking it released makes buffer calls fail their state check
        // instead of touching a null buffer.
        detached.released = true;
        detached.state = 0;
        return detached;
    }

    @Override
    public void seekTo(long l) {
    }

    @Override
    public Object dequeueOutputBuffer() {
        ArrayDeque arraydeque = (ArrayDeque) this.queue;
        InputBuffer decoderinputbuffer = (InputBuffer) this.buffer;
        Assertions.checkState(!this.released);
        // Nothing is ready until an input has been queued; right after flush, for example, state 0
        // yields null.
        if (this.state != 2 || arraydeque.isEmpty()) {
            return null;
        }
        OutputBuffer decoderoutputbuffer = (OutputBuffer) arraydeque.removeFirst();
        // An input carrying flag 4 produces an output with only that flag and no decoded content.
        if (decoderinputbuffer.hasFlag(4)) {
            decoderoutputbuffer.markFlags(4);
        } else {
            long timeUs = decoderinputbuffer.timeUs;
            // Throws NullPointerException if the input has no data buffer.
            decoderinputbuffer.data.getClass();
            byte[] bytes = decoderinputbuffer.data.array();

            // The input buffer holds a marshalled Bundle with the item list under key "c".
            Parcel parcel = Parcel.obtain();
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            Bundle bundle = parcel.readBundle(Bundle.class.getClassLoader());
            // The bundle has been fully read, so the parcel can go back to the pool.
            parcel.recycle();
            ArrayList arraylist = bundle.getParcelableArrayList("c");
            // Throws NullPointerException when the bundle has no list under key c.
            arraylist.getClass();
            ItemList immutablelist = CoroutineLauncher.decode(Codec.FROM_BUNDLE, arraylist);
            PayloadData payloadData = new PayloadData(timeUs, immutablelist);
            decoderoutputbuffer.setContent(decoderinputbuffer.timeUs, payloadData, 0L);
        }
        // Clearing the input and resetting to state 0 lets dequeueInputBuffer hand out the same
        // buffer again.
        decoderinputbuffer.clear();
        this.state = 0;
        return decoderoutputbuffer;
    }

    @Override
    public Object dequeueInputBuffer() {
        Assertions.checkState(!this.released);
        // Only one input buffer exists, so a second call before queueing returns null.
        if (this.state == 0) {
            this.state = 1;
            return (InputBuffer) this.buffer;
        } else {
            return null;
        }
    }

    @Override
    public void queueInputBuffer(InputBuffer inputBuffer) {
        Assertions.checkState(!this.released);
        // Requires a prior dequeueInputBuffer and the very buffer it returned.
        Assertions.checkState(this.state == 1);
        Assertions.checkArgument(this.buffer == inputBuffer);
        this.state = 2;
    }

    public OutputBufferQueue copy() {
        Checks.check((ExecuteCall) this.buffer != null, "execute parameter required");
        // Builds a type-4 instance pointing back at this one and carrying over its released flag
        // and state.
        return new OutputBufferQueue(this, (Feature[]) this.queue, this.released, this.state);
    }

    @Override
    public void flush() {
        Assertions.checkState(!this.released);
        ((InputBuffer) this.buffer).clear();
        this.state = 0;
    }

    public void postUpdate(int state) {
        switch (this.type) {
            case 0:
                // If the sheet's view reference is missing or cleared, the update is dropped
                // without storing state.
                if (((BottomSheetBehavior) this.queue).W == null || ((BottomSheetBehavior) this.queue).W.get() == null) {
                    return;
                }
                this.state = state;
                // Only the first update posts the runnable; later ones just overwrite state.
                if (!this.released) {
                    ((View) ((BottomSheetBehavior) this.queue).W.get()).postOnAnimation((TaskRunnable3) this.buffer);
                    this.released = true;
                }
                break;
            default:
                if (((SideSheetBehavior) this.queue).p == null || ((SideSheetBehavior) this.queue).p.get() == null) {
                    return;
                }
                this.state = state;
                if (!this.released) {
                    ((View) ((SideSheetBehavior) this.queue).p.get()).postOnAnimation((TaskRunnable2) this.buffer);
                    this.released = true;
                }
                break;
        }
    }

    @Override
    public void release() {
        // After this, every buffer method fails its state check.
        this.released = true;
    }

    public OutputBufferQueue(SideSheetBehavior sideSheetBehavior) {
        super();
        this.type = 2;
        this.queue = sideSheetBehavior;
        // The runnable is built around this instance and posted onto the side sheet's view by
        // postUpdate.
        this.buffer = new TaskRunnable2(this, 1);
    }

    public OutputBufferQueue(BottomSheetBehavior bottomSheetBehavior) {
        super();
        this.type = 0;
        this.queue = bottomSheetBehavior;
        // The runnable is built around this instance and posted onto the bottom sheet's view by
        // postUpdate.
        this.buffer = new TaskRunnable3(this, 2);
    }
}
