/*
 * Lists the user's playlists, deletes one from a long-press context menu and reloads the list when
 * playlists change elsewhere. onMAMCreate inflates the layout and binds its two views by hand,
 * sets up the title bar and empty-state texts, then calls loadPlaylists. Its mapping step runs on
 * an io thread before PlaylistCallback2 gets the result on the main thread. EventBus stays
 * registered from create to destroy, so rename, update and PlayListWrapper events set
 * needsRefresh, and onMAMResume reloads with refresh true when it is set.
 */
package com.elrinix.app.podcast.ui.playlist;

import android.os.Bundle;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.model.PlayListObject;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.BaseActivity;
import rx.android.schedulers.AndroidSchedulers;
import unnamed.BackgroundTask;
import unnamed.PlaylistListBinding;
import unnamed.CompositeSubscription;
import rx.Subscription;
import rx.Observable;
import unnamed.ParamChecks;
import unnamed.PermissionResultCallback;
import unnamed.PlayListWrapper;
import unnamed.PlaylistCallback2;
import unnamed.PlaylistListAdapter;
import unnamed.PlaylistListCallback;
import unnamed.PlaylistListTitleListener;
import unnamed.PlaylistListViewHolder;
import unnamed.PlaylistRenamedEvent;
import unnamed.PlaylistRepository;
import unnamed.PlaylistUpdatedEvent;
import rx.schedulers.Schedulers;

public class PlaylistListActivity extends BaseActivity {

    public static final int DEFAULT_ID = 0;
    public PlaylistListBinding binding;
    public final PlaylistRepository playlistManager = new PlaylistRepository(0);
    public final ArrayList<PlayListObject> playlists = new ArrayList<>();
    public PlaylistListAdapter adapter;
    public final CompositeSubscription disposables = new CompositeSubscription();
    public boolean needsRefresh = false;

    @Override
    public final boolean onContextItemSelected(MenuItem item) {
        // The item id is the adapter position set in onCreateContextMenu; positions past the end
        // of playlists delete nothing.
        int position = item.getItemId();
        System.out.println("onContextItemSelected==" + position);
        if (position < playlists.size()) {
            PlayListObject playlist = playlists.get(position);

            // BackgroundTask is mapped on an io thread with the chosen playlist, and its outcome
            // goes to two PermissionResultCallback handlers on the main thread; the local list is
            // changed straight away without waiting for it.
            Subscription d = Observable.just("")
                    .map(new BackgroundTask(16, this, playlist))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            new PermissionResultCallback(24),
                            new PermissionResultCallback(25)
                    );
            subscriptions.add(d);
            playlists.remove(position);
            // The adapter's items are replaced with a copy of playlists, so both keep the same
            // order after the removal.
            adapter.items.clear();
            adapter.items.addAll(playlists);
            adapter.notifyDataSetChanged();
            adapter.notifyItemRemoved(position);
        }
        // Removing the last playlist switches to the empty view set up in onMAMCreate with the
        // no-playlist image and hint.
        if ((playlists == null) || (playlists.size() <= 0)) {
            showEmpty();
        }
        return true;
    }

    @Override
    public final void onCreateContextMenu(ContextMenu menu, View view,
                                    ContextMenu.ContextMenuInfo menuInfo) {
        PlaylistListViewHolder avh = (PlaylistListViewHolder) view.getTag();
        menu.add(0, avh.getAdapterPosition(), 0, R.string.delete);
        super.onCreateContextMenu(menu, view, menuInfo);
    }

    @Override
    public final void onMAMCreate(Bundle savedInstanceState) {
        super.onMAMCreate(savedInstanceState);
        View inflate = getLayoutInflater().inflate(R.layout.activity_playlist_list, null, false);
        // i tracks the id being looked up, so the failure message names the missing view: if
        // pbLoading is absent the message names pbLoading, and if only rvPlaylist is absent it
        // names rvPlaylist.
        int i = R.id.pbLoading;
        ProgressBar progressBar = ViewBindings.findChildViewById(inflate, R.id.pbLoading);
        if (progressBar != null) {
            i = R.id.rvPlaylist;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.rvPlaylist);
            if (recyclerView != null) {
                // Once both views exist, the binding is built by hand and the root RelativeLayout
                // becomes the content.
                PlaylistListBinding listBinding = new PlaylistListBinding((RelativeLayout) inflate, progressBar, 3, recyclerView);
                binding = listBinding;
                setContentLayout((RelativeLayout) inflate);

                getTitleBar().setDisplay(7);
                getTitleBar().init(R.drawable.back_btn_bg,
                        R.drawable.create_playlist_btn_bg, R.string.playlists);
                getTitleBar().setListener(new PlaylistListTitleListener(this));
                getTitleBar().setRightBtnContentDescription(getString(R.string.create_playlist));
                emptyImage.setImageResource(R.mipmap.no_playlist);
                hintMessage.setText(R.string.no_playlist);




                LinearLayoutManager llm = new LinearLayoutManager(this,
                        RecyclerView.VERTICAL, false);
                adapter = new PlaylistListAdapter(this, new PlaylistListCallback(this, 0));
                ((RecyclerView) binding.recyclerView).setLayoutManager(llm);
                ((RecyclerView) binding.recyclerView).setAdapter(adapter);
                loadPlaylists(false);

                EventBus.getDefault().register(this);
                // Returning here skips the missing-view report below, which runs only when a
                // lookup came back null.
                return;
            }
        }
        ParamChecks.throwNullParameter("Missing required view with ID: "
                .concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onMAMDestroy() {
        EventBus.getDefault().unregister(this);
        if (disposables != null) {
            // Clearing the composite stops pending loads from delivering after the screen is
            // destroyed.
            disposables.clear();
        }
        super.onMAMDestroy();
    }

    @Override
    public final void onMAMResume() {
        super.onMAMResume();
        if (needsRefresh) {
            // Reloads pass refresh true, while the first load in onMAMCreate passes false; the
            // flag is handed to PlaylistCallback2.
            loadPlaylists(true);
        }
    }

    public final void loadPlaylists(boolean refresh) {
        ((ProgressBar) binding.progressBar).setVisibility(View.VISIBLE);
        Observable source =
               Observable.just("").map(new PlaylistListCallback(this, 1))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        PlaylistCallback2 callback = new PlaylistCallback2(this, refresh, 0);
        Subscription d = source.subscribe(callback);
        disposables.add(d);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PlaylistRenamedEvent event) {
        needsRefresh = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PlaylistUpdatedEvent event) {
        needsRefresh = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PlayListWrapper event) {
        needsRefresh = true;
    }
}
