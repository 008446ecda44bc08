package unnamed;

import com.google.android.exoplayer2.source.MediaSource.MediaPeriodId;

/**
 * Callbacks for one download task, identified by both taskId and MediaPeriodId.
 */
public interface DownloadListener {

  void onCompleted(int taskId, MediaPeriodId id);

  void onError(int taskId, MediaPeriodId id, Exception exception);

  void onPaused(int taskId, MediaPeriodId id);

  void onProgress(int taskId, MediaPeriodId id, int progress);

  void onStarted(int taskId, MediaPeriodId id);
}
