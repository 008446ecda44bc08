/*
 * An immutable playback snapshot, built either from explicit values or by reading a Parcel field
 * by field. The entries list is wrapped read-only in both cases.
 */
package unnamed;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ResumeState {
    public final long bufferedPosition;
    public final List entries;
    public final boolean muted;
    public final boolean paused;
    public final long position;
    public final boolean repeat;
    public final boolean shuffle;
    public final long duration;
    public final int volume;
    public final int width;
    public final int height;

    public ResumeState(Parcel parcel) {
        this.position = parcel.readLong();
        // A flag byte is true only when it equals 1. Zero or any other value reads as false.
        boolean bl2 = parcel.readByte() == 1;
        this.shuffle = bl2;
        this.repeat = parcel.readByte() == 1;
        this.paused = parcel.readByte() == 1;
        // The read order is the parcel layout: position, three flags, a count followed by that
        // many int and long pairs, buffered position, muted, duration, volume, width, height. A
        // negative count makes the ArrayList constructor throw.
        int n2 = parcel.readInt();
        ArrayList<PositionEntry> arrayList = new ArrayList<PositionEntry>(n2);
        for (int i2 = 0; i2 < n2; ++i2) {
            arrayList.add(new PositionEntry(parcel.readInt(), parcel.readLong()));
        }
        this.entries = Collections.unmodifiableList(arrayList);
        this.bufferedPosition = parcel.readLong();
        bl2 = parcel.readByte() == 1;
        this.muted = bl2;
        this.duration = parcel.readLong();
        this.volume = parcel.readInt();
        this.width = parcel.readInt();
        this.height = parcel.readInt();
    }

    public ResumeState(long l2, boolean bl2, boolean bl3, boolean bl4, ArrayList arrayList, long l3, boolean bl5, long l4, int n2, int n3, int n4) {
        this.position = l2;
        this.shuffle = bl2;
        this.repeat = bl3;
        this.paused = bl4;
        this.entries = Collections.unmodifiableList(arrayList);
        this.bufferedPosition = l3;
        this.muted = bl5;
        this.duration = l4;
        this.volume = n2;
        this.width = n3;
        this.height = n4;
    }
}
