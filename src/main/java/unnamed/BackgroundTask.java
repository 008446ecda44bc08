/*
 * Implements several unrelated callbacks in one final class, with each instance fixed at
 * construction by its kind and two captured values. Through call, it either builds and caches the
 * media items for the pb_auto browse tree, saves the last play queue, searches episodes, clears an
 * episode's played flag, stores a login result, deletes a playlist locally and on the server, or
 * refreshes a company podcast list from the network into the database. Through onConfigureTab it
 * fills a main-screen tab from icon and name arrays. Through handle it forwards a provider to two
 * handlers, and through accept it opens the player after network checks. State shared across calls
 * lives in the MediaItemFactory caches held on the player service and in the app-wide database and
 * preferences.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.BaseBundle;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaDescriptionCompat;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;
import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.App;
import com.elrinix.app.podcast.PbConf;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.EpisodeIdV2WithTag;
import com.elrinix.app.podcast.model.PlayListObject;
import com.elrinix.app.podcast.model.PlaylistEpisode;
import com.elrinix.app.podcast.model.PlaylistPodcastMap;
import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.model.PodcastId;
import com.elrinix.app.podcast.model.TokenInfo;
import com.elrinix.app.podcast.model.json.CommonBean;
import com.elrinix.app.podcast.model.json.PodcastsList;
import com.elrinix.app.podcast.player.AudioPlayerService;
import com.elrinix.app.podcast.ui.home.CategoryActivity;
import com.elrinix.app.podcast.ui.home.biz.MainActivity;
import com.elrinix.app.podcast.ui.playlist.PlaylistListActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

/**
 * One class serves many callbacks. The kind value picks the branch in call, and first and second
 * hold the captured values each branch casts to its own types.
 */
public final class BackgroundTask implements Invoker, TabLayoutMediator.TabConfigurationStrategy, Deferred.DeferredHandler {
    /**
     * Chooses the branch in call; each constructor sets it once and it never changes afterwards.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Builds a kind 1 instance: first holds the queue's episode ids and second the current episode
     * id, which call writes to preferences.
     */
    public BackgroundTask(AudioPlayerService service, String currentId, String[] episodeIds) {
        this.kind = 1;
        this.second = currentId;
        this.first = episodeIds;
    }

    /**
     * The general form: first and second must have the types that the chosen kind's branch casts
     * them to, or call throws ClassCastException.
     */
    public BackgroundTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Puts the account in second and the repository in first, the layout that kind 13 reads in
     * call.
     */
    public BackgroundTask(String account, BaseController repository, int kind) {
        this.kind = kind;
        this.second = account;
        this.first = repository;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tabItem, int position) {
        // first must be the MainActivity and second an Integer array of icon resources, one per
        // tab position.
        MainActivity activity = (MainActivity) this.first;
        // The tab names double as their content descriptions.
        Lazy tabDescriptions = LazyKt.lazy(new TabResourceInitializer(activity, 0));
        // Both the icon array and the name array are indexed by position, so each needs at least
        // as many entries as there are tabs; a shorter array throws
        // ArrayIndexOutOfBoundsException.
        Integer[] icons = (Integer[]) this.second;
        LayoutInflater layoutInflater = activity.getLayoutInflater();
        ActivityMainBinding binding = activity.mBinding;
        // Inflated against the tab layout only for its layout params and not attached, because
        // setCustomView below places the view in the tab.
        View view = layoutInflater.inflate(R.layout.main_tab_item, binding.tabMain, false);
        ImageView iconView = (ImageView) view.findViewById(R.id.icon);
        iconView.setImageResource(icons[position]);
        // The lazy name array is built on the first getValue and reused by the next two reads in
        // this call; a fresh Lazy is made for each tab that is configured.
        iconView.setContentDescription(((String[]) tabDescriptions.getValue())[position]);
        TextView nameView = (TextView) view.findViewById(R.id.name);
        nameView.setText(((String[]) tabDescriptions.getValue())[position]);
        nameView.setContentDescription(((String[]) tabDescriptions.getValue())[position]);
        // setCustomView also refreshes the tab's view if it already exists.
        tabItem.setCustomView(view);
    }

