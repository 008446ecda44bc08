package unnamed;

import android.text.TextUtils;

import com.elrinix.app.podcast.model.PlayingStats;
import com.lidroid.xutils.exception.DbException;

import java.util.Collections;

import okhttp3.ResponseBody;
import retrofit2.Response;
import rx.Observable;
import rx.Subscription;
import rx.schedulers.Schedulers;

/**
 * Sends listening statistics to the server (POST users/androidEpisodeStatsV2, form field data =
 * JSON list of PlayingStats). A finished listening session is pushed right away; when that fails
 * it is kept in the PlayingStats table, which the batch upload on the first idle of the home
 * screens empties row by row.
 */
public final class PlayStatsUploader {
    public static final PlayStatsUploader service = new PlayStatsUploader();
    public static volatile boolean batchUploadStarted;
    public static volatile boolean uploading;

    public Subscription upload(PlayingStats stats, String accessToken) {
        return Observable.just(stats)
                .map(s -> {
                    int code = TextUtils.isEmpty(accessToken) ? -1 : uploadOnePlayStats(s);
                    if (code != 200 && code != 304) {
                        try {
                            PodcastDatabase.db.save(s);
                        } catch (DbException e) {
                            Logger2.error("save play stats error = %s", e);
                        }
                    }
                    return code;
                })
                .subscribeOn(Schedulers.io())
                .subscribe(code -> Logger2.d("upload play stats, code = %d", code),
                        th -> Logger2.error("upload play stats error = %s", th));
    }

    /**
     * Uploads one stats row and returns the HTTP status code, or -1 when the request failed.
     */
    public static int uploadOnePlayStats(PlayingStats stats) {
        try {
            String data = JsonUtils.gson.toJson(Collections.singletonList(stats));
            Response<ResponseBody> response = ApiClient.getService().uploadPlayStatsSync(data, null).execute();
            ResponseBody body = response.body();
            if (body != null) {
                body.close();
            }
            return response.code();
        } catch (Exception e) {
            Logger2.error("upload one play stats error = %s", e);
            return -1;
        }
    }
}
