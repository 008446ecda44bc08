/*
 * Wraps a child StreamChain and reports a MaskedTimeline in its place, so periods can be created
 * before the child publishes a timeline. Until then, the timeline is either the child's initial
 * one or a single-window placeholder, and a requested period is held as pendingPeriod. The first
 * non-empty timeline resolves the pending position, records the real window and period uids, and
 * creates the wrapped period. After that, period ids are mapped between the placeholder and real
 * uids.
 */
package unnamed;

import android.util.Pair;

public final class MaskedMediaSource extends ForwardingSource {
    /**
     * When true, preparing the child waits until the first createPeriod call instead of happening
     * in prepareSource.
     */
    public final boolean isPlaceholderAllowed;
    public final TimelinePeriod period;
    public MaskedPeriod pendingPeriod;
    public boolean sourcePrepared;
    public boolean sourceRequested;
    public MaskedTimeline timeline;
    public final TimelineWindow window;
    /**
     * Once true, later timelines keep the uids already stored in the current MaskedTimeline
     * instead of recording new ones.
     */
    public boolean hasRealTimeline;

    public MaskedMediaSource(StreamChain mediaSource, boolean allowPlaceholder) {
        super(mediaSource);
        this.isPlaceholderAllowed = allowPlaceholder && mediaSource.allowsPlaceholder();
        this.window = new TimelineWindow();
        this.period = new TimelinePeriod();
        MediaTimeline initialTimeline = mediaSource.getInitialTimeline();
        if (initialTimeline != null) {
            this.timeline = new MaskedTimeline(initialTimeline, null, null);
            this.hasRealTimeline = true;
            return;
        }
        ChainRequest request = mediaSource.getChainRequest();
        this.timeline = new MaskedTimeline(new SingleWindowTimeline(request), TimelineWindow.SINGLE_WINDOW_UID, MaskedTimeline.PLACEHOLDER_PERIOD_UID);
    }

    /**
     * Requires pendingPeriod to be set. A position at or past a known duration is pulled just
     * inside it: duration 5_000_000 and time 6_000_000 give 4_999_999, and duration 0 gives 0.
     */
    public final void adjustPendingPosition(long timeUs) {
        MaskedPeriod mediaPeriod = this.pendingPeriod;
        int periodIndex = this.timeline.getIndexOfPeriod(mediaPeriod.id.periodUid);
        if (periodIndex == -1) {
            return;
        }
        this.timeline.getPeriod(periodIndex, this.period, false);
        long durationUs = this.period.durationUs;
        // -9223372036854775807L stands for an unknown duration
        mediaPeriod.preparePositionOverrideUs = (durationUs != -9223372036854775807L && timeUs >= durationUs) ? Math.max(0L, durationUs - 1) : timeUs;
    }

    @Override
    public final PeriodId getAdjustedMediaPeriodId(PeriodId periodId) {
        Object uid = periodId.periodUid;
        Object realUid = this.timeline.periodUid;
        if (realUid != null && realUid.equals(uid)) {
            uid = MaskedTimeline.PLACEHOLDER_PERIOD_UID;
        }
        return periodId.withPeriodUid(uid);
    }

