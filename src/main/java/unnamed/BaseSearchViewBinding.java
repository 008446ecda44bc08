package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Data binding of activity_episode_search, the episode search screen: the search box with its clear
 * and cancel buttons, the result list with its empty hint and the searching indicator. The
 * implementation the mapper builds is SearchViewBinding; no variables.
 */
public abstract class BaseSearchViewBinding extends ViewDataBinding {
    /** btn_cancel. */
    public final TextView btnCancel;
    /** iv_clear_query_text. */
    public final ImageView clearButton;
    /** listview_search_result. */
    public final RecyclerView resultList;
    /** The search box (id pb_search_view). */
    public final EditText searchInput;
    /** pb_searching. */
    public final ProgressBar loadingView;
    /** rl_search_result, the container of the result list and its empty hint. */
    public final RelativeLayout resultView;
    /** tv_empty_results. */
    public final TextView emptyView;

    public BaseSearchViewBinding(DataBindingComponent component, View root, TextView btnCancel, ImageView clearButton,
            RecyclerView resultList, EditText searchInput, ProgressBar loadingView, RelativeLayout resultView,
            TextView emptyView) {
        super((Object) component, root, 0);
        this.btnCancel = btnCancel;
        this.clearButton = clearButton;
        this.resultList = resultList;
        this.searchInput = searchInput;
        this.loadingView = loadingView;
        this.resultView = resultView;
        this.emptyView = emptyView;
    }
}
