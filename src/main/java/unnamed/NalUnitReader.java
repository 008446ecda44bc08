/*
 * Sets up the state for a reader that writes to a SampleOutput. The state is two int-keyed
 * SparseArrays, SliceHeader objects for the current and previous slice, and a 128-byte buffer that
 * bitReader wraps starting at offset 0 with length 0. Counters, timestamps and flags start at
 * their Java defaults; the constructor itself resets only sliceSeen and prefixSeen and two flags
 * on previousSlice.
 */
package unnamed;

import android.util.SparseArray;

public final class NalUnitReader{
    public final SampleOutput output;
    public final boolean expectIdr;
    public final boolean expectSps;
    public final SparseArray spsList;
    public final SparseArray ppsList;
    public final NalUnitBitArray bitReader;
    public long frameCount;
    public boolean hasOutputFormat;
    public boolean sliceSeen;
    public boolean prefixSeen;
    public byte[] buffer;
    public int nalUnitStart;
    public SliceHeader currentSlice;
    public SliceHeader previousSlice;
    public long totalBytes;
    public int sampleState;
    public long pendingTimestamp;
    public long lastTimestamp;

    public NalUnitReader(SampleOutput output, boolean expectIdr, boolean expectSps) {
        this.output = output;
        this.expectIdr = expectIdr;
        this.expectSps = expectSps;
        this.spsList = new SparseArray();
        this.ppsList = new SparseArray();
        this.currentSlice = new SliceHeader();
        this.previousSlice = new SliceHeader();
        // Starts with a capacity of 128 bytes.
        this.buffer = new byte[128];
        // The bit reader is handed this same buffer, with a start and a length of 0, so it has
        // nothing to read yet.
        this.bitReader = new NalUnitBitArray(this.buffer, 0, 0);
        this.sliceSeen = false;
        this.prefixSeen = false;
        // Only previousSlice has hasSliceType and isComplete reset here; currentSlice keeps the
        // values a new SliceHeader starts with.
        SliceHeader previous = this.previousSlice;
        previous.hasSliceType = false;
        previous.isComplete = false;

    }
}
