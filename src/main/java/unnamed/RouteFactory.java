/*
 * Creates an ArrayBackedImmutableList from a track index, TrackGroup and format supports.
 */
package unnamed;

import com.google.android.exoplayer2.source.TrackGroup;

public interface RouteFactory {
    ArrayBackedImmutableList create(int trackIndex, TrackGroup key, int[] formatSupports);
}
