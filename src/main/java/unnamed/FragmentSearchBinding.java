package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.ui.customized.SectionGroup;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Data binding of fragment_search (HomeSearchFragment): the search box, the result tabs and list,
 * the history list and the main view with the search-history header and the hot keys. The
 * implementation the mapper builds is SearchViewBinding2; its variable is the view model (variable
 * id 5), whose showSearchHistory decides whether the history header shows.
 */
public abstract class FragmentSearchBinding extends ViewDataBinding {
    /** btn_cancel. */
    public final TextView btnCancel;
    /** The same view as btnCancel. */
    public final TextView backButton;
    public final View dividerLine2;
    /** flex_box_history: holds the hot-key labels. */
    public final FlexboxLayout flexBoxHistory;
    /** The same view as flexBoxHistory. */
    public final FlexboxLayout hotKeysLayout;
    /** The same view as flexBoxHistory. */
    public final ViewGroup itemContainer;
    public final ImageView ivClearHistory;
    /** The same view as ivClearHistory. */
    public final ImageView clearHistoryButton;
    public final ImageView ivClearQueryText;
    /** The same view as ivClearQueryText. */
    public final ImageView clearButton;
    public final LinearLayout llSearchHistory;
    /** The same view as llSearchHistory. */
    public final View itemSection;
    public final NestedScrollView nestedScrollView;
    /** The same view as nestedScrollView. */
    public final NestedScrollView mainView;
    /** The search box (id pb_search_view). */
    public final EditText searchEditText;
    /** The same view as searchEditText. */
    public final EditText searchInput;
    /** The loading indicator. */
    public final ProgressBar progressBar;
    /** rv_auto_completed: the history and suggestion list. */
    public final RecyclerView rvAutoCompleted;
    /** The same view as rvAutoCompleted. */
    public final RecyclerView historyRecyclerView;
    public final RecyclerView rvSearchResult;
    /** The same view as rvSearchResult. */
    public final RecyclerView resultRecyclerView;
    /** The same view as rvSearchResult. */
    public final RecyclerView resultList;
    /** search_history_icon. */
    public final View searchHistoryIcon;
    /** sg_bar: the podcast / episode result tabs. */
    public final SectionGroup sgBar;
    /** The same view as sgBar. */
    public final SectionGroup searchTabs;
    public PodcastViewModel viewModel;

    public FragmentSearchBinding(DataBindingComponent component, View root, TextView btnCancel, View dividerLine2,
            FlexboxLayout flexBoxHistory, ImageView ivClearHistory, ImageView ivClearQueryText,
            LinearLayout llSearchHistory, NestedScrollView nestedScrollView, EditText searchEditText,
            ProgressBar progressBar, RecyclerView rvAutoCompleted, RecyclerView rvSearchResult,
            View searchHistoryIcon, SectionGroup sgBar) {
        // One observed local field: the view model's showSearchHistory.
        super((Object) component, root, 1);
        this.btnCancel = btnCancel;
        this.backButton = btnCancel;
        this.dividerLine2 = dividerLine2;
        this.flexBoxHistory = flexBoxHistory;
        this.hotKeysLayout = flexBoxHistory;
        this.itemContainer = flexBoxHistory;
        this.ivClearHistory = ivClearHistory;
        this.clearHistoryButton = ivClearHistory;
        this.ivClearQueryText = ivClearQueryText;
        this.clearButton = ivClearQueryText;
        this.llSearchHistory = llSearchHistory;
        this.itemSection = llSearchHistory;
        this.nestedScrollView = nestedScrollView;
        this.mainView = nestedScrollView;
        this.searchEditText = searchEditText;
        this.searchInput = searchEditText;
        this.progressBar = progressBar;
        this.rvAutoCompleted = rvAutoCompleted;
        this.historyRecyclerView = rvAutoCompleted;
        this.rvSearchResult = rvSearchResult;
        this.resultRecyclerView = rvSearchResult;
        this.resultList = rvSearchResult;
        this.searchHistoryIcon = searchHistoryIcon;
        this.sgBar = sgBar;
        this.searchTabs = sgBar;
    }

    public abstract void setViewModel(PodcastViewModel viewModel);

    @NonNull
    public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateInternal(inflater, R.layout.fragment_search, null, false, DataBindingUtil.getDefaultComponent());
    }
}
