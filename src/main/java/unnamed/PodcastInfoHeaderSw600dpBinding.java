/*
 * Binds the wide-screen header layout with the same views and slots as the base header binding, so
 * the base type serves both layouts.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.ui.customized.CommonCornerBgGroup;

/**
 * Data binding of the layout-sw600dp variant of podcastinfo_header_layout: the same views in the
 * same slots as PodcastInfoHeaderBinding, so users see either through that type.
 */
public final class PodcastInfoHeaderSw600dpBinding extends PodcastInfoHeaderBinding {
    /**
     * Hides the base class's static table of the same name; the id-to-slot entries match it one
     * for one.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_logo, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_author, 3);
        sViewsWithIds.put(R.id.btn_follow, 4);
        sViewsWithIds.put(R.id.btn_share, 5);
        sViewsWithIds.put(R.id.tv_more, 6);
        sViewsWithIds.put(R.id.tv_desc, 7);
    }

    public PodcastInfoHeaderSw600dpBinding(DataBindingComponent component, View root, CommonCornerBgGroup btnFollow,
            CommonCornerBgGroup btnShare, ImageView ivLogo, TextView tvAuthor, TextView tvDesc, TextView tvMore,
            TextView tvTitle) {
        // The base constructor stores every view and also sets the alias fields (logo, title,
        // descriptionView, moreButton).
        super(component, root, btnFollow, btnShare, ivLogo, tvAuthor, tvDesc, tvMore, tvTitle);
    }
}
