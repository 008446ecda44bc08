/*
 * Shows one playlist's episodes with download and playback state, lets a long-press context menu
 * delete an episode, and reloads the list when told the playlist changed. onMAMCreate reads the
 * playlist id and name from the intent, builds a PlaylistAdapter by setting its fields directly
 * and observes two LiveData values from PodcastPlaybackHelper. It then calls loadEpisodes, which
 * maps the id on an io thread and passes the result to PlaylistCallback on the main thread.
 * episodes and playlistEpisodes are parallel lists indexed by row position. EventBus stays
 * registered from create to destroy, so rename, update and change events arriving while hidden set
 * needsRefresh, and onMAMResume reloads when it is set.
 */
package com.elrinix.app.podcast.ui.playlist;

import android.os.Bundle;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lidroid.xutils.http.HttpHandler;
import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.PlayListObject;
import com.elrinix.app.podcast.model.PlaylistEpisode;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.BaseActivity;
import rx.android.schedulers.AndroidSchedulers;
import unnamed.CompositeSubscription;
import unnamed.ToastUtils;
import unnamed.DownloadProgressEvent;
import rx.Subscription;
import unnamed.EpisodeChangedEvent;
import unnamed.EpisodeCompletedEvent;
import unnamed.EpisodeDeletedEvent;
import unnamed.EpisodeParams;
import unnamed.HolderAdapter;
import rx.Observable;
import unnamed.LoadingListBinding;
import unnamed.Logger2;
import unnamed.PodcastPlaybackHelper;
import unnamed.PlayerPlayedEvent;
import unnamed.PlaylistAdapter;
import unnamed.PlaylistCallback;
import unnamed.PlaylistChangedEvent;
import unnamed.PlaylistObserver;
import unnamed.PlaylistRenamedEvent;
import unnamed.PlaylistRepository;
import unnamed.PlaylistTask2;
import unnamed.PlaylistTitleListener;
import unnamed.PlaylistUpdatedEvent;
import unnamed.PlaylistViewHolder;
import rx.schedulers.Schedulers;
import unnamed.ViewClickHandler;

public class PlaylistActivity extends BaseActivity {

    public static final int DEFAULT_ID = 0;
    public int playlistId;
    public String playlistName;
    public HashMap cache = null;
    public PlaylistAdapter adapter;
    public LoadingListBinding binding;
    public final PlaylistRepository playlistService = new PlaylistRepository(0);
    public PlayListObject playlist = null;
    public final ArrayList<PlaylistEpisode> playlistEpisodes = new ArrayList<>();
    public final ArrayList<Episode> episodes = new ArrayList<>();
    public final ArrayList selectedEpisodes = new ArrayList<>();
    /**
     * Set by the playlist events below; onMAMResume reloads the episodes while it is true.
     */
    public boolean needsRefresh = false;
    public boolean pendingRename = false;
    /**
     * Holds the load subscriptions, all unsubscribed in onMAMDestroy.
     */
    public final CompositeSubscription disposables = new CompositeSubscription();
    public EpisodeParams pendingRequest;


    @Override
    public final void onStop() {
        // An outstanding request is cancelled on stop and the field cleared, so the next stop
        // finds nothing to cancel.
        if (pendingRequest != null) {
            pendingRequest.cancel();
            pendingRequest = null;
        }
        super.onStop();
    }


    @Override
    public final boolean onContextItemSelected(MenuItem item) {
        // The menu item id is the adapter position stored by onCreateContextMenu, so it indexes
        // straight into the lists; a position past the end of playlistEpisodes deletes nothing.
        int position = item.getItemId();
        if (position < playlistEpisodes.size()) {
            PlaylistEpisode episode = playlistEpisodes.get(position);
            int episodeId = episode.getId();
            ArrayList<Integer> param = new ArrayList<>();
            param.add(episodeId);
            // The episode is deleted through the repository by its id, then removed at the same
            // index from both parallel lists so they stay aligned, and the adapter gets the new
            // lists before the row removal is animated.
            playlistService.deletePlaylistEpisodes(param);
            playlistEpisodes.remove(position);
            episodes.remove(position);
            adapter.updateData(episodes, playlistEpisodes);
            adapter.notifyItemRemoved(position);
            // Posting PlaylistUpdatedEvent also reaches this activity's own subscriber, so
            // needsRefresh becomes true and the next resume reloads the episodes.
            EventBus.getDefault().post(new PlaylistUpdatedEvent());
        }
        // When the last episode has been removed the empty view is shown.
        if ((episodes == null) || (episodes.size() <= 0)) {
            showEmpty();
        }
        return true;
    }

