package unnamed;

/**
 * Passes every query to wrapped. Counts and index navigation are final, so they always match
 * wrapped; subclasses may override only the period lookups and getWindow.
 */
public abstract class ForwardingTimeline
        extends PlaybackTimeline {
    public final PlaybackTimeline wrapped;

    @Override
    public final int getWindowCount() {
        return this.wrapped.getWindowCount();
    }

    @Override
    public final int getNextWindowIndex(int index, int mode, boolean enabled) {
        return this.wrapped.getNextWindowIndex(index, mode, enabled);
    }

    @Override
    public Object getUidOfPeriod(int index) {
        return this.wrapped.getUidOfPeriod(index);
    }

    @Override
    public final int getFirstIndex(boolean enabled) {
        return this.wrapped.getFirstIndex(enabled);
    }

    @Override
    public final int getPreviousWindowIndex(int index, int mode, boolean enabled) {
        return this.wrapped.getPreviousWindowIndex(index, mode, enabled);
    }

    @Override
    public TimelinePeriod getPeriod(int index, TimelinePeriod timelinePeriod, boolean enabled) {
        return this.wrapped.getPeriod(index, timelinePeriod, enabled);
    }

    @Override
    public int getIndexOfPeriod(Object object) {
        return this.wrapped.getIndexOfPeriod(object);
    }

    @Override
    public final int getLastIndex(boolean enabled) {
        return this.wrapped.getLastIndex(enabled);
    }

    @Override
    public final int getPeriodCount() {
        return this.wrapped.getPeriodCount();
    }

    @Override
    public TimelineWindow getWindow(int index, TimelineWindow timelineWindow, long position) {
        return this.wrapped.getWindow(index, timelineWindow, position);
    }

    public ForwardingTimeline(PlaybackTimeline timeline) {
        this.wrapped = timeline;
    }
}
