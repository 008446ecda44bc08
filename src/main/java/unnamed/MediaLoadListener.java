/*
 * Listener for media stream and load events, each tagged with a track type and the MediaPeriodId
 * it belongs to. Stream callbacks carry only MediaLoadData; load callbacks also carry
 * LoadEventInfo, and onLoadError adds the IOException and whether the load was canceled.
 */
package unnamed;

import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource.MediaPeriodId;
import java.io.IOException;

public interface MediaLoadListener {
    void onStreamStarted(int trackType, MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData);

    void onStreamEnded(int trackType, MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData);

    void onLoadStarted(int trackType, MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData);

    void onLoadCompleted(int trackType, MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData);

    void onLoadCanceled(int trackType, MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData);

    void onLoadError(int trackType, MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled);
}
