package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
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

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.work.WorkerKt;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.messaging.EnhancedIntentService;
import com.google.firebase.messaging.FcmBroadcastProcessor;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;
import com.elrinix.app.generic.R;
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
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import kotlin.Lazy;
import kotlin.Unit;

/**
 * One class serves many callbacks. The kind value picks the branch in call, create, execute and
 * runTask, and first and second hold the captured values each branch casts to its own types.
 */
public final class BackgroundTask implements Invoker, TaskCallback, PredicateListener, ResultListener, RouteFactory, Listener, Consumer, Handler, Subscriber, Deferred.DeferredHandler, ResultMapper, Cancellable, CallbackToFutureAdapter.Resolver {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Builds a kind 1 task for call, which reads first as the episode id array and second as the
     * current id. The service argument is not stored.
     */
    public BackgroundTask(AudioPlayerService service, String currentId, String[] episodeIds) {
        this.kind = 1;
        this.second = currentId;
        this.first = episodeIds;
    }

    public BackgroundTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Builds a task for call whose branch is chosen by kind. Branch 13 reads first as the
     * repository and second as the account.
     */
    public BackgroundTask(String account, BaseController repository, int kind) {
        this.kind = kind;
        this.second = account;
        this.first = repository;
    }

    @Override
    public final void configureTab(TabItem tabItem, int position) {
        MainActivity activity = (MainActivity) this.first;
        Lazy tabDescriptions = activity.tabDescriptions;
        // The icon, title and description arrays are all indexed by tab position, so each must
        // have at least as many entries as there are tabs.
        Integer[] icons = (Integer[]) this.second;
        LayoutInflater layoutInflater = activity.getLayoutInflater();
        ActivityMainBinding binding = activity.mBinding;
        View view = layoutInflater.inflate(R.layout.main_tab_item, binding.tabMain, false);
        ImageView iconView = (ImageView) view.findViewById(R.id.icon);
        iconView.setImageResource(icons[position]);
        iconView.setContentDescription(((String[]) tabDescriptions.getValue())[position]);
        TextView nameView = (TextView) view.findViewById(R.id.name);
        nameView.setText(((String[]) activity.tabTitles.getValue())[position]);
        nameView.setContentDescription(((String[]) tabDescriptions.getValue())[position]);
        tabItem.customView = view;
        TabView tabView = tabItem.view;
        // The tab's view is refreshed only if it already exists, so the new custom view shows on a
        // tab that is already attached.
        if (tabView != null) {
            tabView.update();
        }
    }

