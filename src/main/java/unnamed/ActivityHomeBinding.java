/*
 * Groups the podcast page's views as one holder; a caller passes each view to the constructor, and
 * nothing here looks views up or binds data. The header include arrives as its own
 * PodcastInfoHeaderBinding rather than as a plain view. Three of the fields are second names for
 * other fields, so code may use either name for the same object.
 */
package unnamed;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elrinix.app.podcast.widget.TitleBar;
import com.google.android.material.appbar.AppBarLayout;

/**
 * View binding of content_home, the podcast page (PodcastActivity, which looks the views up itself
 * and builds this holder). The included podcastinfo_header_layout comes as its data binding.
 */
public final class ActivityHomeBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppBarLayout appBarLayout;
    public final Button btnRemoveFilters;
    /**
     * A ConstraintLayout Group, so changing its visibility shows or hides all the views it
     * references at once.
     */
    public final Group groupFilters;
    public final ImageView ivBlurBg;
    public final ImageView ivFilterBtn;
    public final ConstraintLayout llOrderHintContainer;
    public final ProgressBar pbLoading;
    /** The same view as pbLoading. */
    public final ProgressBar loadingView;
    public final PodcastInfoHeaderBinding pdcHeaderLayout;
    /** The same binding as pdcHeaderLayout. */
    public final PodcastInfoHeaderBinding header;
    public final TitleBar pdcTitleBar;
    public final RecyclerView rvEpisodes;
    public final TextView tvNoEpisode;
    public final TextView tvToolTitle;
    /** The same view as tvToolTitle: it names the chosen episode filter. */
    public final TextView filterTitle;

    /**
     * Stores the arguments as given, with no checks. pbLoading, pdcHeaderLayout and tvToolTitle
     * each fill two fields.
     */
    public ActivityHomeBinding(ConstraintLayout rootView, AppBarLayout appBarLayout, Button btnRemoveFilters,
            Group groupFilters, ImageView ivBlurBg, ImageView ivFilterBtn, ConstraintLayout llOrderHintContainer,
            ProgressBar pbLoading, PodcastInfoHeaderBinding pdcHeaderLayout, TitleBar pdcTitleBar,
            RecyclerView rvEpisodes, TextView tvNoEpisode, TextView tvToolTitle) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.btnRemoveFilters = btnRemoveFilters;
        this.groupFilters = groupFilters;
        this.ivBlurBg = ivBlurBg;
        this.ivFilterBtn = ivFilterBtn;
        this.llOrderHintContainer = llOrderHintContainer;
        this.pbLoading = pbLoading;
        this.loadingView = pbLoading;
        this.pdcHeaderLayout = pdcHeaderLayout;
        this.header = pdcHeaderLayout;
        this.pdcTitleBar = pdcTitleBar;
        this.rvEpisodes = rvEpisodes;
        this.tvNoEpisode = tvNoEpisode;
        this.tvToolTitle = tvToolTitle;
        this.filterTitle = tvToolTitle;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Returns the root the caller passed in, not a view found here.
        return rootView;
    }
}
