/*
 * Decides where an episode is played from and records playback on it. resolvePlayUrl and
 * isMissingLocalFile share one test for a usable download: the state is SUCCESS and the saved file
 * exists, or the path built from the podcast id exists when no path is saved. markPlayed writes
 * the played flag and time through PodcastDatabase.db, and validatePlayingStats rejects a
 * PlayingStats that is null, belongs to another episode or starts below zero.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.http.HttpHandler;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.PlayingStats;

import java.io.File;
import java.net.URLDecoder;

public abstract class EpisodePlayHelper {
    /**
     * Sources are tried in order: local file, then player URL, then raw media URL, and
     * preferNetworkUrl skips the local file. Either URL is decoded and re-encoded, so "a%20b" and
     * "a+b" both become "a%20b", while the listed characters, '%' among them, stay as they are.
     */
    public static String resolvePlayUrl(Episode episode, boolean preferNetworkUrl) {
        String playPath = null;
        if (!preferNetworkUrl) {
            Logger2.d("get play url = %s, media url = %s", episode.getPlayerUrl(), episode.getMedia_url());
            if (episode.getState() == HttpHandler.State.SUCCESS) {
                String file_save_path = episode.getFileSavePath();
                // An empty save path falls back to the path that ToastUtils.buildFileSavePath
                // builds from the podcast id.
                if (TextUtils.isEmpty(file_save_path)) {
                    file_save_path = ToastUtils.buildFileSavePath(episode, episode.getPodcast_id());
                }
                if (new File(file_save_path).exists()) {
                    playPath = file_save_path;
                }
            }
        }
        if (playPath == null) {
            String playerUrl = episode.getPlayerUrl();
            if (!TextUtils.isEmpty(playerUrl)) {
                try {
                    playPath = Uri.encode(URLDecoder.decode(playerUrl, "utf-8"), "@#&=*+-_.,:!?()/~;'%");
                } catch (Exception e) {
                    // URLDecoder throws IllegalArgumentException on a malformed escape such as
                    // "%zz", and the URL is then used unchanged.
                    playPath = playerUrl;
                }
            }
            if (playPath == null) {
                String media_url = episode.getRawMediaUrl();
                // Because the value is assigned before the empty check, an empty media URL is
                // returned as "", and the result is null only when that URL is null too.
                playPath = media_url;
                if (!TextUtils.isEmpty(media_url)) {
                    try {
                        playPath = Uri.encode(URLDecoder.decode(media_url, "utf-8"), "@#&=*+-_.,:!?()/~;'%");
                    } catch (Exception e) {
                        playPath = media_url;
                    }
                }
            }
        }
        Logger2.b("The episode play path = %s", playPath);
        return playPath;
    }

    /**
     * True unless the state is SUCCESS and the file exists at the saved path, or at the built path
     * when the saved one is empty.
     */
    public static boolean isMissingLocalFile(Episode episode) {
        String filePath;
        if (episode.getState() == HttpHandler.State.SUCCESS) {
            filePath = episode.getFileSavePath();
            if (TextUtils.isEmpty(filePath)) {
                filePath = ToastUtils.buildFileSavePath(episode, episode.getPodcast_id());
            }
            if (!new File(filePath).exists()) {
                filePath = null;
            }
        } else {
            filePath = null;
        }
        return filePath == null;
    }

    public static void markPlayed(Episode episode) {
        if (episode == null) {
            return;
        }
        episode.setIs_played(true);
        episode.setPlay_timestamp(System.currentTimeMillis());
        try {
            // getClass() throws NullPointerException if getInstance returns null, and the catch
            // below then hands the error to Logger2.c instead of saving.
            PodcastDatabase.getInstance().getClass();
            DbUtils dbUtils = PodcastDatabase.db;
            // An existing row gets only the two columns set above written, while an episode with
            // no row is saved whole.
            if (((Episode) dbUtils.findById(Episode.class, episode.getId())) != null) {
                dbUtils.update(episode, WhereBuilder.b("id", "=", episode.getId()), "is_played", "play_timestamp");
            } else {
                dbUtils.save(episode);
            }
        } catch (Exception e) {
            Logger2.c("error: %s", e);
        }
    }

    public static boolean validatePlayingStats(Episode episode, PlayingStats playingStats) {
        if (episode == null) {
            Logger2.c("savePlayingStats:episode=null!!");
            return false;
        } else if (playingStats == null) {
            Logger2.c("savePlayingStats:playingStats=null!!");
            return false;
        } else if (!episode.getId().equals(playingStats.getEpisode_id())) {
            Logger2.c("savePlayingStats:episode id does not match.");
            return false;
        } else if (playingStats.getStart_at() < 0) {
            Logger2.c("savePlayingStats:start_at<0!");
            return false;
        } else {
            return true;
        }
    }
}
