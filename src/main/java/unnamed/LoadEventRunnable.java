/*
 * Replays a load-error event later: the constructor captures the load info, media data,
 * IOException and cancel flag, and run() passes them to an onLoadError call. type sets how o1 and
 * o2 are read. Type 0 treats them as a PeriodTarget and a LoadEventListener. Any other type treats
 * o1 as a LogChannel whose owner is a ListenerWrapper and o2 as a Pair of an Integer index and a
 * PeriodId.
 */
package unnamed;

import android.util.Pair;

import java.io.IOException;

public final class LoadEventRunnable implements Runnable {

    public final int type;
    public final Object o1, o2;
    public final LoaderStats loadEventInfo;
    public final LoadDataInfo mediaLoadData;
    public final IOException error;
    public final boolean wasCanceled;

    public LoadEventRunnable(Object o1, Object o2, LoaderStats loadEventInfo,
                             LoadDataInfo mediaLoadData, IOException error, boolean wasCanceled, int type) {
        this.type = type;
        this.o1 = o1;
        this.o2 = o2;
        this.loadEventInfo = loadEventInfo;
        this.mediaLoadData = mediaLoadData;
        this.error = error;
        this.wasCanceled = wasCanceled;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0: ((LoadEventListener) o2).onLoadError(((PeriodTarget) o1).index, (PeriodId) ((PeriodTarget) o1).periodId, loadEventInfo, mediaLoadData, error, wasCanceled);break;
            default: ((ListenerWrapper) ((LogChannel) o1).owner).listener.onLoadError((Integer) ((Pair) o2).first, (PeriodId) ((Pair) o2).second, loadEventInfo, mediaLoadData, error, wasCanceled);
        }
    }

}
