/*
 * Callback bound to a SelectPlaylistActivity. onPlaylistSelected logs the chosen playlist's id and
 * passes it to addToPlaylist. call with kind 3 reloads the activity's playlists from its
 * repository, fills each with its last episode logo and episode count, and returns a status code;
 * any other kind asks the repository to sync from the server and returns null. onResult always
 * dismisses loading, then finishes the activity, shows a network error toast and finishes, reloads
 * playlists, or only logs, depending on kind.
 */
package unnamed;

import android.widget.Toast;

import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.model.PlayListObject;
import com.elrinix.app.podcast.ui.playlist.SelectPlaylistActivity;

import java.util.ArrayList;
import java.util.List;

// kind selects which callback body runs
public final class PlaylistSelectionCallback implements PlaylistListener, Invoker {

    public final int kind;
    public final SelectPlaylistActivity activity;

    public PlaylistSelectionCallback(SelectPlaylistActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onPlaylistSelected(PlayListObject playlistObject) {
        int flag = SelectPlaylistActivity.DEFAULT_FLAG;
        Logger2.debug("You have selected the playlist id=%d", playlistObject.getId());
        activity.addToPlaylist(playlistObject);
    }

    @Override
    public Object call(Object arg) {
        int flag = SelectPlaylistActivity.DEFAULT_FLAG;
        switch (kind) {
            case 3: {
                PlaylistRepository playlistRepository = activity.playlistDao;
                ArrayList<PlayListObject> playlists = activity.playlists;
                int res;

                try {
                    List<PlayListObject> list = playlistRepository.loadAllPlaylists();
                    // A null or empty load leaves the current playlists untouched and yields 1.
                    if (list != null && list.size() > 0) {
                        // Clearing then adding refills the activity's own ArrayList in place
                        // rather than replacing it.
                        playlists.clear();
                        playlists.addAll(list);
                        res = 0;

                        // Each playlist costs two repository lookups, so three playlists mean six
                        // queries; the count is cast to int.
                        for (int i = 0; i < playlists.size(); ++i) {
                            String logo = playlistRepository.getLastEpisodeLogo(((PlayListObject) playlists.get(i)).getId());
                            int episodeCount = (int) playlistRepository.countPlaylistEpisodes(((PlayListObject) playlists.get(i)).getId());
                            ((PlayListObject) playlists.get(i)).setLast_episode_logo(logo);
                            ((PlayListObject) playlists.get(i)).setEpisode_count(episodeCount);
                        }
                    } else {
                        res = 1;
                    }

                } catch (Exception e) {
                    // Any exception, even one thrown inside the loop after the list was refilled,
                    // yields 2 and leaves some playlists without logo or count.
                    Logger2.error("error: %s", new Object[]{e});
                    res = 2;
                }
                // The status comes back boxed: 0 loaded, 1 nothing to load, 2 failure.
                return res;
            }
            default:
                activity.playlistDao.syncPlaylistsFromServer();
                return null;
        }
    }

    /**
     * Cases 1 and default cast the result to Throwable, so they expect the error; cases 0 and 5
     * ignore it.
     */
    public void onResult(Object result) {
        switch (kind) {
            case 0: {
                int flag = SelectPlaylistActivity.DEFAULT_FLAG;
                activity.dismissLoading();
                activity.finishAfterUpload();
                break;
            }
            case 1: {
                Throwable throwable = (Throwable) result;
                int flag = SelectPlaylistActivity.DEFAULT_FLAG;
                activity.dismissLoading();
                ToastUtils.show(activity, activity.getString(R.string.network_error), Toast.LENGTH_SHORT);
                // On an upload error the toast is shown and the screen closes.
                activity.finish();
                Logger2.error("upload public playlist error = %s", throwable);
                break;
            }
            case 5: {
                int flag = SelectPlaylistActivity.DEFAULT_FLAG;
                Logger2.debug("request playlist success!");
                activity.dismissLoading();
                // After a successful server request the playlists are loaded again with true.
                activity.loadPlaylists(true);
                break;
            }
            // Kinds other than 0, 1 and 5 only log the failure and keep the activity open.
            default: {
                Throwable throwable = (Throwable) result;
                int flag = SelectPlaylistActivity.DEFAULT_FLAG;
                activity.dismissLoading();
                Logger2.debug("request playlist failed:%s", throwable);
                break;
            }
        }
    }
}