    @Override
    public final Object call(Object obj) {
        // A kind with no case falls to the default branch, which treats first as a BaseController
        // and second as a category id.
        switch (this.kind) {
            case 0: {
                AudioPlayerService audioPlayerService = (AudioPlayerService) this.first;
                String parentId = (String) this.second;
                // The factory is created on first use and kept on the service, so its menu,
                // playlist and podcast caches survive across calls.
                MediaItemFactory factory = audioPlayerService.queueState;
                if (factory == null) {
                    factory = new MediaItemFactory(audioPlayerService);
                    audioPlayerService.queueState = factory;
                }
                Lazy menuCache = factory.menuCache;
                List children;
                // Only a non-null cached list counts as a hit; a parent whose last build produced
                // null is rebuilt on every request.
                if (((ArrayMap) menuCache.getValue()).get(parentId) != null) {
                    Logger2.debug("load children menus(map): parent id = %s", parentId);
                    children = (List) ((ArrayMap) menuCache.getValue()).get(parentId);
                } else {
                    Logger2.debug("load children menus(build): parent id = %s", parentId);
                    ArrayList menus;
                    // The root gets four fixed entries, each decoded from a mipmap icon and titled
                    // from string resources.
                    if (parentId.equals("pb_auto_root")) {
                        menus = new ArrayList<>();
                        Context context = factory.service;
                        Bitmap downloadedIcon = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_auto_downloaded_list);
                        String downloadedTitle = context.getString(R.string.downloaded);
                        // The menu types passed here, 5, 2, 4 and 6, are the values the menu_type
                        // branches below match for downloaded, following, history and playlists;
                        // each item is also cached by its id so a later browse of that id can find
                        // its type.
                        MediaBrowserCompat.MediaItem downloadedItem = MediaItemFactory.createMediaItem(factory, "pb_auto_root", "pb_auto_downloaded", downloadedTitle, null, null, downloadedIcon, 5, false);
                        ((ArrayMap) factory.playlistCache.getValue()).put("pb_auto_downloaded", downloadedItem);
                        menus.add(downloadedItem);
                        Bitmap followingIcon = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_auto_following);
                        String followingTitle = context.getString(R.string.following);
                        MediaBrowserCompat.MediaItem followingItem = MediaItemFactory.createMediaItem(factory, "pb_auto_root", "pb_auto_following", followingTitle, null, null, followingIcon, 2, false);
                        ((ArrayMap) factory.playlistCache.getValue()).put("pb_auto_following", followingItem);
                        menus.add(followingItem);
                        Bitmap historyIcon = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_auto_history);
                        String historyTitle = context.getString(R.string.history);
                        MediaBrowserCompat.MediaItem historyItem = MediaItemFactory.createMediaItem(factory, "pb_auto_root", "pb_auto_history", historyTitle, null, null, historyIcon, 4, false);
                        ((ArrayMap) factory.playlistCache.getValue()).put("pb_auto_history", historyItem);
                        menus.add(historyItem);
                        Bitmap playlistIcon = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_auto_playlist);
                        String playlistTitle = context.getString(R.string.playlists);
                        MediaBrowserCompat.MediaItem playlistItem = MediaItemFactory.createMediaItem(factory, "pb_auto_root", "pb_auto_playlist", playlistTitle, null, null, playlistIcon, 6, false);
                        ((ArrayMap) factory.playlistCache.getValue()).put("pb_auto_playlist", playlistItem);
                        menus.add(playlistItem);
                    } else {
                        // A non-root parent must already be in the playlist cache from an earlier
                        // build; an id never seen gives a null item and so a null menu type.
                        MediaBrowserCompat.MediaItem item = (MediaBrowserCompat.MediaItem) ((ArrayMap) factory.playlistCache.getValue()).get(parentId);
                        MediaDescriptionCompat description;
                        BaseBundle extras;
                        Integer menuType;
                        if (item != null && (description = item.getDescription()) != null
                                && (extras = description.getExtras()) != null) {
                            // Bundle.getInt returns 0 when the key is absent, and 0 matches no
                            // branch, so such a parent also ends with a null list.
                            menuType = extras.getInt("menu_type");
                        } else {
                            menuType = null;
                        }
                        Logger2.debug("load children menus(build): type = %d", menuType);
                        if (menuType != null && menuType.intValue() == 2) {
                            // followed podcasts
                            menus = new ArrayList<>();
                            DbUtils dbUtils = App.dbUtils;
                            Logger2.debug("====getFlwPdcFromDb====");
                            ArrayList podcasts;
                            try {
                                // Followed podcasts come from the stored PodcastId rows; an id
                                // without a matching Podcast is skipped, and an empty table or any
                                // exception leaves podcasts null and the menu empty.
                                List ids = dbUtils.findAll(Selector.from(PodcastId.class));
                                if (ids != null && !ids.isEmpty()) {
                                    Logger2.debug("====getFlwPdcFromDb====: ids = %s", ids);
                                    podcasts = new ArrayList<>();
                                    for (int index = 0; index < ids.size(); index++) {
                                        PodcastDatabase.getInstance();
                                        String id = ((PodcastId) ids.get(index)).getId();
                                        Podcast podcast = PodcastDatabase.findPodcastById(id);
                                        if (podcast != null) {
                                            podcasts.add(podcast);
                                        }
                                    }
                                } else {
                                    podcasts = null;
                                }
                            } catch (Exception e) {
                                Logger2.debug("in podcast service getFlwPdcFromDb failed.");
                                Logger2.error("error: %s", e);
                                podcasts = null;
                            }
                            if (podcasts != null) {
                                for (Object element : podcasts) {
                                    Podcast podcast = (Podcast) element;
                                    Logger2.debug(StringFormatter.concat("buildMediaItem: parentId = ", podcast.getId()));
                                    PodcastRepository episodeQuery = new PodcastRepository(0);
                                    // The subtitle counts the episodes that actually load from the
                                    // database for the podcast's ordered id list, not the ids
                                    // alone; a database failure there gives a count of 0.
                                    Iterable episodeIds = episodeQuery.listEpisodeIds(PodcastRepository.getOrderValue(podcast.getId(), ""), podcast.getId(), "");
                                    ArrayList idList = new ArrayList<>();
                                    for (EpisodeIdV2WithTag tag : (Iterable<EpisodeIdV2WithTag>) episodeIds) {
                                        idList.add(tag.getEpisodeId());
                                    }
                                    String subTitle = ToastUtils.formatCount((long) loadEpisodes(episodeQuery, idList).size());
                                    // Each podcast item is given type 3, so browsing it reaches
                                    // the single-podcast branch with the podcast id as parentId;
                                    // the Podcast itself is cached beside the item.
                                    MediaBrowserCompat.MediaItem podcastItem = MediaItemFactory.createMediaItem(factory, "pb_auto_following", podcast.getId(), podcast.getTitle(), subTitle,
                                            Uri.parse(podcast.getLogo()), null, 3, false);
                                    menus.add(podcastItem);
                                    ((ArrayMap) factory.playlistCache.getValue()).put(podcast.getId(), podcastItem);
                                    ((ArrayMap) factory.podcastCache.getValue()).put(podcast.getId(), podcast);
                                }
                            }
                        } else if (menuType != null && menuType.intValue() == 5) {
                            // downloaded episodes
                            menus = new ArrayList<>();
                            // Both preferences default to true when never set and go straight into
                            // the downloaded-episode query.
                            boolean groupByPodcast = Preferences.prefs.getBoolean("downloaded_sort_group_by_podcast", true);
                            boolean newToOld = Preferences.prefs.getBoolean("downloaded_sort_new_to_old", true);
                            for (Episode episode : new DownloadRepository(0).loadDownloaded(groupByPodcast, newToOld)) {
                                // Each episode item is cached by episode id so later lookups of
                                // that id find it, with this downloaded menu as its parent.
                                MediaBrowserCompat.MediaItem episodeItem = factory.buildEpisodeItem(episode, "pb_auto_downloaded");
                                ((ArrayMap) factory.playlistCache.getValue()).put(episode.getId(), episodeItem);
                                menus.add(episodeItem);
                            }
                            Logger2.debug("build downloaded menus size = %d", menus.size());
                        } else if (menuType != null && menuType.intValue() == 3) {
                            // episodes of one podcast
                            menus = new ArrayList<>();
                            PodcastRepository episodeQuery = new PodcastRepository(0);
                            // parentId is the podcast id here, because type 3 items are created
                            // with the podcast id as their media id.
                            int orderType = PodcastRepository.getOrderValue(parentId, "");
                            Iterable episodeIds = episodeQuery.listEpisodeIds(orderType, parentId, "");
                            Logger2.debug("build podcast menus: podcast.id = %s, order type = %d", parentId, orderType);
                            ArrayList idList = new ArrayList<>();
                            for (EpisodeIdV2WithTag tag : (Iterable<EpisodeIdV2WithTag>) episodeIds) {
                                idList.add(tag.getEpisodeId());
                            }
                            ArrayList episodes = loadEpisodes(episodeQuery, idList);
                            for (Object element : episodes) {
                                Episode episode = (Episode) element;
                                MediaBrowserCompat.MediaItem episodeItem = factory.buildEpisodeItem(episode, parentId);
                                ((ArrayMap) factory.playlistCache.getValue()).put(episode.getId(), episodeItem);
                                menus.add(episodeItem);
                            }
                        } else if (menuType != null && menuType.intValue() == 4) {
                            // play history
                            menus = new ArrayList<>();
                            DbUtils dbUtils = App.dbUtils;
                            // Only episodes flagged as played, sorted on play_timestamp; a
                            // DbException or a null result leaves the history menu empty.
                            Selector selector = Selector.from(Episode.class)
                                    .where("is_played", "=", Boolean.TRUE)
                                    .orderBy("play_timestamp", true);
                            List history = null;
                            try {
                                history = dbUtils.findAll(selector);
                                if (history == null) {
                                    Logger2.info("get all play history, data is null.");
                                }
                            } catch (DbException e) {
                                Logger2.error("getAllILike error!");
                                Logger2.error("error: %s", e);
                            }
                            if (history != null) {
                                for (Episode episode : (List<Episode>) history) {
                                    MediaBrowserCompat.MediaItem episodeItem = factory.buildEpisodeItem(episode, "pb_auto_history");
                                    ((ArrayMap) factory.playlistCache.getValue()).put(episode.getId(), episodeItem);
                                    menus.add(episodeItem);
                                }
                            }
                        } else if (menuType != null && menuType.intValue() == 6) {
                            // all playlists
                            menus = new ArrayList<>();
                            // A null playlist list yields an empty menu, and the debug line then
                            // logs null for its size.
                            List playlists = factory.getSettings().loadAllPlaylists();
                            Logger2.debug("build all playlist menus: size = %d",
                                    playlists != null ? Integer.valueOf(playlists.size()) : null);
                            if (playlists != null) {
                                for (PlayListObject playlist : (List<PlayListObject>) playlists) {
                                    // A playlist with no last episode logo gets a null icon uri
                                    // instead of passing null to Uri.parse.
                                    String coverUrl = factory.getSettings().getLastEpisodeLogo(playlist.getId());
                                    Uri uri = coverUrl != null ? Uri.parse(coverUrl) : null;
                                    long count = factory.getSettings().countPlaylistEpisodes(playlist.getId());
                                    String subTitle = ToastUtils.formatCount(count);
                                    Logger2.debug("count = " + count + ", subTitle = " + subTitle);
                                    // Playlist ids become string media ids with type 7, which is
                                    // how the next branch gets them back through Integer.parseInt.
                                    MediaBrowserCompat.MediaItem playlistItem = MediaItemFactory.createMediaItem(factory,
                                            "pb_auto_playlist", String.valueOf(playlist.getId()), playlist.getName(), subTitle, uri, null, 7, false);
                                    menus.add(playlistItem);
                                    ((ArrayMap) factory.playlistCache.getValue()).put(String.valueOf(playlist.getId()), playlistItem);
                                }
                            }
                            Logger2.debug("build playlist menus: size = %d", menus.size());
                        } else if (menuType != null && menuType.intValue() == 7) {
                            // episodes of one playlist
                            int playlistId = Integer.parseInt(parentId);
                            menus = new ArrayList<>();
                            // parentId must be numeric in this branch, since Integer.parseInt
                            // above throws NumberFormatException otherwise; an id with no stored
                            // playlist gives an empty menu.
                            if (factory.getSettings().findPlaylistById(playlistId) != null) {
                                PlaylistRepository playlistManager = factory.getSettings();
                                ArrayList playlistEpisodes = new ArrayList<>();
                                try {
                                    // At most 300 rows for this playlist are read, sorted on
                                    // order_index; a failure or empty result leaves
                                    // playlistEpisodes empty and so the menu empty.
                                    List found = playlistManager.dbUtils.findAll(Selector.from(PlaylistEpisode.class)
                                            .where("playlist_id", "=", Integer.valueOf(playlistId))
                                            .orderBy("order_index", false).limit(300));
                                    if (found != null && !found.isEmpty()) {
                                        Logger2.debug("set tops size = %d", found.size());
                                        playlistEpisodes.addAll(found);
                                    }
                                } catch (DbException e) {
                                    Logger2.error("error: %s", e);
                                }
                                Logger2.debug("loadPlaylistEpisodesInPlaylist:list = " + playlistEpisodes);
                                if (playlistEpisodes.size() > 0) {
                                    ArrayList episodes = factory.getSettings().loadEpisodes(playlistEpisodes);
                                    if (episodes != null) {
                                        for (Object element : episodes) {
                                            Episode episode = (Episode) element;
                                            MediaBrowserCompat.MediaItem episodeItem = factory.buildEpisodeItem(episode, String.valueOf(playlistId));
                                            menus.add(episodeItem);
                                            ((ArrayMap) factory.playlistCache.getValue()).put(episode.getId(), episodeItem);
                                        }
                                    }
                                }
                            }
                            Logger2.debug(StringFormatter.concatInt(menus.size(), "build one playlist menu: "));
                        } else {
                            menus = null;
                        }
                    }
                    ((ArrayMap) menuCache.getValue()).put(parentId, menus);
                    // The list was stored under parentId just above even when empty or null, so a
                    // later request for a non-null result is served from the cache without
                    // touching the database.
                    children = menus;
                }
                return children;
            }
            case 1: {
                String currentId = (String) this.second;
                String[] episodeIds = (String[]) this.first;
                // An empty id array saves nothing and keeps the previously saved queue and current
                // id; otherwise both keys are written together so they describe the same queue.
                if (episodeIds.length > 0) {
                    // Gson writes a String array as a JSON array, so ids a and b become ["a","b"].
                    String json = JsonUtils.gson.toJson(episodeIds);
                    Logger2.debug("save last playlist epi id = %s, json = %s", currentId, json);
                    if (json != null) {
                        Preferences.putString("last_playing_data_list_all", json);
                        Preferences.putString("last_playing_list_current", currentId);
                    }
                }
                return null;
            }
            case 2: {
                AudioPlayerSessionCallback callback = (AudioPlayerSessionCallback) this.first;
                String query = (String) this.second;
                AudioPlayerService service = callback.service;
                // Makes sure the service has a MediaItemFactory before searching, as the browse
                // branch does.
                if (service.queueState == null) {
                    service.queueState = new MediaItemFactory(service);
                }
                List episodes = null;
                try {
                    PodcastDatabase.getInstance();
                    // Any exception from the search is logged and the method returns null rather
                    // than an empty list.
                    episodes = PodcastDatabase.searchEpisodes(query);
                } catch (Exception e) {
                    Logger2.error("error: %s", e);
                }
                return episodes;
            }
            case 11: {
                BaseController repository = (BaseController) this.first;
                String episodeId = (String) this.second;
                DbUtils dbUtils = repository.dbUtils;
                try {
                    // Loads the episode row by id, clears its played flag and writes it back; a
                    // DbException is logged and Unit is still returned.
                    Episode episode = dbUtils.findById(Episode.class, episodeId);
                    episode.setIs_played(false);
                    dbUtils.saveOrUpdate(episode);
                } catch (DbException e) {
                    Logger2.error("error: %s", e);
                }
                return Unit.INSTANCE;
            }
            case 13: {
                String account = (String) this.second;
                BaseController repository = (BaseController) this.first;
                // obj is the login response; the state is saved only when it carries an access
                // token, and the same TokenInfo is returned either way for the caller to inspect.
                TokenInfo info = (TokenInfo) obj;
                Logger2.debug("on login result = %s", info);
                if (info.getAccess_token() != null) {
                    UserSessionUtils.saveLoginState(account, info, (Context) repository.context);
                }
                return info;
            }
            case 16: {
                PlaylistListActivity activity = (PlaylistListActivity) this.first;
                PlayListObject playlist = (PlayListObject) this.second;
                DbUtils dbUtils = activity.playlistManager.dbUtils;
                boolean deleted = false;
                try {
                    // Only playlists with a server id are deleted remotely; the result is true
                    // only when the server returned a body without an error, so a playlist without
                    // a server id always returns false.
                    if (!TextUtils.isEmpty(playlist.getServerId())) {
                        CommonBean bean = (CommonBean) ApiClient.getService().delPlaylist(playlist.getServerId(), "").execute()
                                .body();
                        Logger2.debug("delete one playlist result = %s", bean);
                        deleted = bean != null && bean.getError() == null;
                    } else {
                        Logger2.error("sync is null!!");
                    }
                    // An IOException from the request skips this delete, but the block below still
                    // removes the playlist row by id.
                    dbUtils.delete(playlist);
                } catch (DbException | IOException e) {
                    Logger2.error("error: %s", e);
                }
                try {
                    // Runs whether or not the first block failed: it removes the playlist row,
                    // then every PlaylistEpisode and PlaylistPodcastMap row with this playlist_id.
                    dbUtils.deleteById(PlayListObject.class, playlist.getId());
                    dbUtils.delete(PlaylistEpisode.class,
                            WhereBuilder.b("playlist_id", "=", Integer.valueOf(playlist.getId())));
                    dbUtils.delete(PlaylistPodcastMap.class,
                            WhereBuilder.b("playlist_id", "=", Integer.valueOf(playlist.getId())));
                } catch (DbException e) {
                    Logger2.error("error: %s", e);
                }
                return deleted;
            }
            default: {
                String categoryId = (String) this.second;
                Context context = (Context) ((BaseController) this.first).context;
                List list = null;
                try {
                    PodcastsList podcastsList;
                    // A null category asks for the whole company list using the code from string
                    // resources; any other value asks for that category's list.
                    if (categoryId == null) {
                        String companyCode = context.getString(R.string.email_login_code);
                        podcastsList = (PodcastsList) ApiClient.getService().requestCompanyPodcast(companyCode).execute().body();
                    } else {
                        podcastsList = (PodcastsList) ApiClient.getService().requestCompanyPodcastByCategory(categoryId).execute().body();
                    }
                    Logger2.debug("podcast list = %s", podcastsList);
                    if (podcastsList != null && podcastsList.getPodcasts() != null) {
                        list = podcastsList.getPodcasts();
                        if (list.size() > 0) {
                            // The cache key carries the category id, so category 12 gives
                            // company_channels_update_time12, and each category and the full list
                            // get their own entry.
                            String timestamp = categoryId != null ? "company_channels_update_time".concat(categoryId)
                                    : "company_channels_update_time";
                            CacheManager.get(context, "PbAcache").put(PbConf.pollIntervalSeconds, timestamp, "timeout");
                        }
                        try {
                            PodcastDatabase.getInstance();
                            // The category's stored podcasts are replaced: old rows are deleted
                            // first and the fetched list saved after, even when it is empty; a
                            // DbException is logged and the fetched list is still returned.
                            PodcastDatabase.deletePodcastsByCategory(categoryId);
                            PodcastDatabase.getInstance();
                            PodcastDatabase.savePodcasts(categoryId, list);
                        } catch (DbException e2) {
                            Logger2.error("error: %s", e2);
                        }
                    }
                } catch (IOException e3) {
                    Logger2.error("error: %s", e3);
                }
                // Null when the request throws, or when the body or its podcast list is null.
                return list;
            }
        }
    }

    /** The stored episodes of the ids, in order; a database failure gives an empty list. */
    private static ArrayList loadEpisodes(PodcastRepository repository, ArrayList ids) {
        try {
            // Keeps DbException out of call so the podcast branches can use the result directly.
            return repository.loadEpisodes(ids);
        } catch (DbException e) {
            Logger2.error("error: %s", e);
            return new ArrayList();
        }
    }

    /**
     * Forwards the same provider to first and then to second; an exception from the first handler
     * stops the second from running.
     */
    @Override
    public final void handle(final Provider provider) {
        ((Deferred.DeferredHandler) this.first).handle(provider);
        ((Deferred.DeferredHandler) this.second).handle(provider);
    }

    /**
     * first must be the CategoryActivity and second the source string that is passed on to
     * openPlayer.
     */
    public final void accept(Object obj) {
        CategoryActivity activity = (CategoryActivity) this.first;
        String source = (String) this.second;
        Episode episode = (Episode) obj;
        Logger2.debug("call = %s", episode);
        ((ContentLoadingProgressBar) activity.binding.loadingBar).hide();
        if (episode != null) {
            // For an episode without a local file and no network, the no-network toast shows and
            // nothing opens; with network but cellular streaming not allowed, the confirm dialog
            // shows and its listener opens the player.
            if (EpisodePlayHelper.isMissingLocalFile(episode) && !ToastUtils.isNetworkAvailable(activity)) {
                ToastUtils.showToast(activity, activity.getString(R.string.no_network), 0);
                return;
            }
            if (EpisodePlayHelper.isMissingLocalFile(episode) && !ToastUtils.isCellularStreamingAllowed(activity)) {
                ToastUtils.showConfirmDialog(activity, activity.getString(R.string.cellular_warning), (dialog, which) -> activity.openPlayer(episode, source));
                return;
            }
            // Reached when the local file exists, or when the network is up and cellular streaming
            // is allowed.
            activity.openPlayer(episode, source);
        }
    }
}
