/*
 * Acts as both a chapter loader and a player listener event. call returns an episode's chapters:
 * it reads a cached JSON copy keyed by episode id, and on a miss fetches from the chapters URL,
 * converts the times to milliseconds, fills in end times and caches the result. invoke passes the
 * stored int to a Player.Listener as a playback state or a repeat mode, depending on kind.
 * Failures are logged, and call then returns whatever it had built, possibly null.
 */
package unnamed;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.gson.Gson;
import com.lidroid.xutils.DbUtils;
import com.elrinix.app.podcast.App;
import com.elrinix.app.podcast.model.ChapterItem;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.EpisodeChapter;
import com.elrinix.app.podcast.player.AudioPlayerService;

public final class EpisodeChapterLoader implements Invoker, ListenerSet.Event {
    public final int kind;
    /**
     * Used as the last chapter's fallback end time in call and as the value passed to the listener
     * in invoke.
     */
    public final int duration;

    @Override
    public Object call(Object obj) {
        int i = this.duration;
        Episode episode = (Episode) obj;
        float[] fArr = AudioPlayerService.playbackSpeeds;
        DbUtils dbUtils = App.dbUtils;
        MediaUtil2.getDbUtils();
        new Gson();
        EpisodeChapter episodeChapter = null;
        try {
            String str = "episode_chapters_" + episode.getId();
            int i2 = 0;
            try {
                String c = CacheManager.getInstance().getAsString(str);
                // A cached copy is returned without conversion, because it was stored after
                // conversion; a miss or a parse failure leaves episodeChapter null, so the network
                // path runs.
                if (c != null) {
                    Gson converter = JsonUtils.gson;
                    episodeChapter = (EpisodeChapter) JsonUtils.fromJson(c, EpisodeChapter.class);
                } else {
                    Logger2.warn("load episode chapters from cache, but data is null.");
                }
            } catch (Exception e) {
                Logger2.error("error: %s", e);
            }
            if (episodeChapter == null) {
                episodeChapter = (EpisodeChapter) ApiClient.getService().reqEpisodeChapter(episode.getChaptersUrl()).execute().body();
                // Only responses with no error and a chapter list are converted and cached; any
                // other body, including null, is returned as received.
                if (episodeChapter != null && episodeChapter.getError() == null && episodeChapter.getChapters() != null) {
                    episodeChapter.setEpiId(episode.getId());
                    episodeChapter.setPdcId(episode.getPodcast_id());
                    // Chapter start times arrive in seconds; each chapter ends where the next one starts.
                    while (i2 < episodeChapter.getChapters().size() - 1) {
                        ChapterItem chapterItem = episodeChapter.getChapters().get(i2);
                        if (chapterItem != null) {
                            chapterItem.setStartTs(chapterItem.getStartTs() * 1000);
                            chapterItem.setEndTs(episodeChapter.getChapters().get(i2 + 1).getStartTs() * 1000);
                        }
                        i2++;
                    }
                    // After the loop, i2 indexes the last chapter. For example, starts of 0, 60
                    // and 150 s become 0–60000, 60000–150000 and 150000–duration ms. With an empty
                    // list, get(0) throws, the outer catch logs it, and the object is returned
                    // uncached.
                    episodeChapter.getChapters().get(i2).setStartTs(episodeChapter.getChapters().get(i2).getStartTs() * 1000);
                    // A non-zero end supplied for the last chapter is kept as received, without
                    // scaling; otherwise duration is used.
                    if (episodeChapter.getChapters().get(i2).getEndTs() == 0) {
                        episodeChapter.getChapters().get(i2).setEndTs(i);
                    }
                    Logger2.debug("load episode chapters = %s", episodeChapter);
                    try {
                        String e2 = JsonUtils.gson.toJson(episodeChapter);
                        // A failed cache write is only logged, and the converted chapters are
                        // still returned.
                        CacheManager.getInstance().put(86400, str, e2);
                    } catch (Exception e3) {
                        Logger2.error("error: %s", e3);
                    }
                }
            }
        } catch (Exception e4) {
            Logger2.error("error: %s", e4);
        }
        return episodeChapter;
    }

    @Override
    public void invoke(Object obj) {
        int i = this.kind;
        int i2 = this.duration;
        // Kind 1 reports a playback state; 2 and any other value report a repeat mode.
        switch (i) {
            case 1:
                ((Player.Listener) obj).onPlaybackStateChanged(i2);
                return;
            case 2:
                ((Player.Listener) obj).onRepeatModeChanged(i2);
                return;
            default:
                ((Player.Listener) obj).onRepeatModeChanged(i2);
                return;
        }
    }

    /**
     * The first argument becomes duration and the second becomes kind, the reverse of the field
     * order.
     */
    public EpisodeChapterLoader(int i, int i2) {
        this.kind = i2;
        this.duration = i;
    }
}