    @Override
    public final void onCreateContextMenu(ContextMenu menu, View view,
                                    ContextMenu.ContextMenuInfo menuInfo) {
        PlaylistViewHolder avh = (PlaylistViewHolder) view.getTag();
        // The holder's adapter position becomes the menu item id, which onContextItemSelected
        // reads back as the row to delete.
        menu.add(0, avh.getAdapterPosition(), 0, R.string.delete);
        super.onCreateContextMenu(menu, view, menuInfo);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final DownloadProgressEvent event) {
        String episodeId = event.episodeId;
        int eventState = event.state;
        long progress = event.progress;
        long fileLength = event.fileLength;
        // Every download state is applied here, LOADING included, and rows with a null episode or
        // null id are skipped.
        if ((episodes == null) || (adapter == null)) {
            return;
        }
        for (int i = 0; i < episodes.size(); i++) {
            if ((episodes.get(i) == null) || (episodes.get(i).getId() == null)) {
                continue;
            }
            if (episodes.get(i).getId().equals(episodeId)) {
                Episode episode = episodes.get(i);
                episode.setProgress(progress);
                episode.setState(HttpHandler.State.valueOf(eventState));
                episode.setFileLength(fileLength);
                // Only the first episode with a matching id is updated and redrawn at index i,
                // which has to match the adapter row.
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public final void onMAMCreate(Bundle savedInstanceState) {
        super.onMAMCreate(savedInstanceState);

        if (getIntent() != null) {
            playlistId = getIntent().getIntExtra("playlist_id", -1);
            playlistName = getIntent().getStringExtra("playlist_name");
            Logger2.d("playlistId = %s", playlistId);
            Logger2.d("playlistName = %s", playlistName);
        }

        binding = LoadingListBinding.inflate(getLayoutInflater());
        setContentLayout(binding.getRoot());

        getTitleBar().setDisplay(7);
        getTitleBar().init(R.drawable.back_btn_bg, R.drawable.playlist_sort_episode_bg,
                R.string.playlists);
        getTitleBar().setListener(new PlaylistTitleListener(this));
        getTitleBar().setRightSecondBtn(R.drawable.rename_playlist_btn_bg,
                new ViewClickHandler(this, 5));
        if (playlistName != null) {
            getTitleBar().setTitle(playlistName);
        }
        LinearLayoutManager llm = new LinearLayoutManager(this,
                RecyclerView.VERTICAL, false);
        HolderAdapter holderAdapter = new HolderAdapter(this);
        PlaylistAdapter playlistAdapter = new PlaylistAdapter();
        playlistAdapter.episodes = new ArrayList<>();
        new HashMap<>();
        playlistAdapter.playlistEpisodes = new ArrayList<>();
        playlistAdapter.selectedEpisodeId = "";
        playlistAdapter.premiumCache = new HashMap<>();
        playlistAdapter.activity = this;
        playlistAdapter.clickHandler = holderAdapter;
        playlistAdapter.inflater = LayoutInflater.from(this);
        playlistAdapter.normalColor = ContextCompat.getColor(this, R.color.default_text_color);
        playlistAdapter.highlightColor = ContextCompat.getColor(this, R.color.elrinix_color);
        adapter = playlistAdapter;
        binding.recyclerView.setLayoutManager(llm);
        binding.recyclerView.setAdapter(adapter);

        // Both observers are bound to this activity's lifecycle, so they stop receiving values
        // once it is destroyed.
        PodcastPlaybackHelper.mappedEpisodeLiveData.observe(this, new PlaylistObserver(this, 0));
        PodcastPlaybackHelper.progressLiveData.observe(this, new PlaylistObserver(this, 1));

        loadEpisodes(playlistId);
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayerPlayedEvent(PlayerPlayedEvent event) {
        Logger2.d("==PlayerPlayedEvent = %s", event);
    }

    @Override
    public final void onMAMDestroy() {
        EventBus.getDefault().unregister(this);
        // Unsubscribing the composite stops any load still in flight from delivering to the
        // destroyed screen.
        disposables.unsubscribe();
        super.onMAMDestroy();
    }

    @Override
    public final void onMAMResume() {
        super.onMAMResume();
        if (needsRefresh) {
            loadEpisodes(playlistId);
        }
    }

    public final void loadEpisodes(int playlistId) {
        // A missing playlist_id extra gives -1, which is rejected with a toast before any loading
        // starts.
        if (playlistId < 0) {
            ToastUtils.showToast(this, 0, getString(R.string.invalid_param), 0);
            return;
        }
        binding.progressBar.setVisibility(View.VISIBLE);

        Integer param = playlistId;
        // The id is wrapped in an Observable and mapped by PlaylistTask2 on an io thread;
        // PlaylistCallback receives the result on the main thread, and only a success handler is
        // passed.
        Observable source = Observable.just(param)
                .map(new PlaylistTask2(playlistId, 1, this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        PlaylistCallback callback = new PlaylistCallback(this, 0);
        Subscription d = source.subscribe(callback::accept);
        disposables.add(d);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final PlaylistRenamedEvent event) {
        Logger2.d("event playlist rename = %s", event);
        // The event's renamed flag is stored in pendingRename and a reload is requested for the
        // next resume.
        pendingRename = event.renamed;
        needsRefresh = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PlaylistUpdatedEvent event) {
        needsRefresh = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PlaylistChangedEvent event) {
        needsRefresh = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EpisodeCompletedEvent event) {
        Logger2.d("==PlayerCompletedEvent==");
        Episode episode = event.episode;
        // A null episode is ignored; otherwise the first entry with the same id takes its
        // played-completed flag and the whole list is redrawn, comparing with equals on the event
        // episode's id.
        if (episode == null) {
            return;
        }
        if (episodes.size() > 0) {
            for (Episode e : episodes) {
                if (episode.getId().equals(e.getId())) {
                    e.setPlayedCompleted(episode.isPlayedCompleted());
                    adapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EpisodeChangedEvent event) {
        Logger2.d("EpisodeChangedEvent = %s", event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EpisodeDeletedEvent event) {
        Logger2.d("zyy EpisodeDeletedEvent event = %s", event);
        if ((episodes == null) || (adapter == null)) {
            return;
        }
        // The deleted episode's download is shown as cleared by resetting progress to 0 and state
        // to NULL; the row is redrawn only if the adapter's own list, which is separate from
        // episodes, still has that index.
        for (int i = 0; i < episodes.size(); i++) {
            if (episodes.get(i).getId().equals(event.episodeId)) {
                if (i < episodes.size()) {
                    Episode episode = episodes.get(i);
                    episode.setProgress(0L);
                    episode.setState(HttpHandler.State.NULL);
                }
                if (i < adapter.episodes.size()) {
                    adapter.notifyItemChanged(i);
                }
                break;
            }
        }
    }
}