    @Override
    public final void onTimelineChanged(MediaTimeline timeline) {
        PeriodId periodId;

        // After preparation only the content changes; the pending position is re-clamped against
        // the new durations, but no period is created.
        if (this.sourcePrepared) {
            MaskedTimeline old = this.timeline;
            this.timeline = new MaskedTimeline(timeline, old.windowUid, old.periodUid);

            MaskedPeriod pending = this.pendingPeriod;

            if (pending != null) {
                adjustPendingPosition(pending.preparePositionOverrideUs);
            }
            periodId = null;
        } else if (timeline.isEmpty()) {
            if (this.hasRealTimeline) {
                MaskedTimeline old = this.timeline;
                this.timeline = new MaskedTimeline(timeline, old.windowUid, old.periodUid);
            } else {
                this.timeline = new MaskedTimeline(timeline, TimelineWindow.SINGLE_WINDOW_UID, MaskedTimeline.PLACEHOLDER_PERIOD_UID);
            }
            periodId = null;
        } else {
            // this.window is reused as scratch below, so its default position and uid are copied
            // first.
            timeline.getWindow(0, this.window);
            long defaultPositionUs = this.window.defaultPositionUs;
            Object windowUid = this.window.uid;
            MaskedPeriod pending = this.pendingPeriod;
            long positionUs;

            if (pending != null) {
                long preparePositionUs = pending.preparePositionUs;
                this.timeline.getPeriodByUid(pending.id.periodUid, this.period);
                positionUs = this.period.positionInWindowUs + preparePositionUs;
                this.timeline.getWindow(0, this.window, 0L);
                // If the pending period was asked for the placeholder's default position, the new
                // window's default is used instead.
                if (positionUs == this.window.defaultPositionUs) {
                    positionUs = defaultPositionUs;
                }
            } else {
                positionUs = defaultPositionUs;
            }

            Pair pair = timeline.getPeriodPosition(this.window, this.period, 0, positionUs);
            Object periodUid = pair.first;
            long periodPositionUs = (Long) pair.second;
            if (this.hasRealTimeline) {
                MaskedTimeline old = this.timeline;
                this.timeline = new MaskedTimeline(timeline, old.windowUid, old.periodUid);
            } else {
                // The first real timeline records its window and period uids, which later updates
                // and the uid mapping keep.
                this.timeline = new MaskedTimeline(timeline, windowUid, periodUid);
            }
            MaskedPeriod pendingAfterUpdate = this.pendingPeriod;
            if (pendingAfterUpdate != null) {
                adjustPendingPosition(periodPositionUs);
                PeriodId pendingId = pendingAfterUpdate.id;
                Object uid = pendingId.periodUid;
                // A pending id built on the placeholder uid is rewritten to the real uid before
                // the wrapped period is created.
                if (this.timeline.periodUid != null && uid.equals(MaskedTimeline.PLACEHOLDER_PERIOD_UID)) {
                    uid = this.timeline.periodUid;
                }
                periodId = pendingId.withPeriodUid(uid);
            } else {
                periodId = null;
            }
        }

        this.hasRealTimeline = true;
        this.sourcePrepared = true;

        // Source info is refreshed before the pending period creates its wrapped period.
        refreshSourceInfo(this.timeline);

        if (periodId != null) {
            MaskedPeriod pending = this.pendingPeriod;
            pending.getClass();
            pending.createPeriod(periodId);
        }
    }

    @Override
    public final void prepareSource() {
        // With placeholders allowed, child preparation is deferred to createPeriod;
        // sourceRequested keeps it from starting twice.
        if (!this.isPlaceholderAllowed) {
            this.sourceRequested = true;
            prepareChildSource(null, this.mediaSource);
        }
    }

    @Override
    public final void maybeThrowSourceInfoRefreshError() {
    }

    @Override
    public final MaskedPeriod createPeriod(PeriodId periodId, TrackContext trackContext, long positionUs) {
        MaskedPeriod mediaPeriod = new MaskedPeriod(periodId, trackContext, positionUs);
        StateChecks.checkState(mediaPeriod.mediaSource == null);
        StreamChain mediaSource = this.mediaSource;
        mediaPeriod.mediaSource = mediaSource;

        if (this.sourcePrepared) {
            Object uid = periodId.periodUid;

            Object realUid = this.timeline.periodUid;

            if (realUid != null && uid.equals(MaskedTimeline.PLACEHOLDER_PERIOD_UID)) {
                uid = realUid;
            }
            mediaPeriod.createPeriod(periodId.withPeriodUid(uid));
        } else {
            // Before preparation, the new period becomes the pending one and replaces any earlier
            // pending period.
            this.pendingPeriod = mediaPeriod;
            if (!this.sourceRequested) {
                this.sourceRequested = true;

                prepareChildSource(null, mediaSource);
            }
        }
        return mediaPeriod;
    }

    @Override
    public final void releasePeriod(SourcePeriod mediaPeriod) {
        MaskedPeriod maskedPeriod = (MaskedPeriod) mediaPeriod;
        // A wrapped period, when present, is released on the child source; clearing pendingPeriod
        // stops onTimelineChanged from using a released period.
        if (maskedPeriod.wrappedPeriod != null) {
            StreamChain streamChain = maskedPeriod.mediaSource;
            streamChain.getClass();
            streamChain.releasePeriod(maskedPeriod.wrappedPeriod);
        }
        if (mediaPeriod == this.pendingPeriod) {
            this.pendingPeriod = null;
        }
    }

    @Override
    public final void resetState() {
        // Clears only the preparation flags; the timeline and hasRealTimeline survive for the next
        // preparation.
        this.sourcePrepared = false;
        this.sourceRequested = false;
        super.resetState();
    }
}
