package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Data binding of fragment_channels (ChannelsFragment): a pull-to-refresh list with an empty hint.
 * The implementation the mapper builds is FragmentChannelsBinding; the layout has no variables.
 */
public abstract class ChannelsBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    /** The root view. */
    public final SwipeRefreshLayout refreshLayout;
    public final TextView emptyHint;

    public ChannelsBinding(DataBindingComponent component, View root, RecyclerView recyclerView,
            SwipeRefreshLayout refreshLayout, TextView emptyHint) {
        super((Object) component, root, 0);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.emptyHint = emptyHint;
    }
}
