/*
 * Builds MediaBrowserCompat items for the audio player service's browse tree. Four lazily created
 * holders are produced by ProviderFactory variants, and their getters cast them to ArrayMap or
 * PlaylistRepository. buildEpisodeItem turns an episode into a playable item: it parses the
 * duration, formats it as a subtitle, and appends a source label. It then delegates to the static
 * createMediaItem. Building an auto-downloaded episode also records its podcast in podcastCache as
 * a side effect.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaDescriptionCompat;
import android.util.ArrayMap;

import com.lidroid.xutils.http.HttpHandler;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.player.AudioPlayerService;
import kotlin.LazyKt;
import kotlin.Lazy;

public final class MediaItemFactory {

    public final Lazy menuCache;
    public final Lazy settingsHolder;
    public final Lazy podcastCache;
    public final Lazy playlistCache;
    public final AudioPlayerService service;

    public MediaItemFactory(AudioPlayerService service) {
        this.service = service;
        // Each holder is created on its first getValue() call by a ProviderFactory chosen through
        // its integer argument, so building this factory creates none of them yet.
        this.podcastCache = LazyKt.lazy(new ProviderFactory(16));
        this.playlistCache = LazyKt.lazy(new ProviderFactory(17));
        this.menuCache = LazyKt.lazy(new ProviderFactory(18));
        this.settingsHolder = LazyKt.lazy(new ProviderFactory(19));

    }

    /**
     * 创建媒体条目
     */
    public static MediaBrowserCompat.MediaItem createMediaItem(
            MediaItemFactory factory,
            String id,
            String mediaId,
            String title,
            String subtitle,
            Uri logoUri,
            Bitmap logoBitmap,
            int menuType,
            boolean isPlayable
    ) {
        // The parent id and menu type always go into the extras bundle; the icon URI, icon bitmap
        // and subtitle are set only when non-null, leaving the builder's defaults otherwise.
        MediaDescriptionCompat.Builder b = new MediaDescriptionCompat.Builder()
                .setMediaId(mediaId)
                .setTitle(title);

        Bundle extras = new Bundle();
        extras.putString("parent_id", id);
        extras.putInt("menu_type", menuType);
        b.setExtras(extras);

        if (logoUri != null) {
            b.setIconUri(logoUri);
        }

        if (logoBitmap != null) {
            b.setIconBitmap(logoBitmap);
        }

        if (subtitle != null) {
            b.setSubtitle(subtitle);
        }

        // Exactly one flag is chosen: playable items are leaf media the service can play, and all
        // others are browsable nodes with children.
        if (isPlayable) {
            return new MediaBrowserCompat.MediaItem(b.build(), MediaBrowserCompat.MediaItem.FLAG_PLAYABLE);
        } else {
            return new MediaBrowserCompat.MediaItem(b.build(), MediaBrowserCompat.MediaItem.FLAG_BROWSABLE);
        }
    }

    public final ArrayMap getMenuCache() {
        return (ArrayMap) this.menuCache.getValue();
    }

    public final MediaBrowserCompat.MediaItem buildEpisodeItem(Episode episode, String parentId) {
        String subtitle;
        long duration;

        // A missing duration gives 0, and so does one that cannot be parsed as a long (for example
        // "12:30" throws NumberFormatException, which is logged), so a bad value never stops the
        // item from being built.
        try {
            String durationStr = episode.getDuration();

            if (durationStr != null) {
                duration = Long.parseLong(durationStr);
            } else {
                duration = 0L;
            }
        } catch (Exception e) {
            Logger2.log("error: " + e);
            duration = 0L;
        }

        // Only a positive duration produces a time string; zero or a negative value leaves the
        // subtitle null.
        if (duration > 0) {
            subtitle = ToastUtils.formatDuration(duration);
        } else {
            subtitle = null;
        }

        String mediaSubtitle;

        // An auto-downloaded episode with a time gets the podcast's title appended, as
        // "<time>·<title>", and the podcast is cached under its id; if the podcast is not found,
        // "·Downloaded" is appended instead. Without a time, the episode falls through to the
        // state checks below.
        if ("pb_auto_downloaded".equals(parentId)
                && subtitle != null && subtitle.length() != 0) {

            Podcast podcast = null;

            PodcastDatabase.getInstance();
            String podcastId = episode.getPodcast_id();
            podcast = PodcastDatabase.findPodcastById(podcastId);
            if (podcast != null) {
                ((ArrayMap) this.podcastCache.getValue()).put(podcast.getId(), podcast);
                mediaSubtitle = StringFormatter.concat(subtitle, "·", podcast.getTitle());
            } else {
                mediaSubtitle = subtitle + "·Downloaded";
            }

        } else if (episode.getState() == HttpHandler.State.SUCCESS) {
            mediaSubtitle = MiscUtils.concatPair(subtitle, "·Downloaded");
        } else {
            mediaSubtitle = MiscUtils.concatPair(subtitle, "·Stream");
        }

        String episodeId = episode.getId();
        String title = episode.getTitle();
        // Episode items are always playable with menu type 8 and no bitmap; the icon comes from
        // parsing the episode's logo string.
        return createMediaItem(this, parentId, episodeId, title, mediaSubtitle, Uri.parse(episode.getLogo()), null, 8, true);


    }

    public final PlaylistRepository getSettings() {
        return (PlaylistRepository) this.settingsHolder.getValue();
    }

}
