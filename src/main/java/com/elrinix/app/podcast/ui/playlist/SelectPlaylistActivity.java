/*
 * Lets the user pick a playlist to receive one episode or a batch of episodes, both given as
 * intent extras. The playlist list is loaded off the main thread into the adapter, and a
 * PlayListWrapper event posted on the event bus calls addToPlaylist with the chosen playlist.
 * addToPlaylist rewrites that playlist's rows in the database, placing the new episodes at the end
 * or front and renumbering every row. On success it stores the playlist name in playlistName. A
 * public playlist then goes through a background task before its callbacks run; any other playlist
 * closes the screen at once through finishAfterUpload.
 */
package com.elrinix.app.podcast.ui.playlist;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.PlayListObject;
import com.elrinix.app.podcast.model.PlaylistEpisode;
import com.elrinix.app.podcast.model.Podcast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActivitySelectPlaylistBinding;
import unnamed.BaseActivity;
import rx.Observable;
import unnamed.Logger2;
import unnamed.PlayListWrapper;
import unnamed.PlaylistCallback2;
import unnamed.PlaylistRepository;
import unnamed.PlaylistSelectionCallback;
import unnamed.PlaylistTask2;
import unnamed.SelectPlaylistAdapter;
import unnamed.SelectPlaylistTitleListener;
import unnamed.StatsAndErrorHandler;
import unnamed.ToastUtils;
import rx.android.schedulers.AndroidSchedulers;
import rx.Subscription;
import org.greenrobot.eventbus.EventBus;
import rx.schedulers.Schedulers;

public class SelectPlaylistActivity extends BaseActivity {

    public PlayListObject playlist;
    public final PlaylistRepository playlistDao = new PlaylistRepository(0);
    /**
     * When the intent carries both extras, addToPlaylist uses only this single id and ignores
     * episodeIds.
     */
    public String episodeId;
    public String[] episodeIds;

