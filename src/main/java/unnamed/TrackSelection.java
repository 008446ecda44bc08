/*
 * Contract for choosing among the formats of a track group during playback. Implementations must
 * supply selection queries, exclusion, enable/disable, speed and queue evaluation. Start, stop and
 * play-state hooks do nothing by default, and load cancelling is off by default.
 */
package unnamed;

import com.google.android.exoplayer2.source.chunk.MediaChunkIterator;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroup;
import java.util.List;

public interface TrackSelection {
	boolean excludeTrack(int i, long j);

	int getSelectionReason();

	Object getSelectionData();

	int getSelectedIndex();

	Format getSelectedFormat();

	int getPlayedIndex();

	int getIndexInTrackGroup(int i);

	TrackGroup getSelectedGroup();

	Format getFormat(int i);

	int indexOf(Format audioFormat);

	int length();

	int getPriority(int i);

	boolean isExcluded(int i, long j);

	default void onStart() {
	}

	void enable();

	void disable();

	void updateSelection(long j, long j2, long j3, List list, MediaChunkIterator[] cursors);

	default void onPlayingChanged(boolean z) {
	}

	/**
	 * By default no in-progress chunk load is ever cancelled.
	 */
	default boolean shouldCancelLoad(long j, BaseChunk baseChunk, List list) {
		return false;
	}

	void setSpeed(float f);

	default void onStop() {
	}

	int evaluateQueueSize(long j, List list);
}
