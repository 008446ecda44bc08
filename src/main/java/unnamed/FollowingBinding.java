package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrinix.app.podcast.widget.TitleBar;

/**
 * Data binding of activity_following (FollowingActivity): title bar and the grid of followed
 * podcasts. The implementation the mapper builds is ActivityFollowingBinding; no variables.
 */
public abstract class FollowingBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final TitleBar titleBar;

    public FollowingBinding(DataBindingComponent component, View root, RecyclerView recyclerView, TitleBar titleBar) {
        super((Object) component, root, 0);
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
    }
}
