/*
 * Snapshot of a media player's state, built through createInitial and the with methods, each of
 * which returns a new object instead of changing this one. Most fields are final, and the volatile
 * ones hold positions and times. getCurrentPositionUs estimates the present position from the last
 * recorded anchor, extrapolating by elapsed real time and playback speed while isPlaying holds.
 * copyWithEstimatedPosition stores that estimate as a new anchor.
 */
package unnamed;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaSource.MediaPeriodId;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectorResult;
import com.google.android.exoplayer2.util.Util;
import android.os.SystemClock;

import java.util.List;

public final class PlaybackState {
    public final Timeline timeline;
    public final MediaPeriodId periodId;
    public final long bufferedPositionUs;
    public final long durationUs;
    public final int playbackState;
    public final ExoPlaybackException playbackError;
    public final boolean isLoading;
    public final TrackGroupArray trackGroups;
    public final TrackSelectorResult trackSelectorResult;
    public final List loadingPeriods;
    public final MediaPeriodId loadingPeriodId;
    public final boolean playWhenReady;
    public final int playbackSuppressionReason;
    public final PlaybackParameters playbackParameters;
    /**
     * positionUs and updateTimeMs are volatile too, but getCurrentPositionUs does not read them.
     */
    public volatile long positionUs;
    public volatile long updateTimeMs;
    /**
     * Together with positionUsAtUpdate this forms the anchor that getCurrentPositionUs reads. By
     * that code, this field holds the position in microseconds, and positionUsAtUpdate holds the
     * SystemClock.elapsedRealtime milliseconds at which it was recorded.
     */
    public volatile long bufferedPositionUsAtUpdate;
    public volatile long positionUsAtUpdate;
    public final boolean isSleeping;
    /**
     * Its period uid is a fresh Object, equal only to itself, so no period from another timeline
     * matches this id.
     */
    public static final MediaPeriodId INITIAL = new MediaPeriodId(new Object());

    public PlaybackState(Timeline timeline, MediaPeriodId periodId, long bufferedPositionUs, long durationUs, int playbackState, ExoPlaybackException playbackError, boolean isLoading, TrackGroupArray trackGroups, TrackSelectorResult trackSelectorResult, List loadingPeriods, MediaPeriodId loadingPeriodId, boolean playWhenReady, int playbackSuppressionReason, PlaybackParameters playbackParameters, long positionUs, long updateTimeMs, long bufferedPositionUsAtUpdate, long positionUsAtUpdate, boolean isSleeping) {
        this.timeline = timeline;
        this.periodId = periodId;
        this.bufferedPositionUs = bufferedPositionUs;
        this.durationUs = durationUs;
        this.playbackState = playbackState;
        this.playbackError = playbackError;
        this.isLoading = isLoading;
        this.trackGroups = trackGroups;
        this.trackSelectorResult = trackSelectorResult;
        this.loadingPeriods = loadingPeriods;
        this.loadingPeriodId = loadingPeriodId;
        this.playWhenReady = playWhenReady;
        this.playbackSuppressionReason = playbackSuppressionReason;
        this.playbackParameters = playbackParameters;
        this.positionUs = positionUs;
        this.updateTimeMs = updateTimeMs;
        this.bufferedPositionUsAtUpdate = bufferedPositionUsAtUpdate;
        this.positionUsAtUpdate = positionUsAtUpdate;
        this.isSleeping = isSleeping;
    }

    /**
     * Builds an empty timeline and track groups, uses the INITIAL id as both current and loading
     * period, and sets an empty loading list, state 1, not playing, and all four volatile
     * positions and times to 0.
     */
    public static PlaybackState createInitial(TrackSelectorResult trackSelectorResult) {
        Timeline timeline = Timeline.EMPTY;
        MediaPeriodId periodId = INITIAL;
        TrackGroupArray trackGroups = TrackGroupArray.EMPTY;
        ListItr listItr = DefaultFormatKey.EMPTY_ITR;
        ArrayBackedImmutableList of = ArrayBackedImmutableList.EMPTY;
        return new PlaybackState(timeline, periodId, -9223372036854775807L, 0L, 1, null, false, trackGroups, trackSelectorResult, of, periodId, false, 0, PlaybackParameters.DEFAULT, 0L, 0L, 0L, 0L, false);
    }

    /**
     * Moves the anchor to now. While playing at speed 1, an anchor of 1000 ms read 300 ms later
     * becomes 1300 ms stamped with the current time. When not playing, the position is kept and
     * only the stamp changes.
     */
    public final PlaybackState copyWithEstimatedPosition() {
        return new PlaybackState(this.timeline, this.periodId, this.bufferedPositionUs, this.durationUs, this.playbackState, this.playbackError, this.isLoading, this.trackGroups, this.trackSelectorResult, this.loadingPeriods, this.loadingPeriodId, this.playWhenReady, this.playbackSuppressionReason, this.playbackParameters, this.positionUs, this.updateTimeMs, getCurrentPositionUs(), SystemClock.elapsedRealtime(), this.isSleeping);
    }

    public final PlaybackState withPeriodId(MediaPeriodId periodId) {
        return new PlaybackState(this.timeline, this.periodId, this.bufferedPositionUs, this.durationUs, this.playbackState, this.playbackError, this.isLoading, this.trackGroups, this.trackSelectorResult, this.loadingPeriods, periodId, this.playWhenReady, this.playbackSuppressionReason, this.playbackParameters, this.positionUs, this.updateTimeMs, this.bufferedPositionUsAtUpdate, this.positionUsAtUpdate, this.isSleeping);
    }

