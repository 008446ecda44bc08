/*
 * Serves as a background function for two playlist screens and as an accessibility command for a
 * side sheet; what its fields mean is set by the caller. In load mode, call() reads the playlist,
 * its episode ids, the episodes, their play positions and the playlist's podcasts from the
 * repository, refills lists owned by the activity, and returns a status code. In upload mode it
 * does similar loading for a select-playlist screen, hashes the upload payload with MD5 and
 * uploads only when that hash differs from the last stored tag.
 */
package unnamed;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.model.PlayListObject;
import com.elrinix.app.podcast.model.json.UploadPlaylistObject;
import com.elrinix.app.podcast.ui.playlist.PlaylistActivity;
import com.elrinix.app.podcast.ui.playlist.SelectPlaylistActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared callback: loads or uploads a playlist depending on {@code mode}, and applies a side sheet
 * state from an accessibility action.
 */
public final class PlaylistTask2 implements ResultFunction, AccessibilityViewCommand {
    /**
     * Selects the branch in call(): 1 loads a playlist into a PlaylistActivity, any other value
     * uploads from a SelectPlaylistActivity. perform() does not read it.
     */
    public final int mode;
    /**
     * Cast differently per entry point: PlaylistActivity or SelectPlaylistActivity in call(),
     * SideSheetBehavior in perform().
     */
    public final Object owner;
    /**
     * Used as the playlist id in call() and the sheet state in perform().
     */
    public final int playlistId;

    /**
     * The first argument becomes playlistId and the second becomes mode, an order different from
     * the field declarations.
     */
    public PlaylistTask2(int playlistId, int mode, Object owner) {
        this.mode = mode;
        this.owner = owner;
        this.playlistId = playlistId;
    }

