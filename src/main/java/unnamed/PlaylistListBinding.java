package unnamed;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the two plain list screens of playlists, which hold the same views: a progress
 * bar (pbLoading) and a list. kind tells them apart: 2 is activity_playlist_from_home
 * (PlaylistFromHomeActivity), 3 is activity_playlist_list (PlaylistListActivity). The activities
 * look the views up themselves and build this holder.
 */
public final class PlaylistListBinding implements ViewBinding {
    public final View root;
    public final ProgressBar progressBar;
    public final int kind;
    public final RecyclerView recyclerView;

    public PlaylistListBinding(View root, ProgressBar progressBar, int kind, RecyclerView recyclerView) {
        this.root = root;
        this.progressBar = progressBar;
        this.kind = kind;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
