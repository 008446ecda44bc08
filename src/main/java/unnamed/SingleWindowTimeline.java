/*
 * Placeholder ExoPlayer timeline for one media item, with exactly one window and one period. Both
 * are flagged as placeholders and have no ads, and the period uses the shared placeholder uid.
 */
package unnamed;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;

public final class SingleWindowTimeline extends Timeline {

    public final MediaItem mediaItem;

    public SingleWindowTimeline(MediaItem mediaItem) {
        this.mediaItem = mediaItem;
    }

    @Override
    public final int getIndexOfPeriod(Object uid) {
        // Compared by identity: only the exact Placeholder.UID object maps to index 0, and
        // anything else gives -1.
        return uid == Placeholder.UID ? 0 : -1;
    }

    @Override
    public final Timeline.Period getPeriod(int periodIndex, Timeline.Period period, boolean setIds) {
        // The index is ignored because there is a single period. Ids are filled only when setIds
        // is true, and the period sits in window 0 at offset 0 with no ads.
        period.set(
                setIds ? 0 : null, setIds ? Placeholder.UID : null, 0, -9223372036854775807L, 0, AdPlaybackState.NONE, true);
        return period;
    }

    @Override
    public final int getPeriodCount() {
        return 1;
    }

    @Override
    public final Object getUidOfPeriod(int periodIndex) {
        return Placeholder.UID;
    }

    @Override
    public final Timeline.Window getWindow(int windowIndex, Timeline.Window window, long defaultPositionMs) {
        // The window is not seekable, is dynamic, has no live configuration and has default
        // position 0, and it spans only period 0.
        window.set(
                Timeline.Window.SINGLE_WINDOW_UID,
                mediaItem,
                null,
                -9223372036854775807L,
                -9223372036854775807L,
                -9223372036854775807L,
                false,
                true,
                null,
                0,
                -9223372036854775807L,
                0,
                0,
                0L);
        window.isPlaceholder = true;
        return window;
    }

    @Override
    public final int getWindowCount() {
        return 1;
    }
}
