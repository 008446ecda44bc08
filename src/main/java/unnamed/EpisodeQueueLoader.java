/*
 * Acts as a Kotlin Function1 whose behavior is picked by mode, with three untyped fields read
 * differently in each mode. Mode 0 turns a list of episode ids into a PlayingData playback queue,
 * refilling the PlaybackManager's position map and queue list and building ExoPlayer media items
 * plus session metadata for each playable episode. Mode 1 sends a click report for a podcast and
 * returns its CommonBean body. Any other mode acts as a switchMap observer that swaps the
 * MediatorLiveData's source. Throwables leave invoke unchanged through sneakyThrow.
 */
package unnamed;

import android.net.Uri;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.RatingCompat;
import android.text.TextUtils;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Transformations;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.lidroid.xutils.DbUtils;
import com.elrinix.app.podcast.App;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.model.json.CommonBean;
import com.elrinix.app.podcast.player.AudioPlayerService;

import java.util.ArrayList;
import java.util.Collections;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EpisodeQueueLoader implements Function1 {
    /**
     * Selects the branch in invoke; the three-argument constructor fixes it at 1, and the general
     * constructor takes any value.
     */
    public final int mode;
    /**
     * Their meaning depends on mode: in mode 0 first is the String[] of ids, second the
     * PlaybackManager and third the target episode id; in mode 1 first is the view model, second
     * the click type and third the podcast id; otherwise first is the Function1 transform, second
     * the ObjectHolder for the current source and third the MediatorLiveData.
     */
    public final Object first, second, third;

    /**
     * Stores clickType in second and podcastId in third, the same order in which case 1 reads them
     * back.
     */
    public EpisodeQueueLoader(PodcastViewModel viewModel, String podcastId, String clickType) {
        this.mode = 1;
        this.first = viewModel;
        this.third = podcastId;
        this.second = clickType;
    }

    @Override public final Object invoke(Object input) {
        try {
            switch (this.mode) {
                case 0: {
                    String[] episodeIds = (String[]) this.first;
                    PlaybackManager playbackManager = (PlaybackManager) this.second;
                    String targetEpisodeId = (String) this.third;

                    // startIndex stays 0 when the target id is not among the playable episodes.
                    PlayingData data = new PlayingData(new ArrayList(), new ArrayList(), 0);
                    ArrayMap dataMap = playbackManager.podcasts;
                    ArrayMap<String, Long> playbackPositions = playbackManager.playbackPositions;
                    // Both manager collections are cleared before the loop, so after the call they
                    // describe only this queue.
                    playbackPositions.clear();

                    ArrayList<PlaybackItem> playbackItems = playbackManager.queueItems;
                    playbackItems.clear();

                    ArrayList arrayList = new ArrayList(episodeIds.length);
                    int requestIndex = 0;
                    for (String episodeId : episodeIds) {
                        PodcastDatabase db = PodcastDatabase.getInstance();
                        db.getClass();
                        Episode episode = PodcastDatabase.findEpisodeById(episodeId);
                        // Episodes that ToastUtils.isNull flags or Episode.checkPlayable rejects
                        // are skipped without advancing requestIndex, so indices count playable
                        // episodes only.
                        if (!ToastUtils.isNull(episode) && Episode.checkPlayable(episode)) {
                            episode.getClass();
                            // startIndex is read before the increment, so it is 0-based: for ids
                            // a, b, c with b unplayable and c the target, startIndex is 1.
                            if (Intrinsics.areEqual(episode.getId(), targetEpisodeId)) data.startIndex = requestIndex;
                            // After this increment requestIndex is 1-based, and that value becomes
                            // TRACK_NUMBER and the queue item's index; in the example above c gets
                            // 2.
                            requestIndex++;

                            PodcastDatabase db2 = PodcastDatabase.getInstance();
                            String episodeId2 = episode.getId();
                            db2.getClass();
                            long dbPosition = PodcastDatabase.getPlayPosition(episodeId2);

                            // The podcast is taken from the manager's map by podcast id, or else
                            // loaded from the database; a podcast that is found is put into the
                            // map under the episode id.
                            Object cachedObj = dataMap.get(episode.getPodcast_id());
                            if (cachedObj == null) {
                                PodcastDatabase db3 = PodcastDatabase.getInstance();
                                String podcastId = episode.getPodcast_id();
                                db3.getClass();
                                cachedObj = PodcastDatabase.findPodcastById(podcastId);
                            }
                            if (cachedObj != null) dataMap.put(episode.getId(), cachedObj);

                            String url = EpisodePlayHelper.resolvePlayUrl(episode, false);
                            String mime;
                            // Both lower- and upper-case .m3u8 endings select the HLS type;
                            // otherwise ToastUtils.isAudio chooses between the generic audio and
                            // video types.
                            if (url != null && (url.endsWith(".m3u8") || url.endsWith(".M3U8"))) {
                                mime = "application/x-mpegURL";
                            } else if (ToastUtils.isAudio(episode)) {
                                mime = "audio/*";
                            } else {
                                mime = "video/*";
                            }

                            MediaItem.Builder binding = new MediaItem.Builder();
                            String epId = episode.getId(); epId.getClass();
                            binding.setMediaId(epId);
                            MediaMetadata.Builder mdCompat = new MediaMetadata.Builder();
                            mdCompat.setTitle(episode.getTitle());
                            MediaMetadata desc = mdCompat.build();
                            binding.setMediaMetadata(desc);
                            binding.setMimeType(mime);
                            binding.setUri(url == null ? null : Uri.parse(url));

                            if (!TextUtils.isEmpty(episode.getSubtitleUrl())) {
                                // The update time is appended as a URI fragment; with an update
                                // time of 5, subs.vtt becomes subs.vtt#updateAt=5.
                                String subUrl = episode.getSubtitleUrl() + "#updateAt=" + episode.getUpdateAt();
                                Logger2.debug("init media item subtitle url = " + subUrl);
                                String subMime = "";
                                // The suffix test uses the bare subtitle URL because the appended
                                // fragment would make every endsWith check fail; an unrecognized
                                // extension leaves subMime empty, and no subtitle is attached.
                                String s = episode.getSubtitleUrl();
                                if (!TextUtils.isEmpty(s)) {
                                    if (s.endsWith(".srt")) subMime = "application/x-subrip";
                                    else if (s.endsWith(".xml")) subMime = "application/ttml+xml";
                                    else if (s.endsWith(".vtt")) subMime = "text/vtt";
                                    else if (s.endsWith(".ass")) subMime = "text/x-ssa";
                                    Logger2.debug("get subtitle url mime types = %s", subMime);
                                }
                                if (!TextUtils.isEmpty(subMime)) {
                                    MediaItem.SubtitleConfiguration entry = new MediaItem.SubtitleConfiguration.Builder(Uri.parse(subUrl)).setMimeType(subMime).setSelectionFlags(C.SELECTION_FLAG_DEFAULT).build();
                                    binding.setSubtitleConfigurations(Collections.singletonList(entry));
                                }
                            }

                            // The stored position is scaled by 1000, so 90 becomes 90000; a
                            // position of zero or less is recorded as -1 instead.
                            long actualPos = dbPosition * 1000;
                            Logger2.debug("init metadata: play position = " + actualPos + ", mimeType = " + mime);
                            if (dbPosition > 0) {
                                playbackPositions.put(episode.getId(), actualPos);
                            } else {
                                playbackPositions.put(episode.getId(), -1L);
                            }

                            Podcast podcast = (Podcast) cachedObj;
                            AudioPlayerService service = playbackManager.playerService;
                            int totalCount = episodeIds.length;

                            MediaMetadataCompat mediaItem;
                            MediaMetadataCompat prevMeta = service.currentMetadata;
                            String prevId = prevMeta != null ? prevMeta.getString("android.media.metadata.MEDIA_ID") : null;

                            // When the service is already showing this episode, its current
                            // metadata object is reused rather than rebuilt.
                            if (prevId != null && prevId.equals(episode.getId())) {
                                mediaItem = service.currentMetadata;
                            } else {
                                String pTitle = podcast != null ? podcast.getTitle() : "";
                                long duration = -1;
                                try {
                                    // A missing or non-numeric duration throws here and leaves
                                    // duration at -1; a valid one is scaled by 1000, like the
                                    // position.
                                    duration = Long.parseLong(episode.getDuration()) * 1000;
                                } catch (Exception e) {
                                    Logger2.error("parse duration error: %s", e);
                                }

                                service.episodeCache.getClass();
                                String eTitle = episode.getTitle();
                                String logo = episode.getLogo();
                                // resolvePlayUrl must give a non-null URL here; a null makes
                                // getClass throw NullPointerException, which leaves invoke.
                                String playUrl = EpisodePlayHelper.resolvePlayUrl(episode, false); playUrl.getClass();

                                String finalPodcastName = "";
                                // Without a podcast title, the owning podcast is read straight
                                // from the database; if it is absent the name becomes null, and if
                                // the lookup throws the name stays empty.
                                if (TextUtils.isEmpty(pTitle)) {
                                    try {
                                        PodcastDatabase db4 = PodcastDatabase.getInstance();
                                        String ownerPodcastId = episode.getPodcast_id();
                                        db4.getClass();
                                        Podcast p = PodcastDatabase.db.findById(Podcast.class, ownerPodcastId);
                                        finalPodcastName = p != null ? p.getTitle() : null;
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    finalPodcastName = pTitle;
                                }

                                // The heart rating is set only when is_like equals 1; any other
                                // value counts as not liked.
                                boolean isLiked = episode.getIs_like() == 1;

                                MediaMetadataCompat.Builder mBuilder = new MediaMetadataCompat.Builder();
                                mediaItem = mBuilder.putString("android.media.metadata.MEDIA_ID", episode.getId())
                                        .putString("android.media.metadata.TITLE", eTitle)
                                        .putString("android.media.metadata.ARTIST", finalPodcastName)
                                        .putString("android.media.metadata.ALBUM", finalPodcastName)
                                        .putString("android.media.metadata.MEDIA_URI", playUrl)
                                        .putLong("android.media.metadata.DURATION", duration)
                                        .putString("android.media.metadata.GENRE", "Genre")
                                        .putRating("android.media.metadata.RATING", RatingCompat.newHeartRating(isLiked))
                                        .putString("android.media.metadata.COMPOSER", episode.getId_tag())
                                        .putString("android.media.metadata.AUTHOR", finalPodcastName)
                                        .putString("android.media.metadata.ALBUM_ART_URI", logo)
                                        .putLong("android.media.metadata.TRACK_NUMBER", requestIndex)
                                        .putLong("android.media.metadata.NUM_TRACKS", totalCount).build();
                                mediaItem.getClass();
                            }
                            mediaItem.getClass();
                            PlaybackItem pItem = new PlaybackItem();
                            pItem.episode = episode; pItem.podcast = podcast; pItem.metadata = mediaItem; pItem.index = requestIndex;
                            playbackItems.add(pItem);

                            // mediaItems gets the item as built above, pointing at the resolved
                            // play URL, while timelineItems gets a copy pointing at the raw media
                            // URL.
                            data.mediaItems.add(binding.build());

                            // Copy of the item whose own-host media URL carries the access token
                            MediaItem.Builder streamBinding = binding.build().buildUpon();
                            String finalUrl = episode.getMedia_url();
                            if (!TextUtils.isEmpty(finalUrl)) {
                                String host = Uri.parse(finalUrl).getHost();
                                // A host matches when it equals one of the four listed domains or
                                // ends with a dot followed by one of them, so a subdomain matches
                                // but a longer name that merely ends in the same letters does not.
                                if (!TextUtils.isEmpty(host) && (host.endsWith(".audiohost-one.example") || host.endsWith(".audiohost-two.example") || host.endsWith(".audiohost-three.example") || host.endsWith(".audiohost-four.example") || host.equals("audiohost-one.example") || host.equals("audiohost-two.example") || host.equals("audiohost-three.example") || host.equals("audiohost-four.example"))) {
                                    Uri.Builder b = Uri.parse(finalUrl).buildUpon();
                                    DbUtils beans = App.dbUtils;
                                    // The token from Preferences is added as an access_token query
                                    // parameter after any existing query.
                                    finalUrl = b.appendQueryParameter("access_token", Preferences.getAccessToken()).build().toString();
                                }
                            }
                            // A null or empty media URL is left as it is, so the copy's URI is
                            // either null or parsed from the empty string.
                            streamBinding.setUri(finalUrl == null ? null : Uri.parse(finalUrl));
                            data.timelineItems.add(streamBinding.build());
                        }
                        arrayList.add(Unit.INSTANCE);
                    }
                    return data;
                }
                case 1: {
                    PodcastViewModel viewModel = (PodcastViewModel) this.first;
                    String podcastId = (String) this.third;
                    String clickType = (String) this.second;
                    // Returns the body of the executed reqClickReport call, cast to CommonBean;
                    // failures leave through sneakyThrow.
                    return (CommonBean) ApiClient.getService().reqClickReport(podcastId, clickType).execute().body();
                }
                default: {
                    // Transformations.switchMap's observer: swap the source when the transform gives a new one.
                    MediatorLiveData result = (MediatorLiveData) this.third;
                    ObjectHolder current = (ObjectHolder) this.second;
                    androidx.lifecycle.LiveData newLiveData = (androidx.lifecycle.LiveData) ((Function1) this.first).invoke(input);
                    // Nothing changes when the transform returns the same LiveData. Otherwise the
                    // old source is removed first, so result never follows two sources, and a null
                    // new source leaves it with none.
                    if (current.value != newLiveData) {
                        if (current.value != null) result.removeSource((androidx.lifecycle.LiveData) current.value);
                        current.value = newLiveData;
                        if (newLiveData != null) result.addSource(newLiveData, result::setValue);
                    }
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // Checked exceptions, such as one from the network call in mode 1, are rethrown
            // unchanged rather than wrapped.
            throw sneakyThrow(thrown);
        }
    }
    /**
     * General constructor: the fields are filled in argument order a, b, c, so callers must pass
     * them in the layout the chosen mode expects.
     */
    public EpisodeQueueLoader(Object a, Object b, int mode, Object c) { this.mode = mode; this.first = a; this.second = b; this.third = c; }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased at run time, so the original throwable is thrown as it
        // is; the RuntimeException return type lets callers write throw.
        throw (T) thrown;
    }
}
