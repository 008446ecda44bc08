/*
 * Shows one playlist's episodes in an editable list where rows can be dragged to reorder and
 * checked for the select-all, move and delete actions handled by button listeners built around
 * this activity. onMAMCreate reads the playlist id, wires the RecyclerView, drag helper and
 * buttons, then calls loadEpisodes, which runs its mapping step on an io thread and hands the
 * result or error to callbacks on the main thread. playlistEpisodes holds the checked state read
 * by getCheckedCount and updateTitle. episodes carries download state, which download progress
 * events received between resume and pause update.
 */
package com.elrinix.app.podcast.ui.playlist;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.lidroid.xutils.http.HttpHandler;
import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.PlayListObject;
import com.elrinix.app.podcast.model.PlaylistEpisode;
import com.elrinix.app.podcast.widget.TitleBar;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.BaseActivity;
import unnamed.ActivityEditPlaylistBinding;
import rx.android.schedulers.AndroidSchedulers;
import unnamed.ToastUtils;
import unnamed.DownloadProgressEvent;
import rx.Subscription;
import unnamed.EditPlaylistButtonListener;
import unnamed.EditPlaylistCallback;
import rx.Observable;
import unnamed.Logger2;
import unnamed.PlaylistDragListener;
import unnamed.PlaylistRepository;
import rx.schedulers.Schedulers;

public class EditPlaylistActivity extends BaseActivity {

    public static final int DEFAULT_ID = 0;
    public int playlistId;
    public PlayListObject playlist;
    public final PlaylistRepository requestHelper = new PlaylistRepository(0);
    public final ArrayList<PlaylistEpisode> playlistEpisodes = new ArrayList<>();
    public final ArrayList<Episode> episodes = new ArrayList<>();
    public BatchOpPlaylistAdapter adapter;
    public ActivityEditPlaylistBinding binding;
    public int loadCount;
    public int pendingCount;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final DownloadProgressEvent event) {
        String episodeId = event.episodeId;
        int eventState = event.state;
        // Events in the LOADING state are ignored; only other states rewrite the matching
        // episode's progress, state and file length.
        if (eventState != HttpHandler.State.LOADING.value()) {


            long progress = event.progress;
            long fileLength = event.fileLength;
            Logger2.d("----Receive one download status broadcast. =" + progress + "," + fileLength
                    + "," + episodeId + "," + HttpHandler.State.valueOf(eventState));
            if ((episodes == null) || (adapter == null)) {
                return;
            }
            // Only the first episode whose id equals the event id is updated and redrawn, and rows
            // with a null episode or id are skipped; index i in episodes is passed as the adapter
            // position, so that list must stay in the adapter's order.
            for (int i = 0; i < episodes.size(); i++) {
                if ((episodes.get(i) == null) || (episodes.get(i).getId() == null)) {
                    continue;
                }
                if (episodes.get(i).getId().equals(episodeId)) {

                    Episode episode = episodes.get(i);
                    episode.setProgress(progress);
                    episode.setState(HttpHandler.State.valueOf(eventState));
                    episode.setFileLength(fileLength);

                    adapter.notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    @Override
    public final void onMAMCreate(Bundle savedInstanceState) {
        super.onMAMCreate(savedInstanceState);
        binding = ActivityEditPlaylistBinding.inflate(getLayoutInflater());
        setContentLayout(binding.getRoot());

        if (getIntent() != null) {
            // A missing extra yields -1, which loadEpisodes rejects with a toast; if there is no
            // intent at all the field keeps its default of 0.
            playlistId = getIntent().getIntExtra("playlist_id", -1);
        }

        getTitleBar().setDisplay(5);
        getTitleBar().init(R.drawable.back_btn_bg, 0,
                R.string.edit_playlist);
        getTitleBar().setListener(TitleBar.simpleListener(this, true));

        LinearLayoutManager llm = new LinearLayoutManager(this,
                RecyclerView.VERTICAL, false);
        adapter = new BatchOpPlaylistAdapter();
        binding.recyclerView.setLayoutManager(llm);
        binding.recyclerView.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new EditPlaylistCallback(this, 3));

        // The drag-and-swipe callback wraps the adapter so drags move its items, and
        // enableDragItem then limits drag starts to the drag_icon view.
        ItemDragAndSwipeCallback mItemDragAndSwipeCallback = new ItemDragAndSwipeCallback(adapter);
        ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(mItemDragAndSwipeCallback);
        mItemTouchHelper.attachToRecyclerView(binding.recyclerView);

        // 开启拖拽
        adapter.enableDragItem(mItemTouchHelper, R.id.drag_icon, true);
        adapter.setOnItemDragListener(new PlaylistDragListener(this));

        binding.selectAllButton.setOnClickListener(new EditPlaylistButtonListener(this, 0));
        binding.moveButton.setOnClickListener(new EditPlaylistButtonListener(this, 1));
        binding.deleteButton.setOnClickListener(new EditPlaylistButtonListener(this, 2));
        loadEpisodes();
    }

    @Override
    public final void onMAMPause() {
        // Registration spans resume to pause, so download events posted while the screen is hidden
        // are not applied to its rows.
        EventBus.getDefault().unregister(this);
        super.onMAMPause();
    }

    @Override
    public final void onMAMResume() {
        EventBus.getDefault().register(this);
        super.onMAMResume();
    }

    /**
     * Counts checked entries in playlistEpisodes; for example 2 checked out of 5 returns 2, and an
     * empty list returns 0.
     */
    public final int getCheckedCount() {
        int count = 0;
        for (PlaylistEpisode episode : playlistEpisodes) {
            if (episode.isChecked()) {
                count++;
            }
        }
        return count;
    }

    public final void loadEpisodes() {
        if (playlistId < 0) {
            ToastUtils.showToast(this, getString(R.string.invalid_param), 0);
            return;
        }
        binding.progressBar.setVisibility(View.VISIBLE);
        // The mapping callback runs on an io thread, its result and any error are delivered to the
        // two other callbacks on the main thread, and the subscription is kept in subscriptions.
        Subscription d = Observable.just("")
                .map(new EditPlaylistCallback(this, 0))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new EditPlaylistCallback(this, 1)::accept,
                        new EditPlaylistCallback(this, 2)::accept
                );
        subscriptions.add(d);
    }

    public final void updateTitle() {
        int checkedCount = getCheckedCount();
        int total = playlistEpisodes.size();
        // The button offers select all while any entry is unchecked and deselect all once every
        // entry is checked; with an empty list 0 < 0 is false, so it shows deselect all.
        if (checkedCount < total) {
            binding.selectAllButton.setText(R.string.select_all);
        } else {
            binding.selectAllButton.setText(R.string.deselect_all);
        }

        // With 3 entries checked the title reads Selected (3); with none it falls back to the edit
        // playlist string.
        if (checkedCount > 0) {
            getTitleBar().setTitle("Selected (" + checkedCount + ")");
        } else {
            getTitleBar().setTitle(R.string.edit_playlist);
        }
    }
}