    @Override
    public Object call(Object obj) {
        // The input is cast and otherwise unused, so a non-Integer argument throws
        // ClassCastException.
        Integer input = (Integer) obj;
        int mode = this.mode;
        // In load mode the result is 0 when episodes were loaded, 1 when the episode load came
        // back empty, and 3 when an exception was caught. Upload mode also returns 2 for a
        // playlist with no episode ids, and 0 for a negative id or a missing playlist.
        int result = 3;
        int status = 1;
        int playlistId = this.playlistId;
        Object owner = this.owner;
        switch (mode) {
            case 1:
                PlaylistActivity outerObj = (PlaylistActivity) owner;
                Integer _type = input;
                int defaultId = PlaylistActivity.DEFAULT_ID;
                ArrayList playlistPodcasts = outerObj.selectedEpisodes;
                ArrayList list = outerObj.episodes;
                ArrayList localEpisodeIds = outerObj.playlistEpisodes;
                PlaylistRepository ps = outerObj.playlistService;
                try {
                    // Lists are cleared and refilled in place, so references the activity already
                    // holds see the new contents. If an exception hits partway, lists refilled
                    // before it keep their new contents.
                    PlayListObject loadPlaylistById = ps.getPlaylistById(playlistId);
                    outerObj.playlist = loadPlaylistById;
                    Logger2.d("playlist object = %s", loadPlaylistById);
                    ArrayList localIds = ps.loadPlaylistEpisodes(playlistId);
                    localEpisodeIds.clear();
                    localEpisodeIds.addAll(localIds);
                    ArrayList lst = ps.loadEpisodes(localEpisodeIds);
                    // The play-position map is rebuilt from whatever was loaded, even an empty
                    // list.
                    outerObj.cache = PodcastRepository.getPlayPositionMap(lst);
                    // Episodes are replaced only when the load is non-empty, so an empty load
                    // keeps the previous episodes and leaves status at 1.
                    if (!TaskUtils.isNullOrEmpty(lst)) {
                        list.clear();
                        list.addAll(lst);
                        status = 0;
                    }
                    List episodeAlbumList = ps.loadPodcastsInPlaylist(playlistId);
                    // Podcasts are replaced only when the loaded list is non-empty.
                    if (episodeAlbumList != null && episodeAlbumList.size() > 0) {
                        playlistPodcasts.clear();
                        playlistPodcasts.addAll(episodeAlbumList);
                    }
                    result = status;
                } catch (Exception e) {
                    Logger2.error("error: %s", e);
                }
                return result;
            default:
                SelectPlaylistActivity outerObj2 = (SelectPlaylistActivity) owner;
                Integer _type2 = input;
                int defaultFlag = SelectPlaylistActivity.DEFAULT_FLAG;
                ArrayList mLocalIds = outerObj2.tempItems;
                ArrayList mPodIds = outerObj2.selectedItems;
                ArrayList mLocalObjects = outerObj2.pendingItems;
                PlaylistRepository ps2 = outerObj2.playlistDao;
                Logger2.d("upload public playlist id = %d", playlistId);
                Integer uploadResult;
                // A negative id shows an invalid-parameter toast and returns 0 without touching
                // the repository.
                if (playlistId < 0) {
                    ToastUtils.showToast(outerObj2, 0, outerObj2.getString(R.string.invalid_param), 0);
                    uploadResult = 0;
                } else {
                    try {
                        PlayListObject loadPlaylistById2 = ps2.getPlaylistById(playlistId);
                        outerObj2.playlist = loadPlaylistById2;
                        // A missing playlist skips all loading and returns 0.
                        if (loadPlaylistById2 != null) {
                            Logger2.d("upload public playlist object name = %s", loadPlaylistById2.getName());
                            ArrayList localIds2 = ps2.loadPlaylistEpisodes(playlistId);
                            if (localIds2.size() > 0) {
                                mLocalIds.clear();
                                mLocalIds.addAll(localIds2);
                                ArrayList localObjects = ps2.loadEpisodes(mLocalIds);
                                if (!TaskUtils.isNullOrEmpty(localObjects)) {
                                    mLocalObjects.clear();
                                    mLocalObjects.addAll(localObjects);
                                    Object[] objArr = new Object[2];
                                    String lastMd5Tag = PlaylistRepository.getLastPlaylistMd5Tag(playlistId);
                                    objArr[0] = lastMd5Tag;
                                    PlayListObject playListObject = outerObj2.playlist;
                                    UploadPlaylistObject dp = new UploadPlaylistObject(playListObject, mLocalObjects, mPodIds);
                                    // The hash covers the playlist, the pending episodes and the
                                    // selected podcasts serialized with Gson; the podcasts used
                                    // here are the ones from before the reload further down.
                                    String newMd5 = CryptoUtils.md5(JsonUtils.gson.toJson(dp));
                                    objArr[1] = newMd5;
                                    Logger2.d("upload public playlist last md5 = %s, now md5 = %s", objArr);
                                    // A null hash returns null instead of a status code and skips
                                    // the podcast reload below.
                                    if (newMd5 == null) {
                                        Logger2.d("upload public playlist nothing to send");
                                        return null;
                                    }
                                    // only upload when the content changed since the last upload
                                    if (lastMd5Tag == null || !lastMd5Tag.equals(newMd5)) {
                                        // The runnable is posted to the main thread before the
                                        // upload call runs on the current thread.
                                        MainThreadPoster.postToMainThread(new TaskRunnable4(outerObj2, 29));
                                        ps2.uploadPlaylist2(outerObj2.playlist, mLocalObjects, mPodIds);
                                    }
                                    // Status is 0 whenever episodes were loaded, whether or not an
                                    // upload happened.
                                    status = 0;
                                }
                            } else {
                                // Status 2 means the playlist has no episode ids; the podcast list
                                // is still reloaded after this.
                                status = 2;
                            }
                            List episodeAlbumList2 = ps2.loadPodcastsInPlaylist(playlistId);
                            if (episodeAlbumList2 != null && episodeAlbumList2.size() > 0) {
                                mPodIds.clear();
                                mPodIds.addAll(episodeAlbumList2);
                            }
                            result = status;
                        } else {
                            result = 0;
                        }
                    } catch (Exception e2) {
                        Logger2.error("error: %s", e2);
                    }
                    Logger2.d("upload public playlist result = %d", Integer.valueOf(result));
                    uploadResult = result;
                }
                return uploadResult;
        }
    }

    @Override
    public boolean perform(View view, AccessibilityViewCommand.CommandArguments commandArguments) {
        ((SideSheetBehavior) this.owner).setState(this.playlistId);
        // Always reports the action as handled.
        return true;
    }
}
