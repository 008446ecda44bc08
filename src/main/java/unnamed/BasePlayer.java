/*
 * Implements the derived queries and navigation of a Player on top of the abstract Player getters,
 * so a subclass supplies the timeline, current index, position, repeat and shuffle modes and one
 * seekInternal hook. Most queries read the current Timeline and, when it is not empty, fill the
 * shared window object for the current media item index and read one field from it. The skip
 * methods pick a target index from the timeline's neighbour lookup and send every seek through
 * seekInternal.
 */
package unnamed;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.util.Util;

public abstract class BasePlayer implements Player {

    /**
     * Scratch window filled in place by every getWindow call here, so its contents hold only until
     * the next lookup on this player.
     */
    public final Timeline.Window window = new Timeline.Window();

    @Override
    public long getContentPosition() {
        return getCurrentPosition();
    }

    /**
     * Returns the duration of the current window in milliseconds, or -9223372036854775807 if the
     * timeline is empty.
     */
    public final long getCurrentDuration() {
        Timeline timeline = getCurrentTimeline();
        // durationUs is in microseconds, so a window of 5,000,000 us comes back as 5000 ms; the
        // empty case returns the sentinel without conversion.
        return timeline.isEmpty() ? -9223372036854775807L : Util.usToMs(timeline.getWindow(getCurrentMediaItemIndex(), this.window, 0L).durationUs);
    }

    /**
     * Returns the media item of the current window in the timeline. Can be null if the timeline is
     * empty.
     */
    public final MediaItem getCurrentMediaItem() {
        Timeline timeline = getCurrentTimeline();
        if (timeline.isEmpty()) {
            return null;
        }
        return timeline.getWindow(getCurrentMediaItemIndex(), this.window, 0L).mediaItem;
    }

    @Override
    public int getCurrentWindowIndex() {
        return getCurrentMediaItemIndex();
    }

    public final int getPreviousWindowIndex() {
        Timeline timeline = getCurrentTimeline();
        if (timeline.isEmpty()) {
            return -1;
        }
        int currentWindowIndex = getCurrentMediaItemIndex();
        // Mapping repeat mode 1 to 0 stops the neighbour lookup from answering with the current
        // index itself; -1 means no previous item.
        int repeatMode = getRepeatMode();
        // repeat mode 1 is looked up as mode 0
        return timeline.getPreviousWindowIndex(currentWindowIndex, repeatMode == 1 ? 0 : repeatMode, getShuffleModeEnabled());
    }

    public final boolean isCommandAvailable(int command) {
        return getAvailableCommands().contains(command);
    }

    @Override
    public long getBufferedPosition() {
        // The buffered positions equal the playback position, so nothing ahead of the playhead
        // counts as buffered unless a subclass overrides them.
        return getCurrentPosition();
    }

    @Override
    public long getContentBufferedPosition() {
        return getCurrentPosition();
    }

    public final boolean isCurrentWindowLive() {
        Timeline timeline = getCurrentTimeline();
        return (timeline.isEmpty() || !timeline.getWindow(getCurrentMediaItemIndex(), this.window, 0L).isLive()) ? false : true;
    }

    public final boolean isCurrentWindowSeekable() {
        Timeline timeline = getCurrentTimeline();
        return (timeline.isEmpty() || !timeline.getWindow(getCurrentMediaItemIndex(), this.window, 0L).isSeekable) ? false : true;
    }

    public final boolean isReadyAndPlaying() {
        // All three must hold: playback state 3, play-when-ready set and suppression reason 0, so
        // a suppressed or buffering player reports false.
        return getPlaybackState() == 3 && getPlayWhenReady() && getPlaybackSuppressionReason() == 0;
    }

    public final void seekToWindow(int command, long positionMs) {
        // Stays on the current index with resetPosition false, so positionMs alone picks the spot;
        // seekToPreviousWindow passes 0 to restart the item.
        seekInternal(getCurrentMediaItemIndex(), false, positionMs);
    }

