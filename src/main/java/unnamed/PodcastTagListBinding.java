package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrinix.app.podcast.widget.TitleBar;

/**
 * Data binding of activity_podcast_tag_list (PodcastTagListActivity): the podcast's blurred logo
 * as background, its header (the included podcastinfo_header_layout) and the list of its tags.
 * The implementation the mapper builds is ActivityPodcastTagListBinding; no variables.
 */
public abstract class PodcastTagListBinding extends ViewDataBinding {
    public final ImageView background;
    public final PodcastInfoHeaderBinding header;
    public final RecyclerView recyclerView;
    public final TitleBar titleBar;

    public PodcastTagListBinding(DataBindingComponent component, View root, ImageView background,
            PodcastInfoHeaderBinding header, RecyclerView recyclerView, TitleBar titleBar) {
        super((Object) component, root, 0);
        this.background = background;
        this.header = header;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
    }
}
