/*
 * Callback for the playlist list screen whose kind, fixed at construction, picks what call and
 * accept do. With kind 1, call loads the stored playlists into the activity's list, adds each
 * one's latest episode logo and episode count, and returns a status code; any other kind makes
 * call start a server sync. With kind 3, accept handles a successful request by dismissing the
 * loading view and reloading playlists; any other kind dismisses it and logs a failure.
 * onPlaylistSelected opens the playlist screen whatever the kind.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.elrinix.app.podcast.model.PlayListObject;
import com.elrinix.app.podcast.ui.playlist.PlaylistActivity;
import com.elrinix.app.podcast.ui.playlist.PlaylistListActivity;

import java.util.ArrayList;
import java.util.List;

public final class PlaylistListCallback implements PlaylistListener, Invoker, ValueConsumer {
    public final int kind;
    public final PlaylistListActivity activity;

    public PlaylistListCallback(PlaylistListActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onPlaylistSelected(PlayListObject playlist) {
        Logger2.e("You have selected the playlist id=" + playlist.getId());
        Context context = this.activity;
        Intent intent = new Intent(context, PlaylistActivity.class);
        // The playlist id and name travel to PlaylistActivity as intent extras.
        intent.putExtra("playlist_id", playlist.getId());
        intent.putExtra("playlist_name", playlist.getName());
        context.startActivity(intent, ToastUtils.activityOptions(context));
    }

    @Override
    public Object call(Object obj) {
        switch (this.kind) {
            case 1: {
                PlaylistRepository store = this.activity.playlistManager;
                ArrayList playlists = this.activity.playlists;
                // 0 = loaded, 1 = nothing stored, 2 = load failed
                int result;
                try {
                    List list = store.loadAllPlaylists();
                    Logger2.d("load all playlist = %s", list);
                    // A null or empty result leaves the activity's current list untouched and
                    // yields 1.
                    if (list != null && list.size() > 0) {
                        // Clearing first keeps a reload from duplicating entries.
                        playlists.clear();
                        playlists.addAll(list);
                        result = 0;
                        // Each playlist costs two store queries, so N playlists make 2N queries;
                        // an exception partway through yields 2 with the list already replaced and
                        // only partly filled in.
                        for (int index = 0; index < playlists.size(); index++) {
                            String logo = store.getLastEpisodeLogo(((PlayListObject) playlists.get(index)).getId());
                            // The stored count is narrowed to int.
                            int episodeCount = (int) store.countPlaylistEpisodes(((PlayListObject) playlists.get(index)).getId());
                            ((PlayListObject) playlists.get(index)).setLast_episode_logo(logo);
                            ((PlayListObject) playlists.get(index)).setEpisode_count(episodeCount);
                        }
                    } else {
                        result = 1;
                    }
                } catch (Exception e) {
                    Logger2.e("error: %s", e);
                    result = 2;
                }
                // The status is boxed to Integer to fit the Object return type.
                return result;
            }
            default:
                // Any kind other than 1 starts a sync and returns null.
                this.activity.playlistManager.syncPlaylistsFromServer();
                return null;
        }
    }

    @Override
    public void accept(Object obj) {
        switch (this.kind) {
            case 3:
                Logger2.d("request playlist success!");
                this.activity.dismissLoading();
                // Playlists are reloaded only on success, after the loading view is dismissed.
                this.activity.loadPlaylists(true);
                return;
            default:
                this.activity.dismissLoading();
                // On failure the received object is logged as the reason.
                Logger2.d("request playlist failed:%s", obj);
                return;
        }
    }
}
