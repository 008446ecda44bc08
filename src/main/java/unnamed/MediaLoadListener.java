package unnamed;

import java.io.IOException;

/**
 * Lifecycle callbacks for one period's streams and loads. Each call carries the track type and
 * period id.
 */
public interface MediaLoadListener {
    void onStreamStarted(int trackType, PeriodId mediaPeriodId, LoadData mediaLoadData);

    void onStreamEnded(int trackType, PeriodId mediaPeriodId, LoadData mediaLoadData);

    void onLoadStarted(int trackType, PeriodId mediaPeriodId, LoaderStats loadEventInfo, LoadData mediaLoadData);

    void onLoadCompleted(int trackType, PeriodId mediaPeriodId, LoaderStats loadEventInfo, LoadData mediaLoadData);

    void onLoadCanceled(int trackType, PeriodId mediaPeriodId, LoaderStats loadEventInfo, LoadData mediaLoadData);

    /**
     * Reports the IOException and whether the failed load was also canceled.
     */
    void onLoadError(int trackType, PeriodId mediaPeriodId, LoaderStats loadEventInfo, LoadData mediaLoadData, IOException error, boolean wasCanceled);
}
