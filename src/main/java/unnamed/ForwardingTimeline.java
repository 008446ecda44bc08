/*
 * Base Timeline that answers every window and period query by calling the same method on a wrapped
 * Timeline with the same arguments. The count and window-navigation methods are final, while
 * getWindow, getPeriod, getIndexOfPeriod and getUidOfPeriod can be overridden, so a subclass can
 * change individual windows or periods but never the window or period counts.
 */
package unnamed;

import com.google.android.exoplayer2.Timeline;

public abstract class ForwardingTimeline
        extends Timeline {
    public final Timeline wrapped;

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
    public final int getFirstWindowIndex(boolean enabled) {
        return this.wrapped.getFirstWindowIndex(enabled);
    }

    @Override
    public final int getPreviousWindowIndex(int index, int mode, boolean enabled) {
        return this.wrapped.getPreviousWindowIndex(index, mode, enabled);
    }

    @Override
    public Timeline.Period getPeriod(int index, Timeline.Period timelinePeriod, boolean enabled) {
        return this.wrapped.getPeriod(index, timelinePeriod, enabled);
    }

    @Override
    public int getIndexOfPeriod(Object object) {
        return this.wrapped.getIndexOfPeriod(object);
    }

    @Override
    public final int getLastWindowIndex(boolean enabled) {
        return this.wrapped.getLastWindowIndex(enabled);
    }

    @Override
    public final int getPeriodCount() {
        return this.wrapped.getPeriodCount();
    }

    /**
     * position is passed through untouched, so any position projection is left to the wrapped
     * timeline.
     */
    @Override
    public Timeline.Window getWindow(int index, Timeline.Window timelineWindow, long position) {
        return this.wrapped.getWindow(index, timelineWindow, position);
    }

    /**
     * The timeline is stored without a null check, so a null one fails on the first query.
     */
    public ForwardingTimeline(Timeline timeline) {
        this.wrapped = timeline;
    }
}
