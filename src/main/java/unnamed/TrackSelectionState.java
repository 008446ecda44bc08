/*
 * Immutable snapshot of one track group's per-track support values and selection flags, plus
 * whether adaptive switching applies; equality and hashing cover all of these.
 */
package unnamed;

import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.util.Assertions;
import java.util.Arrays;

public final class TrackSelectionState implements BundleDecodable {
    public static final String getValue;
    public static final String invoke;
    public static final String release;
    public static final String toString;
    public final boolean adaptive;
    public final TrackGroup trackGroup;
    public final int trackCount;
    public final int[] trackSupport;
    public final boolean[] trackSelected;

    static {
        int sdkInt = Util.SDK_INT;
        // Base-36 conversion of 0, 1, 3 and 4 gives the keys "0", "1", "3" and "4".
        getValue = Integer.toString(0, 36);
        invoke = Integer.toString(1, 36);
        toString = Integer.toString(3, 36);
        release = Integer.toString(4, 36);
    }

    public TrackSelectionState(TrackGroup group, boolean adaptiveSupported, int[] support, boolean[] selected) {
        this.trackCount = group.length;
        // Both arrays must hold exactly one entry per track in the group, otherwise checkArgument
        // throws IllegalArgumentException.
        Assertions.checkArgument(trackCount == support.length && trackCount == selected.length);
        this.trackGroup = group;
        // Adaptive needs at least two tracks, so a single-track group is never adaptive even when
        // adaptiveSupported is true.
        this.adaptive = adaptiveSupported && trackCount > 1;
        // Cloning keeps later changes to the caller's arrays out of this state.
        this.trackSupport = (int[]) support.clone();
        this.trackSelected = (boolean[]) selected.clone();
    }

    public final boolean isTrackSupported(int index) {
        // True only when the stored value is exactly 4; index must lie between 0 and trackCount -
        // 1.
        return this.trackSupport[index] == 4;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || TrackSelectionState.class != obj.getClass()) {
            return false;
        }
        TrackSelectionState trackSelectionState = (TrackSelectionState) obj;
        return this.adaptive == trackSelectionState.adaptive && this.trackGroup.equals(trackSelectionState.trackGroup) && Arrays.equals(this.trackSupport, trackSelectionState.trackSupport) && Arrays.equals(this.trackSelected, trackSelectionState.trackSelected);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.trackSelected) + ((Arrays.hashCode(this.trackSupport) + (((this.trackGroup.hashCode() * 31) + (this.adaptive ? 1 : 0)) * 31)) * 31);
    }
}
