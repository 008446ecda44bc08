/*
 * Holds the category screen's views as fields so the activity can reach them directly. These are a
 * drawer layout at the root, the suggest-topic menu row and its divider, one loading bar, the
 * category list, the title bar and the empty hint. The constructor only stores what it is handed;
 * nothing is looked up or inflated here.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elrinix.app.podcast.ui.customized.ListItemMenu;
import com.elrinix.app.podcast.widget.TitleBar;

/**
 * View binding of activity_category (CategoryActivity, which looks the views up itself and builds
 * this holder).
 */
public final class CategoryActivityBinding implements ViewBinding {
    public final DrawerLayout rootView;
    public final DrawerLayout drawerLayout;
    public final ListItemMenu lmSuggestTopic;
    public final View lmSuggestTopicDivider;
    public final ContentLoadingProgressBar pbLoading;
    /** The same view as pbLoading, under the names its listeners use. */
    public final ContentLoadingProgressBar loadingBar;
    /**
     * A third name for the same bar as pbLoading and loadingBar, so hiding or showing it through
     * any of the three changes all of them.
     */
    public final ContentLoadingProgressBar progressBar;
    public final RecyclerView rvCate;
    public final TitleBar titleBar;
    public final TextView tvEmptyHint;

    public CategoryActivityBinding(DrawerLayout rootView, DrawerLayout drawerLayout, ListItemMenu lmSuggestTopic,
            View lmSuggestTopicDivider, ContentLoadingProgressBar pbLoading, RecyclerView rvCate, TitleBar titleBar,
            TextView tvEmptyHint) {
        this.rootView = rootView;
        this.drawerLayout = drawerLayout;
        this.lmSuggestTopic = lmSuggestTopic;
        this.lmSuggestTopicDivider = lmSuggestTopicDivider;
        this.pbLoading = pbLoading;
        this.loadingBar = pbLoading;
        this.progressBar = pbLoading;
        this.rvCate = rvCate;
        this.titleBar = titleBar;
        this.tvEmptyHint = tvEmptyHint;
    }

    /**
     * Narrows the return type to DrawerLayout, so callers get the drawer from getRoot without a
     * cast.
     */
    @NonNull
    @Override
    public DrawerLayout getRoot() {
        return rootView;
    }
}
