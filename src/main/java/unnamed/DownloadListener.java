package unnamed;

/**
 * Callbacks for one download task, identified by both taskId and PeriodId.
 */
public interface DownloadListener {

  void onCompleted(int taskId, PeriodId id);

  void onError(int taskId, PeriodId id, Exception exception);

  void onPaused(int taskId, PeriodId id);

  void onProgress(int taskId, PeriodId id, int progress);

  void onStarted(int taskId, PeriodId id);
}