    /**
     * Replaces the period, tracks and loading periods, stores the positionUs argument as the
     * anchor position, and stamps the anchor with the current elapsed time.
     */
    public final PlaybackState withNewPosition(MediaPeriodId periodId, long positionUs, long updateTimeMs, long bufferedPositionUsAtUpdate, long positionUsAtUpdate, TrackGroupArray trackGroups, TrackSelectorResult trackSelectorResult, List loadingPeriods) {
        return new PlaybackState(this.timeline, periodId, updateTimeMs, bufferedPositionUsAtUpdate, this.playbackState, this.playbackError, this.isLoading, trackGroups, trackSelectorResult, loadingPeriods, this.loadingPeriodId, this.playWhenReady, this.playbackSuppressionReason, this.playbackParameters, this.positionUs, positionUsAtUpdate, positionUs, SystemClock.elapsedRealtime(), this.isSleeping);
    }

    /**
     * The arguments come as (reason, flag), the reverse of their order in the constructor.
     */
    public final PlaybackState withPlayWhenReady(int playbackSuppressionReason, boolean playWhenReady) {
        return new PlaybackState(this.timeline, this.periodId, this.bufferedPositionUs, this.durationUs, this.playbackState, this.playbackError, this.isLoading, this.trackGroups, this.trackSelectorResult, this.loadingPeriods, this.loadingPeriodId, playWhenReady, playbackSuppressionReason, this.playbackParameters, this.positionUs, this.updateTimeMs, this.bufferedPositionUsAtUpdate, this.positionUsAtUpdate, this.isSleeping);
    }

    /**
     * Like the other single-field copies, it replaces one value and copies everything else,
     * including the volatile anchor as read at this moment.
     */
    public final PlaybackState withPlaybackError(ExoPlaybackException playbackError) {
        return new PlaybackState(this.timeline, this.periodId, this.bufferedPositionUs, this.durationUs, this.playbackState, playbackError, this.isLoading, this.trackGroups, this.trackSelectorResult, this.loadingPeriods, this.loadingPeriodId, this.playWhenReady, this.playbackSuppressionReason, this.playbackParameters, this.positionUs, this.updateTimeMs, this.bufferedPositionUsAtUpdate, this.positionUsAtUpdate, this.isSleeping);
    }

    public final PlaybackState withPlaybackParameters(PlaybackParameters playbackParameters) {
        return new PlaybackState(this.timeline, this.periodId, this.bufferedPositionUs, this.durationUs, this.playbackState, this.playbackError, this.isLoading, this.trackGroups, this.trackSelectorResult, this.loadingPeriods, this.loadingPeriodId, this.playWhenReady, this.playbackSuppressionReason, playbackParameters, this.positionUs, this.updateTimeMs, this.bufferedPositionUsAtUpdate, this.positionUsAtUpdate, this.isSleeping);
    }

    public final PlaybackState withPlaybackState(int playbackState) {
        return new PlaybackState(this.timeline, this.periodId, this.bufferedPositionUs, this.durationUs, playbackState, this.playbackError, this.isLoading, this.trackGroups, this.trackSelectorResult, this.loadingPeriods, this.loadingPeriodId, this.playWhenReady, this.playbackSuppressionReason, this.playbackParameters, this.positionUs, this.updateTimeMs, this.bufferedPositionUsAtUpdate, this.positionUsAtUpdate, this.isSleeping);
    }

    public final PlaybackState withTimeline(Timeline timeline) {
        return new PlaybackState(timeline, this.periodId, this.bufferedPositionUs, this.durationUs, this.playbackState, this.playbackError, this.isLoading, this.trackGroups, this.trackSelectorResult, this.loadingPeriods, this.loadingPeriodId, this.playWhenReady, this.playbackSuppressionReason, this.playbackParameters, this.positionUs, this.updateTimeMs, this.bufferedPositionUsAtUpdate, this.positionUsAtUpdate, this.isSleeping);
    }

    public final long getCurrentPositionUs() {
        // Whenever isPlaying is false, the anchor position is returned unchanged, with no
        // extrapolation.
        if (!this.isPlaying()) {
            return this.bufferedPositionUsAtUpdate;
        }
        long positionUsAtUpdateLocal;
        long bufferedPositionUsLocal;
        // re-read until both volatile fields belong to the same update
        do {
            positionUsAtUpdateLocal = this.positionUsAtUpdate;
            bufferedPositionUsLocal = this.bufferedPositionUsAtUpdate;
        } while (positionUsAtUpdateLocal != this.positionUsAtUpdate);
        // elapsedDelta is in milliseconds, so the position is converted to milliseconds, advanced
        // by elapsed time times speed, and converted back. For example, an anchor of 2,000,000 µs
        // read 500 ms later at speed 1.5 gives 2000 + 750 = 2750 ms, returned as 2,750,000 µs.
        long elapsedDelta = SystemClock.elapsedRealtime() - positionUsAtUpdateLocal;
        // Both the conversion and the cast drop fractions, so an anchor of 2,000,400 µs is treated
        // as 2000 ms.
        return Util.msToUs(Util.usToMs(bufferedPositionUsLocal) + (long) (elapsedDelta * this.playbackParameters.speed));
    }

    public final boolean isPlaying() {
        // Only state 3 counts, and only with playWhenReady set and suppression reason 0. If any
        // one of these fails, extrapolation stops.
        if (this.playbackState == 3 && this.playWhenReady && this.playbackSuppressionReason == 0) {
            return true;
        }
        return false;
    }
}