    public final void seekToNextWindow() {
        // Does nothing on an empty timeline or while an ad plays.
        if (!getCurrentTimeline().isEmpty() && !isPlayingAd()) {
            Timeline timeline = getCurrentTimeline();
            int nextWindowIndex;
            if (timeline.isEmpty()) {
                nextWindowIndex = -1;
            } else {
                int currentWindowIndex = getCurrentMediaItemIndex();
                int repeatMode = getRepeatMode();
                nextWindowIndex = timeline.getNextWindowIndex(currentWindowIndex, repeatMode == 1 ? 0 : repeatMode, getShuffleModeEnabled());
            }
            if (nextWindowIndex != -1) {
                // the next index is looked up once more before seeking
                Timeline nextTimeline = getCurrentTimeline();
                int targetIndex;
                if (nextTimeline.isEmpty()) {
                    targetIndex = -1;
                } else {
                    int currentWindowIndex = getCurrentMediaItemIndex();
                    int repeatMode = getRepeatMode();
                    targetIndex = nextTimeline.getNextWindowIndex(currentWindowIndex, repeatMode == 1 ? 0 : repeatMode, getShuffleModeEnabled());
                }
                if (targetIndex != -1) {
                    // A lookup that lands back on the current index, such as a one-item list under
                    // repeat mode 2, restarts it through resetPosition.
                    if (targetIndex == getCurrentMediaItemIndex()) {
                        seekInternal(getCurrentMediaItemIndex(), true, -9223372036854775807L);
                        return;
                    }
                    seekInternal(targetIndex, false, -9223372036854775807L);
                    return;
                }
            } else if (isCurrentWindowLive()) {
                // With no next item, a live dynamic window is seeked again at the sentinel
                // position instead of doing nothing.
                Timeline liveTimeline = getCurrentTimeline();
                if (!liveTimeline.isEmpty() && liveTimeline.getWindow(getCurrentMediaItemIndex(), this.window, 0L).isDynamic) {
                    seekInternal(getCurrentMediaItemIndex(), false, -9223372036854775807L);
                }
            }
        }
    }

    public final void seekToPreviousWindow() {
        if (!getCurrentTimeline().isEmpty() && !isPlayingAd()) {
            boolean hasPreviousWindow = getPreviousWindowIndex() != -1;
            // A live window that cannot be seeked can only move to the previous item; with none,
            // the call does nothing.
            if (isCurrentWindowLive() && !isCurrentWindowSeekable()) {
                if (hasPreviousWindow) {
                    seekToPreviousWindowInternal(7);
                }
            } else {
                if (hasPreviousWindow) {
                    // With a limit of 3000 ms, a position of 2500 ms goes to the previous item
                    // while 4000 ms restarts the current one.
                    long currentPosition = getCurrentPosition();
                    // the limit below is the configured max seek-to-previous position
                    long maxSeekToPreviousPosition = getMaxSeekToPreviousPosition();
                    // Within the configured limit the previous item is chosen; past it the
                    // current item restarts at 0.
                    if (currentPosition <= maxSeekToPreviousPosition) {
                        seekToPreviousWindowInternal(7);
                        return;
                    }
                }
                // Reached when there is no previous item or the position is past the limit.
                seekToWindow(7, 0L);
            }
        }
    }

    /**
     * A -1 lookup does nothing, a lookup returning the current index restarts it, and any other
     * index is seeked with the sentinel position.
     */
    public final void seekToPreviousWindowInternal(int command) {
        int previousIndex = getPreviousWindowIndex();
        if (previousIndex == -1) {
            return;
        }
        if (previousIndex == getCurrentMediaItemIndex()) {
            seekInternal(getCurrentMediaItemIndex(), true, -9223372036854775807L);
            return;
        }
        seekInternal(previousIndex, false, -9223372036854775807L);
    }

    @Override
    public long getDuration() {
        return getCurrentDuration();
    }

    /**
     * resetPosition true restarts the item; positionMs is a target in milliseconds or the sentinel
     * this class passes when none is chosen.
     */
    public abstract void seekInternal(int windowIndex, boolean resetPosition, long positionMs);
}
