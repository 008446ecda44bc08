/*
 * Drives a playlist screen's load-then-upload flow using RxJava. As a consumer, kind 0 handles the
 * load status, kind 2 handles upload success, and every other kind handles an upload error. As a
 * map function, call performs the upload whatever the kind. After a successful load, kind 0 runs
 * call on an io thread, and kinds 2 and 3 receive the outcome on the main thread. An MD5 of the
 * serialized playlist decides whether anything changed since the last upload.
 */
package unnamed;

import android.widget.TextView;
import android.view.View;

import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.model.PlayListObject;
import com.elrinix.app.podcast.model.json.UploadPlaylistObject;
import com.elrinix.app.podcast.ui.playlist.PlaylistActivity;

import java.util.ArrayList;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public final class PlaylistCallback implements Invoker {
    /**
     * Chooses the branch in accept only; call ignores it.
     */
    public final int kind;
    public final PlaylistActivity activity;

    public PlaylistCallback(PlaylistActivity playlistActivity, int i) {
        this.kind = i;
        this.activity = playlistActivity;
    }

    public void accept(Object obj) {
        int i = this.kind;
        PlaylistActivity playlistActivity = this.activity;
        switch (i) {
            case 0:
                Integer num = (Integer) obj;
                int i2 = PlaylistActivity.DEFAULT_ID;
                ArrayList arrayList = playlistActivity.playlistEpisodes;
                playlistActivity.binding.progressBar.setVisibility(View.GONE);
                // Status 0 means the data loaded; any other value shows the no-episode hint
                // instead.
                if (num.intValue() == 0) {
                    playlistActivity.showContent();
                    playlistActivity.getTitleBar().setTitle(playlistActivity.playlist.getName());
                    PlaylistAdapter playlistAdapter = playlistActivity.adapter;
                    playlistAdapter.getClass();
                    playlistAdapter.updateData(playlistActivity.episodes, arrayList);
                    playlistActivity.adapter.notifyDataSetChanged();
                    // Cleared only after the adapter has received the new episode lists.
                    playlistActivity.needsRefresh = false;
                    // The upload starts only when both the playlist and its episode list exist.
                    if (playlistActivity.playlist != null && arrayList != null) {
                        Subscription subscription2 = Observable.just("").map(new PlaylistCallback(playlistActivity, 1)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new PlaylistCallback(playlistActivity, 2)::accept, new PlaylistCallback(playlistActivity, 3)::accept);
                        playlistActivity.subscriptions.add(subscription2);
                    } else {
                        Logger2.debug("data is empty!");
                    }
                } else {
                    String string = playlistActivity.getString(R.string.no_episode);
                    playlistActivity.showEmpty();
                    TextView hintMessage = playlistActivity.hintMessage;
                    hintMessage.getClass();
                    hintMessage.setText(string);
                }
                return;
            // call returns null, so this receives null; the value is never read and loading is
            // simply dismissed.
            case 2:
                Object[] objArr2 = { (Boolean) obj };
                int i3 = PlaylistActivity.DEFAULT_ID;
                playlistActivity.dismissLoading();
                return;
            // Errors from the upload chain land here; loading is dismissed and the error is
            // logged.
            default:
                Object[] objArr3 = { (Throwable) obj };
                int i4 = PlaylistActivity.DEFAULT_ID;
                playlistActivity.dismissLoading();
                Logger2.error("upload playlist failed = %s", objArr3);
                return;
        }
    }

    /**
     * A pending rename always uploads. Otherwise the upload runs only when no tag is stored or the
     * new MD5 differs from it; for example, an equal stored hash sends nothing. A PlaylistTask is
     * posted to the main thread before each upload.
     */
    @Override
    public Object call(Object obj) {
        String str = (String) obj;
        int i = PlaylistActivity.DEFAULT_ID;
        PlaylistActivity playlistActivity = this.activity;
        ArrayList arrayList = playlistActivity.selectedEpisodes;
        ArrayList arrayList2 = playlistActivity.episodes;
        PlaylistRepository playlistRepository = playlistActivity.playlistService;
        Object[] objArr = { Boolean.valueOf(playlistActivity.pendingRename) };
        Logger2.debug("upload playlist check = %b", objArr);
        if (playlistActivity.pendingRename) {
            MainThreadPoster.postToMainThread(new PlaylistTask(playlistActivity, 0));
            playlistRepository.uploadPlaylist2(playlistActivity.playlist, arrayList2, arrayList);
        } else {
            Object[] objArr3 = new Object[2];
            String lastPlaylistMd5Tag = PlaylistRepository.getLastPlaylistMd5Tag(playlistActivity.playlistId);
            objArr3[0] = lastPlaylistMd5Tag;
            PlayListObject playListObject = playlistActivity.playlist;
            String md5 = CryptoUtils.md5(JsonUtils.gson.toJson(new UploadPlaylistObject(playListObject, arrayList2, arrayList)));
            objArr3[1] = md5;
            Logger2.debug("last md5 = %s, now md5 = %s", objArr3);
            // A null hash skips the upload even when no tag is stored.
            if (md5 == null) {
                Logger2.debug("nothing to send");
            } else if (lastPlaylistMd5Tag == null || !lastPlaylistMd5Tag.equals(md5)) {
                MainThreadPoster.postToMainThread(new PlaylistTask(playlistActivity, 1));
                playlistRepository.uploadPlaylist2(playlistActivity.playlist, arrayList2, arrayList);
            }
        }
        return null;
    }
}