    /**
     * Delivered on the main thread while the activity is registered with the event bus; events
     * whose playList is null are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PlayListWrapper modifyType) {
        if (modifyType.playList != null) {
            addToPlaylist(modifyType.playList);
        }
    }

    public static final int DEFAULT_FLAG = 0;
    public final ArrayList<PlayListObject> playlists = new ArrayList<>();

    public SelectPlaylistAdapter adapter;

    public ActivitySelectPlaylistBinding binding;

    @Override
    public final void onMAMCreate(Bundle savedInstanceState) {
        super.onMAMCreate(savedInstanceState);
        Intent intent = getIntent();
        if (null != intent) {
            episodeId = intent.getStringExtra("episode_id");
            episodeIds = intent.getStringArrayExtra("episode_id_array");
        }
        // At least one of the two extras is required; with neither, the screen shows an error
        // toast and finishes.
        if (episodeId == null && episodeIds == null) {
            ToastUtils.showToast(SelectPlaylistActivity.this, Toast.LENGTH_SHORT, getString(R.string.invalid_param), Gravity.CENTER);
            finish();
        }

        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_select_playlist, null, false);
        setContentLayout(binding.getRoot());


        getTitleBar().setDisplay(7);
        getTitleBar().init(R.drawable.back_btn_bg, R.drawable.create_playlist_btn_bg, R.string.select_playlist);
        getTitleBar().setListener(new SelectPlaylistTitleListener(this));

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        adapter = new SelectPlaylistAdapter(SelectPlaylistActivity.this, new PlaylistSelectionCallback(this, 2));

        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);

        // Registration comes after the adapter and list are set up, so no selection event is
        // handled before the list exists.
        loadPlaylists(false);
        // register with the event bus for playlist events
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onMAMDestroy() {
        // unregister from the event bus
        EventBus.getDefault().unregister(this);
        super.onMAMDestroy();
    }

    /**
     * Sets ret to 0 on success or 2 on failure, then acts on it in the switch below. Re-adding an
     * episode that is already in the playlist moves it rather than duplicating it, because the old
     * rows for that episode are deleted first.
     */
    public final void addToPlaylist(PlayListObject playListObject) {
        Logger2.debug("add to playlist: playlist object = %s, episode id = %s", playListObject, episodeId);
        int ret;
        if (episodeId != null) {
            int playlistId = playListObject.getId();
            DbUtils dbUtils = playlistDao.dbUtils;
            // Breaking out of this label when the playlist row is missing skips the log just below
            // and leaves ret at 2.
            addSingle: {
                if (playlistId > 0 && !TextUtils.isEmpty(episodeId)) {
                    ret = 2;
                    try {
                        PlayListObject playlist = dbUtils.findById(PlayListObject.class, playlistId);
                        if (playlist == null) {
                            break addSingle;
                        }
                        ArrayList<PlaylistEpisode> episodes = playlistDao.loadPlaylistEpisodes(playlistId);
                        ArrayList<Integer> removedIds = new ArrayList<>();
                        // Drops every existing row for this episode from the in-memory list and
                        // collects their ids so those rows can also be deleted from the table.
                        Iterator<PlaylistEpisode> iterator = episodes.iterator();
                        while (iterator.hasNext()) {
                            PlaylistEpisode episode = iterator.next();
                            if (episode.getEpisode_id().equals(episodeId)) {
                                iterator.remove();
                                removedIds.add(episode.getId());
                                Logger2.debug("remove one old episode");
                            }
                        }
                        if (removedIds.size() > 0) {
                            playlistDao.deletePlaylistEpisodes(removedIds);
                        }
                        // Sort type 0 appends and any other value prepends. For example, with rows
                        // [A, B, C] and episode B added, B is first removed, giving [A, C], so
                        // sort type 0 gives [A, C, B] and any other type gives [B, A, C].
                        if (playlist.getSort_type() == 0) {
                            episodes.add(new PlaylistEpisode(playlistId, episodeId));
                        } else {
                            episodes.add(0, new PlaylistEpisode(playlistId, episodeId));
                        }
                        // Renumbering after the insert keeps order_index contiguous from 0 with no
                        // gaps left by the removed rows.
                        for (int index = 0; index < episodes.size(); index++) {
                            episodes.get(index).setOrder_index(index);
                        }
                        // Saves the surviving rows with their new indexes together with the
                        // inserted row.
                        dbUtils.saveOrUpdateAll(episodes);
                        ret = 0;
                    } catch (Exception e) {
                        // a failed lookup or save keeps the failure result
                    }
                } else {
                    ret = 0;
                }
                Logger2.log("addToPlaylist1:ret = %d", ret);
            }
            Logger2.debug("add episode id to playlist result = %d", ret);
        } else {
            int playlistId = playListObject.getId();
            DbUtils dbUtils = playlistDao.dbUtils;
            // An empty or missing array is reported as failure without touching the database.
            if (episodeIds != null && episodeIds.length > 0) {
                ret = 2;
                try {
                    PlayListObject playlist = dbUtils.findFirst(Selector.from(PlayListObject.class)
                            .where("id", "=", playlistId));
                    if (playlist != null) {
                        ArrayList<PlaylistEpisode> episodes = playlistDao.loadPlaylistEpisodes(playlistId);
                        ArrayList<Integer> removedIds = new ArrayList<>();
                        // The array is viewed as a list only so that each existing row can be
                        // matched with contains.
                        List<String> idList = Arrays.asList(episodeIds);
                        Iterator<PlaylistEpisode> iterator = episodes.iterator();
                        while (iterator.hasNext()) {
                            PlaylistEpisode episode = iterator.next();
                            Logger2.debug("play list service all epi ids = %s, pe episode id = %s", idList, episode.getEpisode_id());
                            if (idList.contains(episode.getEpisode_id())) {
                                Logger2.debug("play list service pe episode id = %s, epi id = %d", episode.getEpisode_id(),
                                        episode.getId());
                                iterator.remove();
                                removedIds.add(episode.getId());
                            }
                        }
                        Logger2.debug("play list service remove id = %s, new pe list size = %d", removedIds, episodes.size());
                        if (removedIds.size() > 0) {
                            playlistDao.deletePlaylistEpisodes(removedIds);
                        }
                        // The ids are inserted one at a time, so with a non-zero sort type the
                        // array order is reversed at the front. For example, rows [A, B] with ids
                        // [B, C] become [A, B, C] with sort type 0, or [C, B, A] otherwise.
                        for (int index = 0; index < episodeIds.length; index++) {
                            PlaylistEpisode episode = new PlaylistEpisode(playlistId, episodeIds[index]);
                            if (playlist.getSort_type() == 0) {
                                episodes.add(episode);
                            } else {
                                episodes.add(0, episode);
                            }
                        }
                        for (int index = 0; index < episodes.size(); index++) {
                            episodes.get(index).setOrder_index(index);
                        }
                        dbUtils.saveOrUpdateAll(episodes);
                        ret = 0;
                    }
                } catch (Exception e) {
                    // a failed lookup or save keeps the failure result
                }
                // A missing playlist also reports failure here.
            } else {
                ret = 2;
            }
            Logger2.debug("add episode id array to playlist result = %d", ret);
        }
        // A ret of 2 only shows a failure toast and keeps the screen open so another playlist can
        // be picked.
        switch (ret) {
            case 0:
            case 1:
                // Must be set before either branch, because finishAfterUpload builds its toast
                // from this field, possibly later on the callback path.
                playlistName = playListObject.getName();
                // Only playlists marked "public" run PlaylistTask2 on an io thread, with its
                // success and error handled on the main thread by PlaylistSelectionCallback modes
                // 0 and 1.
                if ("public".equals(playListObject.getProtectedLevel())) {
                    Subscription subscription = Observable.just(playListObject.getId())
                            .map(new PlaylistTask2(playListObject.getId(), 2, this))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new PlaylistSelectionCallback(this, 0)::onResult, new PlaylistSelectionCallback(this, 1)::onResult);
                    // Kept in the base activity's subscriptions collection, like every
                    // subscription this activity creates.
                    subscriptions.add(subscription);
                } else {
                    finishAfterUpload();
                }
                break;
            case 2:
                ToastUtils.showToast(SelectPlaylistActivity.this, Toast.LENGTH_LONG, getString(R.string.failed), Gravity.CENTER);
                break;
        }
    }

    public String playlistName;

    public final void finishAfterUpload() {
        Logger2.debug("upload public playlist finish activity");
        // Reads playlistName, so addToPlaylist must have set it first.
        ToastUtils.showToast(SelectPlaylistActivity.this, Toast.LENGTH_LONG, getString(R.string.has_added_to_playlist_holder, playlistName), Gravity.CENTER);
        finish();
        ToastUtils.applyExitAnimation(this);
    }

    public final void loadPlaylists(boolean refresh) {
        // Runs the PlaylistSelectionCallback mode 3 mapping on an io thread, and passes its result
        // with the refresh flag to PlaylistCallback2 on the main thread. Errors go to
        // StatsAndErrorHandler.
        Subscription subscription = Observable.just("")
                .map(new PlaylistSelectionCallback(this, 3))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PlaylistCallback2(this, refresh, 1), new StatsAndErrorHandler(24)::call_2);
        subscriptions.add(subscription);
    }

    public final ArrayList<PlaylistEpisode> tempItems = new ArrayList<>();
    public final ArrayList<Episode> pendingItems = new ArrayList<>();
    public final ArrayList<Podcast> selectedItems = new ArrayList<>();
}
