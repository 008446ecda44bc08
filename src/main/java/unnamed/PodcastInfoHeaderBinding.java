package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.ui.customized.CommonCornerBgGroup;

/**
 * Data binding of podcastinfo_header_layout, the podcast page's header: logo, title, author,
 * description with its "more" button and the follow button. PodcastInfoHeaderSw600dpBinding is the
 * binding of the layout-sw600dp variant. No variables, so executeBindings only clears the flags.
 */
public class PodcastInfoHeaderBinding extends ViewDataBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final CommonCornerBgGroup btnFollow;
    public final CommonCornerBgGroup btnShare;
    public final ImageView ivLogo;
    /** The same view as ivLogo. */
    public final ImageView logo;
    public final TextView tvAuthor;
    public final TextView tvDesc;
    /** The same view as tvDesc. */
    public final TextView descriptionView;
    public final TextView tvMore;
    /** The same view as tvMore. */
    public final TextView moreButton;
    public final TextView tvTitle;
    /** The same view as tvTitle. */
    public final TextView title;

    static {
        sViewsWithIds.put(R.id.iv_logo, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_author, 3);
        sViewsWithIds.put(R.id.btn_follow, 4);
        sViewsWithIds.put(R.id.btn_share, 5);
        sViewsWithIds.put(R.id.tv_more, 6);
        sViewsWithIds.put(R.id.tv_desc, 7);
    }

    public PodcastInfoHeaderBinding(DataBindingComponent component, View root, CommonCornerBgGroup btnFollow,
            CommonCornerBgGroup btnShare, ImageView ivLogo, TextView tvAuthor, TextView tvDesc, TextView tvMore,
            TextView tvTitle) {
        super((Object) component, root, 0);
        this.btnFollow = btnFollow;
        this.btnShare = btnShare;
        this.ivLogo = ivLogo;
        this.logo = ivLogo;
        this.tvAuthor = tvAuthor;
        this.tvDesc = tvDesc;
        this.descriptionView = tvDesc;
        this.tvMore = tvMore;
        this.moreButton = tvMore;
        this.tvTitle = tvTitle;
        this.title = tvTitle;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
