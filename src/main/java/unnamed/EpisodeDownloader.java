/*
 * Runs one episode download at a time, with all state in static fields. getFirstDownloading picks
 * the next unfinished episode from the database into currentEpisode and currentPodcast; a download
 * also needs isDownloading true and a live currentCall. With those set, handleFileResponse streams
 * the response into the episode's file from a resume offset. Along the way it calls
 * reportProgress, which persists length and progress, posts throttled progress events and
 * refreshes the notification. The start, download and restore entry points launch coroutines on
 * the App's appScope, and cancelDownloads cancels the live call and resets the stored episodes.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteException;
import android.os.SystemClock;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.http.HttpHandler;
import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.App;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.Podcast;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

import retrofit2.Call;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Ref;
import org.greenrobot.eventbus.EventBus;
import kotlin.Lazy;
import kotlin.LazyKt;
import okhttp3.ResponseBody;

public final class EpisodeDownloader {
    /**
     * 400 * 1024 = 409600 bytes of progress must pass between two progress events from
     * reportProgress.
     */
    private static final long NOTIFICATION_GAP_STEP = 400 * 1024L;
    public static final EpisodeDownloader INSTANCE = new EpisodeDownloader();
    public static final DbUtils dbUtils;
    /**
     * handleFileResponse stops writing when this is false; reportProgress refreshes the
     * notification only while it is true.
     */
    public static boolean isDownloading = false;
    public static Episode currentEpisode = null;
    public static Podcast currentPodcast = null;
    public static Call currentCall = null;
    /**
     * The byte count at which reportProgress last posted an event. Zero forces the next report to
     * post one.
     */
    public static long lastNotifiedLength = 0;
    /**
     * Built on the first getValue in reportProgress, so no notifier exists until a progress report
     * runs during an active download.
     */
    public static final Lazy<DownloadNotifier> notifier;
    public static Context appContext;

    static {
        DbUtils appDbUtils = App.dbUtils;
        dbUtils = MediaUtil2.getDbUtils();
        notifier = LazyKt.lazy(new ProviderFactory(6));
    }

    public EpisodeDownloader() {
    }

    /**
     * downloadedLen is the number of bytes already on disk and becomes the write offset. The
     * result is true only when the written count reaches the expected total, or some bytes arrived
     * with an unknown total, and the call was not cancelled. Every other path, including any
     * exception, returns false. The stream, the file and the body are always closed in finally.
     */
    public final boolean handleFileResponse(long downloadedLen, ResponseBody body) {
        RandomAccessFile raf = null;
        InputStream is = null;
        boolean isComplete = false;
        Logger2.debug("handleFileResponse:00: progress = %d, isRunning = %b, currentRequest.isCanceled() = %b, body == null = %b, fileLength = %d",
                Long.valueOf(downloadedLen), isDownloading,
                (currentCall != null) ? Boolean.valueOf(currentCall.isCanceled()) : null, (body == null),
                currentEpisode != null ? Long.valueOf(currentEpisode.getFileLength()) : null);
        try {
            // Without an active, uncancelled call nothing is written and the method returns false.
            if (isDownloading && (currentCall != null && !currentCall.isCanceled())) {
                Logger2.debug("handleFileResponse:11");
                String saveFilePath = currentEpisode != null ? currentEpisode.getFileSavePath() : null;
                if (saveFilePath == null) {
                    // When no save path is stored, one is built from the episode and its podcast
                    // id and then persisted. Database errors here are only logged, so the download
                    // still goes on with the new path kept in memory.
                    saveFilePath = ToastUtils.buildFileSavePath(currentEpisode,
                            currentEpisode != null ? currentEpisode.getPodcast_id() : null);
                    Logger2.debug("handleFileResponse:file save path is null, and generate it again, save path = %s", saveFilePath);
                    if (currentEpisode != null) {
                        currentEpisode.setFileSavePath(saveFilePath);
                    }
                    try {
                        dbUtils.update(currentEpisode, "fileSavePath");
                    } catch (DbException e) {
                        Logger2.error("error:%s", e);
                    } catch (SQLiteException ea) {
                        Logger2.error("error:%s", ea);
                    }
                }

                if (currentEpisode != null && currentEpisode.getFileSavePath() != null) {
                    long currentLen = downloadedLen;
                    long total = currentEpisode.getFileLength();
                    if (body != null) {
                        Logger2.debug("file save path = %s", currentEpisode.getFileSavePath());
                        File file = new File(currentEpisode.getFileSavePath());
                        if (!file.exists()) {
                            file.createNewFile();
                        }
                        // "rwd" mode writes each content update synchronously to storage, so bytes
                        // already written survive an interrupted download and can be resumed.
                        raf = new RandomAccessFile(file, "rwd");

                        is = new BufferedInputStream(body.byteStream());
                        byte[] buffer = new byte[4096];
                        int len = 0;

                        // OkHttp reports -1 when the length is unknown, and this value serves as
                        // the expected total on a first download.
                        total = body.contentLength();

                        // On a resume the write position moves to the offset. If the file is
                        // exactly that long, the stored file length is the total. Otherwise the
                        // file's own length is used. Example: a first download preallocated
                        // 10000000 bytes and stopped at 3000000, so raf.length() is 10000000, not
                        // 3000000, and total becomes 10000000.
                        if (downloadedLen > 0) {
                            raf.seek(downloadedLen);
                            if (raf.length() == downloadedLen)
                                total = currentEpisode.getFileLength();
                            else
                                total = raf.length();
                        } else { // first time download
                            // A first download records the server length and preallocates the file
                            // to it. An unknown length (-1) skips preallocation, but the -1 is
                            // still stored.
                            currentEpisode.setFileLength(total);
                            if (total >= 0) {
                                raf.setLength(total);
                            }
                            try {
                                dbUtils.update(currentEpisode, "fileLength");
                            } catch (DbException e) {
                                e.printStackTrace();
                            }
                        }
                        // Counting event gaps from the resume offset keeps a resumed download from
                        // posting at once because of bytes from an earlier run.
                        lastNotifiedLength = downloadedLen;
                        long lastProgressTime = SystemClock.elapsedRealtime();
                        Logger2.debug("before write to file: current len = %d, total = %d, file length = %d", Long.valueOf(currentLen), Long.valueOf(total), currentEpisode != null ? currentEpisode.getFileLength() : 0);

                        // The loop ends when isDownloading turns false, the call is cancelled, or
                        // read returns -1 at end of stream. Checking cancellation again right
                        // after the write stops a cancelled call from updating progress.
                        while (isDownloading) {
                            if (currentCall.isCanceled())
                                break;
                            len = is.read(buffer, 0, 4096);
                            if (len <= 0) {
                                break;
                            }

                            raf.write(buffer, 0, len);
                            currentLen += len;

                            if (currentCall.isCanceled())
                                break;

                            if (currentEpisode != null) {
                                currentEpisode.setFileLength(total);
                            }
                            if (currentEpisode != null) {
                                currentEpisode.setProgress(currentLen);
                            }
                            // elapsedRealtime is monotonic, so wall-clock changes cannot stall or
                            // flood the roughly 500 ms progress reports.
                            if (SystemClock.elapsedRealtime() - lastProgressTime >= 500) { // throttle around 500ms
                                reportProgress(total, currentLen);
                                lastProgressTime = SystemClock.elapsedRealtime();
                            }
                        }
                    }

                    Logger2.debug("while complete: current len = %d, total = %d", currentLen, total);
                    // Example: total 10000000 with currentLen 10000000 completes, and an unknown
                    // total (-1) with any bytes written completes. A short stream or a
                    // cancellation instead stores progress 0. When body is null, currentLen is
                    // just downloadedLen, compared with the stored file length.
                    if ((currentLen == total || (currentLen > 0 && total == -1)) && !currentCall.isCanceled()) {
                        // A final report is forced here regardless of the 500 ms throttle, so the
                        // stored progress matches the completed length.
                        reportProgress(total, currentLen); // always report immediately
                        isComplete = true;
                    } else {
                        currentEpisode.setProgress(0);
                        dbUtils.update(currentEpisode, "progress");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger2.error("downloader manager handle file response error = %s", e);
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (raf != null) {
                try {
                    raf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (body != null) {
                body.close();
            }
        }
        return isComplete;
    }

    /**
     * Writes total and currentLen into currentEpisode and persists both columns, logging but
     * ignoring database errors. An event is posted when progress has moved at least 409600 bytes
     * past lastNotifiedLength, or nothing has been notified yet. Example: with lastNotifiedLength
     * at 1000000, a report at 1400000 posts nothing and one at 1409600 posts. The notification
     * refreshes only during an active, uncancelled download.
     */
    public final void reportProgress(long total, long currentLen) {
        if (currentEpisode != null) {
            currentEpisode.setFileLength(total);
            currentEpisode.setProgress(currentLen);
            try {
                dbUtils.update(currentEpisode, "fileLength", "progress");
            } catch (DbException e) {
                Logger2.error("error: " + e);
            }
            if (currentLen - lastNotifiedLength >= NOTIFICATION_GAP_STEP || lastNotifiedLength == 0) {
                lastNotifiedLength = currentLen;
                postDownloadEvent(currentEpisode);
            }

            Logger2.tag("DOWNLOAD").log("downloader report progress: %d, %d", total, currentLen);
            if (isDownloading && currentCall != null && !currentCall.isCanceled()) {
                Logger2.tag("DOWNLOAD").log("downloader refresh notification: %d, %d", total, currentLen);
                ((DownloadNotifier) notifier.getValue()).showNotification(currentPodcast, currentEpisode);
            }
        }
    }

    /**
     * Ignores null and posts a snapshot of the episode's podcast id, id, state value, file length
     * and progress to the default EventBus. Synchronized, so posts from different threads go out
     * one at a time.
     */
    public final synchronized void postDownloadEvent(Episode episode) {
        if (episode == null) return;
        DownloadProgressEvent event = new DownloadProgressEvent();
        event.podcastId = episode.getPodcast_id();
        event.episodeId = episode.getId();
        event.state = episode.getState().value();
        event.fileLength = episode.getFileLength();
        event.progress = episode.getProgress();
        EventBus.getDefault().post(event);
    }

    /**
     * Does nothing when no episode is current. Otherwise it persists only the state column and
     * posts an event, and a database error is printed without stopping the event.
     */
    public final void updateState(HttpHandler.State state) {
        if (currentEpisode == null) return;
        if (currentEpisode != null) {
            currentEpisode.setState(state);
        }
        try {
            dbUtils.update(currentEpisode, "state");
        } catch (DbException e) {
            e.printStackTrace();
        }
        postDownloadEvent(currentEpisode);
    }

    /**
     * On Wi-Fi a download coroutine starts right away. Otherwise the user sees a cellular warning
     * dialog with a DownloadConfirmAction for the same ids. The Ref holders are mutable cells
     * shared with the coroutine.
     */
    public static void startDownload(Context context, String[] ids) {
        Ref.BooleanRef tokenRepository = new Ref.BooleanRef();
        Ref.ObjectRef objHolder = new Ref.ObjectRef();
        Ref.IntRef count = new Ref.IntRef();
        // The application context is stored statically and cast to App to reach appScope, so it
        // must be an App instance.
        appContext = context.getApplicationContext();
        if (ToastUtils.isOnWifi(context)) {
            BuildersKt.launch(((App) appContext).appScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EpisodeDownloadCoroutine(null, tokenRepository, count, objHolder, context, ids));
        } else {
            String string = context.getString(R.string.cellular_warning);
            ToastUtils.showConfirmDialog(context, string, false,
                    new DownloadConfirmAction(0, context, ids), null);
        }
    }

    /**
     * For each id, it first cancels the live call if that id is the current episode. It then
     * resets the stored episode to state NULL with zero progress and length, and deletes its saved
     * file. Unknown ids are skipped. Any throwable, including checked DbException, is rethrown
     * unchanged through sneakyThrow.
     */
    public static final void cancelDownloads(String[] ids) {
        try {
            for (String id : ids) {
                {
                    if (Intrinsics.areEqual(currentEpisode != null ? currentEpisode.getId() : null, id)) {
                        Logger2.info("dequeue downloading:episode id = %s", id);
                        if (currentCall != null) {
                            currentCall.cancel();
                        }
                    }
                    Episode episode = PodcastDatabase.findEpisodeById(id);
                    if (episode != null) {
                        episode.setState(HttpHandler.State.NULL);
                        episode.setProgress(0);
                        episode.setFileLength(0);
                        PodcastDatabase.updateDownloadState(episode);
                        dbUtils.update(episode, "state");
                        Logger2.error("dequeue: %s", episode.getId());
                        String fileSavePath = episode.getFileSavePath();
                        if (fileSavePath != null) {
                            RxDisposableUtils.deleteFile(fileSavePath);
                        }
                    }
                }
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * The cellular warning appears only when showAlert is true and the device is off Wi-Fi. Every
     * other case starts the status coroutine directly.
     */
    public static void downloadEpisode(Context context, String episodeId, boolean showAlert) {
        Ref.BooleanRef tokenRepository = new Ref.BooleanRef();
        Ref.ObjectRef objRef = new Ref.ObjectRef();
        appContext = context.getApplicationContext();

        if (showAlert && !ToastUtils.isOnWifi(context)) {
            String string = context.getString(R.string.cellular_warning);
            ToastUtils.showConfirmDialog(context, string, false,
                    new EpisodeDownloadConfirmAction(context, episodeId, showAlert), null);
        } else {
            BuildersKt.launch(((App) appContext).appScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DownloadStatusCoroutine(tokenRepository, showAlert, context, objRef, episodeId, null));
        }
    }

    /**
     * Replaces currentEpisode with the first episode, ordered by downloadAt, whose state is none
     * of NULL, SUCCESS or CANCELLED, and loads its podcast into currentPodcast. On a DbException
     * the query's assignment never happens, so the previous currentEpisode is returned.
     */
    public static final Episode getFirstDownloading() {
        try {
            currentEpisode = dbUtils.findFirst(Selector.from(Episode.class)
                    .where("state", "<>", HttpHandler.State.NULL)
                    .and("state", "<>", HttpHandler.State.SUCCESS)
                    .and("state", "<>", HttpHandler.State.CANCELLED)
                    .orderBy("downloadAt", false));

            Logger2.debug("get first downloading: progress = %d, file length = %d", currentEpisode != null ? Long.valueOf(currentEpisode.getProgress()) : null,
                    currentEpisode != null ? Long.valueOf(currentEpisode.getFileLength()) : null);
            if (currentEpisode != null) {
                currentPodcast = (Podcast) dbUtils.findById(Podcast.class, currentEpisode.getPodcast_id());
            }
        } catch (DbException e) {
            Logger2.error("error: " + e);
        }
        Episode episode = currentEpisode;
        if (episode != null) {
            if (episode.getState() != null) {
                Logger2.info("getFirst:curDownloading.getState()=%d", episode.getState().value());
            } else {
                Logger2.info("getFirst:curDownloading.getState()=null!!!!");
            }
        }
        return currentEpisode;
    }

    /**
     * Only stores the application context and launches the restore coroutine on appScope. The
     * restore work runs in that coroutine.
     */
    public static final void restoreDownloads(Context context) {
        appContext = context.getApplicationContext();
        BuildersKt.launch(((App) appContext).appScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RestoreDownloadsCoroutine(context, null));
    }

    /**
     * The cast to T is erased, so the original throwable is thrown unwrapped and the compiler asks
     * for no checked-exception declaration. The RuntimeException return type only lets callers
     * write throw sneakyThrow(t); it never returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
