/*
 * Gives the ViewModelProvider an EpisodeListViewModel for a company playlist, built over the
 * application and the playlist's episode id list.
 */
package unnamed;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;

/**
 * Builds the EpisodeListViewModel of a company playlist (PlaylistFromHomeActivity) over its
 * episode id/tag pairs.
 */
public final class PlaylistFactory implements ViewModelProvider.Factory {
    public final Application application;
    public final String playlistId;
    public final String playlistName;
    public final ArrayList episodeIds;

    public PlaylistFactory(Application application, String playlistId, String playlistName, ArrayList episodeIds) {
        this.application = application;
        this.playlistId = playlistId;
        this.playlistName = playlistName;
        this.episodeIds = episodeIds;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Only application and episodeIds reach the view model; playlistId and playlistName are
        // held here but not passed.
        return modelClass.cast(new EpisodeListViewModel(application, episodeIds));
    }
}
