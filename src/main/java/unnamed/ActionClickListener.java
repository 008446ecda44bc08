/*
 * Routes clicks from several lists and screens. type selects a case in onClick, and data and extra
 * carry that case's objects. Each case casts them to the types it expects, so a mismatched pair
 * fails with ClassCastException only when clicked. Cases 0 and 1 open a playlist or podcast from a
 * home item, 2 opens a channel's podcast and 3 drops a podcast from a playlist being built. Case 4
 * queues downloaded episodes for playback, 5 shows an EpisodeParams for one, 6 cancels or restarts
 * a download, 7 forwards an episode click, and any other type fills in a search query.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.support.v4.media.MediaBrowserCompat;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.http.HttpHandler;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.HomePageItem;
import com.elrinix.app.podcast.model.IDTagPair;
import com.elrinix.app.podcast.model.PlaylistPodcastMap;
import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.model.json.DownloadPlaylistObject;
import com.elrinix.app.podcast.ui.downloads.DownloadsActivity;
import com.elrinix.app.podcast.ui.home.ChannelsActivity;
import com.elrinix.app.podcast.ui.home.PodcastActivity;
import com.elrinix.app.podcast.ui.playlist.CreatePlaylistActivity;
import com.elrinix.app.podcast.ui.playlist.PlaylistFromHomeActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import retrofit2.Call;
import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Payloads whose runtime types depend on type: data is usually an adapter, holder or screen,
     * and extra a holder, adapter, list, episode or text, as cast at the top of each case.
     */
    public final Object data;
    public final Object extra;
    public final int type;

    public ActionClickListener(int i, Object obj, Object obj2) {
        this.type = i;
        this.data = obj;
        this.extra = obj2;
    }

    @Override
    public final void onClick(View view) {
        try {
            Object extra = this.extra;
            Object data = this.data;
            switch (this.type) {
                case 0: {
                    HomeItemsAdapter adapter = (HomeItemsAdapter) data;
                    RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) extra;
                    ItemClickHandler clickHandler = adapter.clickHandler;
                    // With no click handler set on the adapter, the click is dropped.
                    if (clickHandler != null) {
                        // The holder must still be bound. A click at a position of -1 (NO_POSITION)
                        // is ignored.
                        int adapterPosition = holder.getAdapterPosition();
                        if (adapterPosition == RecyclerView.NO_POSITION) {
                            return;
                        }
                        // The handler's owner must be a ChannelsFragment. The item is read from
                        // its view model's current home list at the adapter position, so that list
                        // must be an ArrayList with an entry there. For example, position 2 gives
                        // the third HomePageItem.
                        ChannelsFragment fragment = (ChannelsFragment) clickHandler.owner;
                        Object value = fragment.getViewModel().homeItems.getValue();
                        HomePageItem item = (HomePageItem) ((ArrayList) value).get(adapterPosition);
                        DownloadPlaylistObject playlist = item.getPlaylist();
                        // Each playlist field is null when the item has no playlist, and listSize
                        // is null when it has no playlist or no id list; these three values feed
                        // only the debug log.
                        String playlistId = playlist != null ? playlist.getId() : null;
                        DownloadPlaylistObject playlist1 = item.getPlaylist();
                        String playlistName = playlist1 != null ? playlist1.getName() : null;
                        DownloadPlaylistObject playlist2 = item.getPlaylist();
                        List<IDTagPair> episodesIdList;
                        Integer listSize;
                        if (playlist2 != null && (episodesIdList = playlist2.getEpisodesIdList()) != null) {
                            listSize = episodesIdList.size();
                        } else {
                            listSize = null;
                        }
                        Logger2.debug(StringFormatter.start("play list item id = ", playlistId, ", name = ", playlistName, ", list size = ").append(listSize)
                                .toString());
                        // getActivity returns null while the fragment is detached, and then no
                        // activity is started.
                        Context activity = fragment.getActivity();
                        if (activity != null) {
                            DownloadPlaylistObject playlist3 = item.getPlaylist();
                            String extraId = playlist3 != null ? playlist3.getId() : null;
                            DownloadPlaylistObject playlist4 = item.getPlaylist();
                            String extraName = playlist4 != null ? playlist4.getName() : null;
                            DownloadPlaylistObject playlist5 = item.getPlaylist();
                            // The id list is cast to ArrayList for putParcelableArrayListExtra;
                            // with no playlist, null is passed under id_lists.
                            ArrayList idList = (ArrayList) (playlist5 != null ? playlist5.getEpisodesIdList() : null);
                            Intent intent = new Intent(activity, PlaylistFromHomeActivity.class);
                            intent.putExtra("playlist_id", extraId);
                            intent.putExtra("playlist_name", extraName);
                            intent.putParcelableArrayListExtra("id_lists", idList);
                            activity.startActivity(intent, ToastUtils.activityOptions(activity));
                        }
                    }
                    return;
                }
                case 1: {
                    HomeItemsAdapter adapter = (HomeItemsAdapter) data;
                    RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) extra;
                    ItemClickHandler clickHandler = adapter.clickHandler;
                    if (clickHandler != null) {
                        int adapterPosition = holder.getAdapterPosition();
                        if (adapterPosition == RecyclerView.NO_POSITION) {
                            return;
                        }
                        // Same item lookup as case 0, but the item's podcast id and id tag go to
                        // PodcastActivity.start; both are null when the item has no podcast.
                        ChannelsFragment fragment = (ChannelsFragment) clickHandler.owner;
                        Object value = fragment.getViewModel().homeItems.getValue();
                        HomePageItem item = (HomePageItem) ((ArrayList) value).get(adapterPosition);
                        FragmentActivity activity = fragment.getActivity();
                        Podcast podcast = item.getPodcast();
                        String podcastId = podcast != null ? podcast.getId() : null;
                        Podcast podcast1 = item.getPodcast();
                        String idTag = null;
                        if (podcast1 != null) {
                            idTag = podcast1.getId_tag();
                        }
                        PodcastActivity.start(activity, podcastId, idTag);
                    }
                    return;
                }
                case 2: {
                    // data is the holder and extra its adapter. The podcast is read from the
                    // holder at click time, so this opens whatever podcast the holder is bound to
                    // then.
                    ChannelPodcastHolder holder = (ChannelPodcastHolder) data;
                    ChannelsActivity activity = ((ChannelsAdapter) extra).activity;
                    String id = holder.podcast.getId();
                    String idTag = holder.podcast.getId_tag();
                    PodcastActivity.start(activity, id, idTag);
                    return;
                }
                case 3: {
                    CreatePlaylistActivity activity = (CreatePlaylistActivity) data;
                    List list = (List) extra;
                    // The clicked view's tag holds the id of the podcast to drop; a view without a
                    // tag does nothing.
                    String tag = (String) view.getTag();
                    if (tag != null) {
                        PlaylistRepository playlistDao = activity.playlistService;
                        int playlistId = activity.playlistId;
                        try {
                            // Deletes only the mapping row for this playlist and this podcast. A
                            // DbException is logged, and the shown list is still updated below.
                            playlistDao.dbUtils.delete(PlaylistPodcastMap.class,
                                    WhereBuilder.b("playlist_id", "=", Integer.valueOf(playlistId))
                                    .and("podcast_id", "=", tag));
                        } catch (DbException e) {
                            Logger2.error("error: %s", e);
                        }
                        // Removes the first podcast whose id equals the tag and shows the
                        // shortened list. Returning right after list.remove keeps the iterator
                        // from being used on the changed list. With no match, list and screen stay
                        // as they were.
                        Iterator iterator = list.iterator();
                        while (iterator.hasNext()) {
                            Podcast podcast = (Podcast) iterator.next();
                            if (podcast.getId().equals(tag)) {
                                Logger2.debug("remove one included podcast:%s", tag);
                                list.remove(podcast);
                                activity.showPodcasts(list);
                                return;
                            }
                        }
                    }
                    return;
                }
                case 4: {
                    DownloadedAdapter adapter = (DownloadedAdapter) data;
                    Episode episode = (Episode) extra;
                    MediaBrowserCompat mediaBrowser = PodcastPlaybackHelper.mediaBrowser;
                    DownloadsActivity activity = adapter.activity;
                    String id = episode.getId();
                    String idTag = episode.getId_tag();
                    // Builds the id array from the adapter's episodes in order, then passes it
                    // with the clicked episode's id and id tag. For example, episodes A, B, C give
                    // {A, B, C}.
                    List episodes = adapter.episodes;
                    int size = episodes.size();
                    String[] ids = new String[size];
                    for (int k = 0; k < size; k++) {
                        ids[k] = "";
                    }
                    int count = adapter.episodes.size();
                    for (int k = 0; k < count; k++) {
                        ids[k] = ((Episode) adapter.episodes.get(k)).getId();
                    }
                    PodcastPlaybackHelper.loadEpisodeWithIds(activity, id, idTag, ids, true);
                    return;
                }
                case 5: {
                    DownloadedAdapter adapter = (DownloadedAdapter) data;
                    EpisodeListHolder holder = (EpisodeListHolder) extra;
                    try {
                        if (false) {
                            throw (DbException) null;
                        }
                        DownloadsActivity activity = adapter.activity;
                        // The holder's episode must be bound; an unset one throws
                        // UninitializedPropertyAccessException naming episode.
                        Episode episode = holder.episode;
                        if (episode == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("episode");
                            throw null;
                        }
                        (activity.disposable = new EpisodeParams(activity)).show(episode);
                    } catch (DbException e) {
                        e.printStackTrace();
                    }
                    return;
                }
                case 6: {
                    DownloadingItemHolder holder = (DownloadingItemHolder) data;
                    DownloadingListAdapter adapter = (DownloadingListAdapter) extra;
                    Logger2.debug("di.getInt(state) = %s", new Object[]{holder.episode.getState()});
                    // State values 0 to 2 cancel the download, 3 or 4 start it again through
                    // downloadEpisode, and any other value leaves it alone.
                    int value = holder.episode.getState().value();
                    if (value != 0 && value != 1 && value != 2) {
                        if (value == 3 || value == 4) {
                            try {
                                EpisodeDownloader downloader = EpisodeDownloader.INSTANCE;
                                // An Exception from the restart is logged and swallowed here
                                // rather than reaching the outer catch.
                                EpisodeDownloader.downloadEpisode(adapter.context, holder.episode.getId(), false);
                            } catch (Exception e) {
                                Logger2.error("error: %s", e);
                                Logger2.debug("Download manager resume failed!!!");
                            }
                        }
                    } else {
                        EpisodeDownloader downloader = EpisodeDownloader.INSTANCE;
                        String id = holder.episode.getId();
                        DbUtils db = EpisodeDownloader.dbUtils;
                        Episode current = EpisodeDownloader.currentEpisode;
                        // If the clicked episode is the downloader's current one, its network call
                        // is cancelled and its state saved. Otherwise the stored row is looked up
                        // by id and, when found, marked CANCELLED. Either branch posts a download
                        // event for the changed episode.
                        if (Intrinsics.areEqual(current != null ? current.getId() : null, id)) {
                            Call call = EpisodeDownloader.currentCall;
                            if (call != null) {
                                call.cancel();
                            }
                            Episode currentEpisode = EpisodeDownloader.currentEpisode;
                            if (currentEpisode != null) {
                                currentEpisode.setState(HttpHandler.State.CANCELLED);
                            }
                            // update writes only the state column. A DbException here or from
                            // findById is not caught locally and reaches the outer catch.
                            db.update(EpisodeDownloader.currentEpisode, "state");
                            downloader.postDownloadEvent(EpisodeDownloader.currentEpisode);
                        } else {
                            Episode episode = (Episode) db.findById(Episode.class, id);
                            if (episode != null) {
                                episode.setState(HttpHandler.State.CANCELLED);
                                db.update(episode, "state");
                                downloader.postDownloadEvent(episode);
                            }
                        }
                    }
                    return;
                }
                case 7: {
                    ItemPresenter adapter = (ItemPresenter) data;
                    RecyclerView.ViewHolder holder = (ItemViewHolder) extra;
                    EpisodeClickListener listener = adapter.listener;
                    if (listener != null) {
                        // Looks the episode up in the presenter's list by the holder's current
                        // adapter position.
                        Object item = adapter.episodes.get(holder.getAdapterPosition());
                        listener.onEpisodeClick((Episode) item);
                    }
                    return;
                }
                default: {
                    // Any type other than 0 to 7 lands here: data is a HomeSearchFragment and
                    // extra the query text.
                    HomeSearchFragment controller = (HomeSearchFragment) data;
                    String text = (String) extra;
                    // searchPending is raised before setText, so it is already set when listeners
                    // on searchInput react to the text change.
                    controller.searchPending = true;
                    FragmentSearchBinding binding = controller.binding;
                    // A null binding throws UninitializedPropertyAccessException naming binding;
                    // the field is checked again before the second access.
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.searchInput.setText(text);
                    FragmentSearchBinding binding2 = controller.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    EditText input = binding2.searchInput;
                    // Moves the cursor after the last character; for example, text "news" gives
                    // selection 4.
                    input.setSelection(input.getText().length());
                    // Pending tasks are cancelled first, then clearHintTask is posted to
                    // clearHintHandler with a 10 ms delay.
                    controller.cancelPendingTasks();
                    controller.clearHintHandler.postDelayed(controller.clearHintTask, 10L);
                    return;
                }
            }
        } catch (Throwable thrown) {
            // Every Throwable from a case, Errors included, goes to sneakyThrow, which throws it
            // itself; this throw statement is never reached.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as DbException from database updates) unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
