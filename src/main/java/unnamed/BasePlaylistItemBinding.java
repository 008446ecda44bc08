package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding of playlist_list_item, a playlist row: icon, name, episode count and level (public
 * or private). The implementation the mapper builds is PlaylistItemBinding; no variables.
 */
public abstract class BasePlaylistItemBinding extends ViewDataBinding {
    public final ImageView ivPlaylistIcon;
    public final TextView tvEpiCount;
    public final TextView tvLevel;
    public final TextView tvPlaylistName;

    public BasePlaylistItemBinding(View root, ImageView ivPlaylistIcon, TextView tvEpiCount, TextView tvLevel,
            TextView tvPlaylistName, DataBindingComponent component) {
        super((Object) component, root, 0);
        this.ivPlaylistIcon = ivPlaylistIcon;
        this.tvEpiCount = tvEpiCount;
        this.tvLevel = tvLevel;
        this.tvPlaylistName = tvPlaylistName;
    }
}