    @Override
    public final Object apply(Object obj) {
        EventDatabase eventDatabase = (EventDatabase) this.first;
        BackendEntry backendEntry = (BackendEntry) this.second;
        SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) obj;
        EventStoreConfig eventStoreConfig = eventDatabase.config;
        // Events of the entry's own priority are read first, up to the batch size. The loop below
        // only fills what room is left.
        ArrayList arrayList = eventDatabase.loadEvents(sQLiteDatabase, backendEntry, eventStoreConfig.loadBatchSize);
        // fill the remaining room with events of the other priorities
        for (Priority value : Priority.values()) {
            if (value != backendEntry.priority) {
                // Example: with a batch size of 100 and 60 events already loaded, the next
                // priority may add at most 40. Once the batch is full, no further priorities are
                // read.
                int limit = eventStoreConfig.loadBatchSize - arrayList.size();
                if (limit <= 0) {
                    break;
                }
                String backendName = backendEntry.backendName;
                if (backendName == null) {
                    NullChecks.fail("Null backendName");
                    // A null backend name or priority returns null for the whole call and drops
                    // any events already loaded.
                    return null;
                }
                if (value == null) {
                    NullChecks.fail("Null priority");
                    return null;
                }
                byte[] extras = backendEntry.extras;
                arrayList.addAll(eventDatabase.loadEvents(sQLiteDatabase, new BackendEntry(backendName, extras, value), limit));
            }
        }
        HashMap hashMap = new HashMap<>();
        // Builds one IN clause for all loaded ids, e.g. ids 3, 7 and 9 give "event_id IN (3,7,9)",
        // so all metadata comes from a single query.
        StringBuilder append = new StringBuilder("event_id IN (");
        for (int i = 0; i < arrayList.size(); i++) {
            append.append(((EventEntry) arrayList.get(i)).id);
            if (i < arrayList.size() - 1) {
                append.append(',');
            }
        }
        append.append(')');
        Cursor query = sQLiteDatabase.query("event_metadata", new String[]{"event_id", "name", "value"}, append.toString(), null, null, null, null);
        try {
            while (query.moveToNext()) {
                long eventId = query.getLong(0);
                Set set = (Set) hashMap.get(eventId);
                if (set == null) {
                    set = new HashSet<>();
                    hashMap.put(eventId, set);
                }
                set.add(new EventParam(query.getString(1), query.getString(2)));
            }
        } finally {
            // The cursor is closed even when reading a row throws.
            query.close();
        }
        ListIterator listIterator = arrayList.listIterator();
        while (listIterator.hasNext()) {
            EventEntry eventEntry = (EventEntry) listIterator.next();
            long id = eventEntry.id;
            // Events without metadata rows keep their original entry.
            if (!hashMap.containsKey(id)) {
                continue;
            }
            AttributeSetBuilder builder = eventEntry.attributes.toBuilder();
            for (EventParam eventParam : (Set<EventParam>) hashMap.get(id)) {
                builder.put(eventParam.name, eventParam.value);
            }
            BackendEntry backend = eventEntry.backend;
            AttributeSet attrSet = builder.build();
            // The entry is replaced in place, so the list keeps the order in which events were
            // loaded.
            listIterator.set(new EventEntry(id, backend, attrSet));
        }
        return arrayList;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return WorkerKt.c((Executor) this.first, (WorkBlock) this.second, completer);
    }

    @Override
    public final void subscribe(Object obj, Callback callback) {
        EventCollector collector = (EventCollector) this.first;
        PlayerInstance player = (PlayerInstance) this.second;
        PlaybackListener listener = (PlaybackListener) obj;
        // The callback is wrapped with the collector's event times before being handed to the
        // listener.
        EventSet events = new EventSet(callback, collector.eventTimes);
        ((MetricsListener) listener).onEvents(player, events);
    }

    @Override
    public final void saveToEditor(SharedPreferences.Editor editor) {
        SettingsWriter.writeSetting((SettingsWriter) this.first, (SettingEntry) this.second, editor);
    }

    @Override
    public final Object call(Object obj) {
        switch (this.kind) {
            case 0: {
                AudioPlayerService audioPlayerService = (AudioPlayerService) this.first;
                String parentId = (String) this.second;
                MediaItemFactory factory = audioPlayerService.queueState;
                if (factory == null) {
                    factory = new MediaItemFactory(audioPlayerService);
                    audioPlayerService.queueState = factory;
                }
                Lazy menuCache = factory.menuCache;
                List children;
                // Children are cached per parent id. A null list is stored for unknown menu types,
                // and because this check needs a non-null value, those parents are rebuilt on
                // every request.
                if (((ArrayMap) menuCache.getValue()).get(parentId) != null) {
                    Logger2.debug("load children menus(map): parent id = %s", parentId);
                    children = (List) ((ArrayMap) menuCache.getValue()).get(parentId);
                } else {
                    Logger2.debug("load children menus(build): parent id = %s", parentId);
                    ArrayList menus;
                    // The root always lists four fixed menus in this order, with types 5
                    // (downloaded), 2 (following), 4 (history) and 6 (playlists). Those types
                    // select the branches below when each menu is opened.
                    if (parentId.equals("pb_auto_root")) {
                        menus = new ArrayList<>();
                        Context context = factory.context;
                        Bitmap downloadedIcon = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_auto_downloaded_list);
                        String downloadedTitle = context.getString(R.string.downloaded);
                        MediaBrowserCompat.MediaItem downloadedItem = MediaItemFactory.buildMenuItem(factory, "pb_auto_root", "pb_auto_downloaded", downloadedTitle, null, null, downloadedIcon, 5, false);
                        factory.mediaItems().put("pb_auto_downloaded", downloadedItem);
                        menus.add(downloadedItem);
                        Bitmap followingIcon = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_auto_following);
                        String followingTitle = context.getString(R.string.following);
                        MediaBrowserCompat.MediaItem followingItem = MediaItemFactory.buildMenuItem(factory, "pb_auto_root", "pb_auto_following", followingTitle, null, null, followingIcon, 2, false);
                        factory.mediaItems().put("pb_auto_following", followingItem);
                        menus.add(followingItem);
                        Bitmap historyIcon = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_auto_history);
                        String historyTitle = context.getString(R.string.history);
                        MediaBrowserCompat.MediaItem historyItem = MediaItemFactory.buildMenuItem(factory, "pb_auto_root", "pb_auto_history", historyTitle, null, null, historyIcon, 4, false);
                        factory.mediaItems().put("pb_auto_history", historyItem);
                        menus.add(historyItem);
                        Bitmap playlistIcon = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_auto_playlist);
                        String playlistTitle = context.getString(R.string.playlists);
                        MediaBrowserCompat.MediaItem playlistItem = MediaItemFactory.buildMenuItem(factory, "pb_auto_root", "pb_auto_playlist", playlistTitle, null, null, playlistIcon, 6, false);
                        factory.mediaItems().put("pb_auto_playlist", playlistItem);
                        menus.add(playlistItem);
                    } else {
                        // A non-root parent must already be in mediaItems, put there when its own
                        // parent's children were built. Otherwise menuType is null and no children
                        // are built.
                        MediaBrowserCompat.MediaItem item = (MediaBrowserCompat.MediaItem) factory.mediaItems().get(parentId);
                        MediaDescriptionCompat description;
                        BaseBundle extras;
                        Integer menuType;
                        if (item != null && (description = item.getDescription()) != null
                                && (extras = description.getExtras()) != null) {
                            // BaseBundle.getInt returns 0 for a missing key, so an item without a
                            // menu type falls through to the null result, not to the null-type
                            // path.
                            menuType = extras.getInt("menu_type");
                        } else {
                            menuType = null;
                        }
                        Logger2.debug("load children menus(build): type = %d", menuType);
                        if (menuType != null && menuType.intValue() == 2) {
                            // followed podcasts
                            menus = new ArrayList<>();
                            DbUtils dbUtils = DbProvider.getDbUtils();
                            new PodcastService();
                            Logger2.debug("====getFlwPdcFromDb====");
                            ArrayList podcasts;
                            try {
                                List ids = dbUtils.findAll(Selector.from(PodcastId.class));
                                if (!Checks.isEmpty(ids)) {
                                    Logger2.debug("====getFlwPdcFromDb====: ids = %s", ids);
                                    podcasts = new ArrayList<>();
                                    for (int index = 0; index < ids.size(); index++) {
                                        PodcastDbManager.getInstance();
                                        String id = ((PodcastId) ids.get(index)).getId();
                                        Podcast podcast = PodcastDbManager.getPodcast(id);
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
                                    Logger2.debug(StringFormat.concat("buildMediaItem: parentId = ", podcast.getId()));
                                    EpisodeQuery episodeQuery = new EpisodeQuery(0);
                                    Iterable episodeIds = episodeQuery.getEpisodeIds(EpisodeQuery.getOrderType(podcast.getId(), ""), podcast.getId(), "");
                                    ArrayList idList = new ArrayList<>();
                                    for (EpisodeIdV2WithTag tag : (Iterable<EpisodeIdV2WithTag>) episodeIds) {
                                        idList.add(tag.getEpisodeId());
                                    }
                                    String subTitle = ToastUtils.formatCount((long) episodeQuery.loadEpisodes(idList).size());
                                    // Each followed podcast becomes a type 3 menu keyed by its
                                    // podcast id. The subtitle is the formatted count of episodes
                                    // that actually load, not the count of ids.
                                    MediaBrowserCompat.MediaItem podcastItem = MediaItemFactory.buildMenuItem(factory, "pb_auto_following", podcast.getId(), podcast.getTitle(), subTitle,
                                            Uri.parse(podcast.getLogo()), null, 3, false);
                                    menus.add(podcastItem);
                                    factory.mediaItems().put(podcast.getId(), podcastItem);
                                    ((ArrayMap) factory.podcastCache.getValue()).put(podcast.getId(), podcast);
                                }
                            }
                        } else if (menuType != null && menuType.intValue() == 5) {
                            // downloaded episodes
                            menus = new ArrayList<>();
                            DbProvider.getPreferenceStore();
                            // Both sort options default to true when never set.
                            boolean groupByPodcast = Preferences.prefs.getBoolean("downloaded_sort_group_by_podcast", true);
                            DbProvider.getPreferenceStore();
                            boolean newToOld = Preferences.prefs.getBoolean("downloaded_sort_new_to_old", true);
                            DbProvider.getDbUtils();
                            new PodcastService();
                            for (Episode episode : (List<Episode>) DownloadQueries.getDownloadedEpisodes(groupByPodcast, newToOld)) {
                                MediaBrowserCompat.MediaItem episodeItem = factory.buildEpisodeItem(episode, "pb_auto_downloaded");
                                factory.mediaItems().put(episode.getId(), episodeItem);
                                menus.add(episodeItem);
                            }
                            Logger2.debug("build downloaded menus size = %d", menus.size());
                        } else if (menuType != null && menuType.intValue() == 3) {
                            // episodes of one podcast
                            menus = new ArrayList<>();
                            EpisodeQuery episodeQuery = new EpisodeQuery(0);
                            int orderType = EpisodeQuery.getOrderType(parentId, "");
                            Iterable episodeIds = episodeQuery.getEpisodeIds(orderType, parentId, "");
                            Logger2.debug("build podcast menus: podcast.id = %s, order type = %d", parentId, orderType);
                            ArrayList idList = new ArrayList<>();
                            for (EpisodeIdV2WithTag tag : (Iterable<EpisodeIdV2WithTag>) episodeIds) {
                                idList.add(tag.getEpisodeId());
                            }
                            ArrayList episodes = episodeQuery.loadEpisodes(idList);
                            for (Object element : episodes) {
                                Episode episode = (Episode) element;
                                MediaBrowserCompat.MediaItem episodeItem = factory.buildEpisodeItem(episode, parentId);
                                factory.mediaItems().put(episode.getId(), episodeItem);
                                menus.add(episodeItem);
                            }
                        } else if (menuType != null && menuType.intValue() == 4) {
                            // play history
                            menus = new ArrayList<>();
                            DbUtils dbUtils = DbProvider.getDbUtils();
                            new PodcastService();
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
                                    factory.mediaItems().put(episode.getId(), episodeItem);
                                    menus.add(episodeItem);
                                }
                            }
                        } else if (menuType != null && menuType.intValue() == 6) {
                            // all playlists
                            menus = new ArrayList<>();
                            List playlists = factory.playlistManager().getAllPlaylists();
                            Logger2.debug("build all playlist menus: size = %d",
                                    playlists != null ? Integer.valueOf(playlists.size()) : null);
                            if (playlists != null) {
                                for (PlayListObject playlist : (List<PlayListObject>) playlists) {
                                    String coverUrl = factory.playlistManager().getCoverUrl(playlist.getId());
                                    Uri uri = coverUrl != null ? Uri.parse(coverUrl) : null;
                                    long count = factory.playlistManager().countEpisodes(playlist.getId());
                                    String subTitle = ToastUtils.formatCount(count);
                                    Logger2.debug("count = " + count + ", subTitle = " + subTitle);
                                    MediaBrowserCompat.MediaItem playlistItem = MediaItemFactory.buildMenuItem(factory,
                                            "pb_auto_playlist", String.valueOf(playlist.getId()), playlist.getName(), subTitle, uri, null, 7, false);
                                    menus.add(playlistItem);
                                    factory.mediaItems().put(String.valueOf(playlist.getId()), playlistItem);
                                }
                            }
                            Logger2.debug("build playlist menus: size = %d", menus.size());
                        } else if (menuType != null && menuType.intValue() == 7) {
                            // episodes of one playlist
                            int playlistId = Integer.parseInt(parentId);
                            menus = new ArrayList<>();
                            // An unknown playlist yields an empty list, not null, so it is cached
                            // and not rebuilt.
                            if (factory.playlistManager().findPlaylist(playlistId) != null) {
                                PlaylistManager playlistManager = factory.playlistManager();
                                ArrayList playlistEpisodes = new ArrayList<>();
                                try {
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
                                    ArrayList episodes = factory.playlistManager().loadEpisodes(playlistEpisodes);
                                    if (episodes != null) {
                                        for (Object element : episodes) {
                                            Episode episode = (Episode) element;
                                            MediaBrowserCompat.MediaItem episodeItem = factory.buildEpisodeItem(episode, String.valueOf(playlistId));
                                            menus.add(episodeItem);
                                            factory.mediaItems().put(episode.getId(), episodeItem);
                                        }
                                    }
                                }
                            }
                            Logger2.debug(StringFormat.concatNumber(menus.size(), "build one playlist menu: "));
                        } else {
                            menus = null;
                        }
                    }
                    ((ArrayMap) menuCache.getValue()).put(parentId, menus);
                    children = menus;
                }
                return children;
            }
            case 1: {
                String currentId = (String) this.second;
                String[] episodeIds = (String[]) this.first;
                // An empty queue saves nothing, so the previously saved queue and current id stay
                // as they were.
                if (episodeIds.length > 0) {
                    String json = JsonUtils.gson.toJson(episodeIds);
                    Logger2.debug("save last playlist epi id = %s, json = %s", currentId, json);
                    // Both keys are written together, only when serialization produced text.
                    if (json != null) {
                        Preferences.putString("last_playing_data_list_all", json);
                        Preferences.putString("last_playing_list_current", currentId);
                    }
                }
                return null;
            }
            case 2: {
                PlayerServiceCallback callback = (PlayerServiceCallback) this.first;
                String query = (String) this.second;
                AudioPlayerService service = callback.service;
                // The factory is created here if missing, so it exists before any search result is
                // used.
                if (service.queueState == null) {
                    service.queueState = new MediaItemFactory(service);
                }
                List episodes = null;
                try {
                    PodcastDbManager.getInstance();
                    episodes = PodcastDbManager.searchEpisodes(query);
                } catch (Exception e) {}
                return episodes;
            }
            case 11: {
                HistoryRepository repository = (HistoryRepository) this.first;
                String episodeId = (String) this.second;
                DbUtils dbUtils = ((DatabaseHolder) repository.database.getValue()).dbUtils;
                try {
                    Episode episode = dbUtils.findById(Episode.class, episodeId);
                    episode.setIs_played(false);
                    dbUtils.saveOrUpdate(episode);
                } catch (DbException e) {
                    Logger2.error("error: %s", e);
                }
                // Always reports completion, even when the lookup or the save failed.
                return Unit.INSTANCE;
            }
            case 12: {
                DataSource dataSource = (DataSource) this.first;
                String key = (String) this.second;
                return dataSource.fetch(key);
            }
            case 13: {
                String account = (String) this.second;
                BaseController repository = (LoginRepository) this.first;
                TokenInfo info = (TokenInfo) obj;
                Logger2.debug("on login result = %s", info);
                // Only a result carrying an access token is saved. The result is returned either
                // way.
                if (info.getAccess_token() != null) {
                    LoginStore.saveLogin(account, info, (Context) repository.context);
                }
                return info;
            }
            case 16: {
                PlaylistListActivity activity = (PlaylistListActivity) this.first;
                PlayListObject playlist = (PlayListObject) this.second;
                DbUtils dbUtils = activity.playlistManager.dbUtils;
                boolean deleted = false;
                try {
                    if (!TextUtils.isEmpty(playlist.getServerId())) {
                        CommonBean bean = (CommonBean) ApiClient.getService().delPlaylist(playlist.getServerId(), "").execute()
                                .body();
                        Logger2.debug("delete one playlist result = %s", bean);
                        deleted = bean != null && bean.getError() == null;
                    } else {
                        Logger2.error("sync is null!!");
                    }
                    // The local rows are deleted whether or not the server call succeeded. The
                    // returned flag reports only the server result.
                    dbUtils.delete(playlist);
                } catch (DbException | IOException e) {
                    Logger2.error("error: %s", e);
                }
                // This second block runs even when the first one threw. It removes the playlist
                // row and all of its episode and podcast-map rows by playlist id.
                try {
                    dbUtils.deleteById(PlayListObject.class, playlist.getId());
                    dbUtils.delete(PlaylistEpisode.class,
                            WhereBuilder.b("playlist_id", "=", Integer.valueOf(playlist.getId())));
                    dbUtils.delete(PlaylistPodcastMap.class,
                            WhereBuilder.b("playlist_id", "=", Integer.valueOf(playlist.getId())));
                } catch (DbException e) {
                    Logger2.error("error: %s", e);
                }
                // A playlist with no server id is still deleted locally but returns false.
                return deleted;
            }
            default: {
                String categoryId = (String) this.second;
                Context context = (Context) ((ContextHolder) this.first).context;
                List list = null;
                try {
                    PodcastsList podcastsList;
                    // A null category asks for the company's full podcast list, using the login
                    // code string as the company code.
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
                            // The update-time key is suffixed per category, e.g. category "12"
                            // gives "company_channels_update_time12". It is stored only when the
                            // list is non-empty.
                            String timestamp = categoryId != null ? "company_channels_update_time".concat(categoryId)
                                    : "company_channels_update_time";
                            CacheManager.get(context, "PbAcache").put(PbConf.pollIntervalSeconds, timestamp, "timeout");
                        }
                        // Stored podcasts for the category are replaced, delete first and then
                        // save. An empty but non-null list still clears the category.
                        try {
                            PodcastDbManager.getInstance();
                            PodcastDbManager.deletePodcastsByCategory(categoryId);
                            PodcastDbManager.getInstance();
                            PodcastDbManager.savePodcasts(categoryId, list);
                        } catch (DbException e2) {
                            Logger2.error("error: %s", e2);
                        }
                    }
                } catch (IOException e3) {
                    // A network failure returns null. A database failure still returns the fetched
                    // list.
                    Logger2.error("error: %s", e3);
                }
                return list;
            }
        }
    }

    @Override
    public final RouteResult create(final int n, final TrackGroupKey trackGroupKey, final int[] array) {
        final RouteParams params = (RouteParams) this.first;
        switch (this.kind) {
            case 6: {
                // Adaptive support is taken from the entry for this track group's index n.
                final int adaptiveSupport = ((int[]) this.second)[n];
                final int viewportWidth = params.viewportWidth;
                final int viewportHeight = params.viewportHeight;
                final boolean orientationMayChange = params.orientationMayChange;
                // smallest pixel count among formats that still fill the viewport
                int maxPixels;
                // An unbounded viewport in either direction sets no limit, so every track passes.
                if (viewportWidth != Integer.MAX_VALUE && viewportHeight != Integer.MAX_VALUE) {
                    maxPixels = Integer.MAX_VALUE;
                    for (int index = 0; index < trackGroupKey.length; index++) {
                        final AudioFormat2 format = trackGroupKey.formats[index];
                        final int x = format.width;
                        final int y = format.height;
                        // Formats with unknown or zero size take no part in finding the limit.
                        if (x > 0 && y > 0) {
                            int width;
                            int height;
                            // When the orientation may change and the format's landscape or
                            // portrait shape differs from the viewport's, the viewport sides are
                            // swapped, so a portrait video is measured against a rotated screen.
                            if (orientationMayChange && (x > y) != (viewportWidth > viewportHeight)) {
                                width = viewportHeight;
                                height = viewportWidth;
                            } else {
                                width = viewportWidth;
                                height = viewportHeight;
                            }
                            final int scaledWidth = x * height;
                            final int scaledHeight = y * width;
                            Point point;
                            if (scaledWidth >= scaledHeight) {
                                point = new Point(width, Util.ceilDivide(scaledHeight, x));
                            } else {
                                point = new Point(Util.ceilDivide(scaledWidth, y), height);
                            }
                            final int formatWidth = format.width;
                            final int pixels = formatWidth * y;
                            if (formatWidth >= (int) (point.x * 0.98F) && y >= (int) (point.y * 0.98F) && pixels < maxPixels) {
                                maxPixels = pixels;
                            }
                        }
                    }
                } else {
                    maxPixels = Integer.MAX_VALUE;
                }
                final ArrayList list = new ArrayList();
                for (int i = 0; i < trackGroupKey.length; ++i) {
                    final AudioFormat2 format = trackGroupKey.formats[i];
                    final int x2 = format.width;
                    int y2;
                    final int pixelCount = (x2 != -1 && (y2 = format.height) != -1) ? (x2 * y2) : -1;
                    // A track counts as within the limit when no limit was found, or when its
                    // known pixel count is at most the limit. Tracks of unknown size (-1) only
                    // pass when there is no limit.
                    list.add(new VideoTrackCandidate(n, trackGroupKey, i, params, array[i], adaptiveSupport, maxPixels == Integer.MAX_VALUE || (pixelCount != -1 && pixelCount <= maxPixels)));
                }
                return RouteList.fromArray(list.size(), list.toArray());
            }
            default: {
                final String s = (String) this.second;
                final ArrayList list2 = new ArrayList();
                for (int j2 = 0; j2 < trackGroupKey.length; ++j2) {
                    list2.add(new AudioTrackCandidate(n, trackGroupKey, j2, params, array[j2], s));
                }
                return RouteList.fromArray(list2.size(), list2.toArray());
            }
        }
    }

    @Override
    public final Object execute() {
        EventUploader uploader = (EventUploader) this.first;
        switch (this.kind) {
            case 20: {
                Iterable iterable = (Iterable) this.second;
                EventDatabase eventStore = (EventDatabase) uploader.eventStore;
                // An empty id set issues no statement at all, so no empty IN list is ever
                // compiled.
                if (iterable.iterator().hasNext()) {
                    String sql = "DELETE FROM events WHERE _id in ".concat(EventDatabase.toInClause(iterable));
                    eventStore.getDatabase().compileStatement(sql).execute();
                }
                return null;
            }
            default:
                for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) this.second).entrySet()) {
                    MetricsStore metricsStore = uploader.metricsStore;
                    // The Integer count is widened to long for the dropped-event record, one
                    // record per key.
                    long count = ((Integer) entry.getValue()).intValue();
                    String key = (String) entry.getKey();
                    ((EventDatabase) metricsStore).recordLogEventDropped(count, DropReason.INVALID_PAYLOD, key);
                }
                return null;
        }
    }

    @Override
    public final Object runTask(TaskResult task) {
        switch (this.kind) {
            case 10:
                return FcmBroadcastProcessor.a((Context) this.first, (Intent) this.second, task);
            default: {
                final TaskState taskState = (TaskState) this.first;
                final String id = (String) this.second;
                // The request id is removed while holding the lock on taskState. Other code
                // touching requests must lock the same object. The task itself is passed through
                // unchanged.
                synchronized (taskState) {
                    taskState.requests.remove(id);
                    return task;
                }
            }
        }
    }

    @Override
    public final void handle(final Provider provider) {
        ((Deferred.DeferredHandler) this.first).handle(provider);
        ((Deferred.DeferredHandler) this.second).handle(provider);
    }

    @Override
    public final void invoke(final Object o) {
        EventTiming eventTiming = (EventTiming) this.first;
        LoadData loadData = (LoadData) this.second;
        MetricsListener listener = (MetricsListener) (PlaybackListener) o;
        PeriodId periodId = eventTiming.periodId;
        // Without a period id no session id can be resolved, so nothing is recorded.
        if (periodId != null) {
            AudioFormat2 format = (AudioFormat2) loadData.trackFormat;
            int selectionReason = loadData.selectionReason;
            SessionManager sessionManager = listener.sessionManager;
            MediaTimeline timeline = eventTiming.timeline;
            String sessionId = sessionManager.getSessionId(timeline, periodId);
            PendingFormat pendingFormat = new PendingFormat(format, selectionReason, sessionId, 2);
            int trackType = loadData.trackType;
            // Track types 0 and 2 both set the pending video format, 1 sets audio and 3 sets text.
            // Any other type is ignored.
            if (trackType != 0) {
                if (trackType == 1) {
                    listener.pendingAudioFormat = pendingFormat;
                    return;
                }
                if (trackType != 2) {
                    if (trackType != 3) {
                        return;
                    }
                    listener.pendingTextFormat = pendingFormat;
                    return;
                }
            }
            listener.pendingVideoFormat = pendingFormat;
        }
    }

    @Override
    public final void onComplete(final TaskResult task) {
        EnhancedIntentService.e((EnhancedIntentService) this.first, (Intent) this.second, task);
    }

    @Override
    public final void accept(Object obj) {
        CategoryActivity activity = (CategoryActivity) this.first;
        String source = (String) this.second;
        Episode episode = (Episode) obj;
        Logger2.debug("call = %s", episode);
        ((ContentLoadingProgressBar) activity.binding.loadingBar).hide();
        if (episode != null) {
            // With no network a toast is shown and nothing plays. The cellular check only runs
            // once a network is known to be present.
            if (EpisodeFiles.needsNetwork(episode) && !ToastUtils.isNetworkAvailable(activity)) {
                ToastUtils.showToast(activity, activity.getString(R.string.no_network), 0);
                return;
            }
            if (EpisodeFiles.needsNetwork(episode) && !ToastUtils.isCellularStreamingAllowed(activity)) {
                // On a disallowed cellular connection, playback waits for the user's confirmation
                // in the dialog.
                ToastUtils.showConfirmDialog(activity, activity.getString(R.string.cellular_warning), new PlayEpisodeAction(activity, episode, source, 0));
                return;
            }
            activity.playEpisode(episode, source);
        }
    }
}
