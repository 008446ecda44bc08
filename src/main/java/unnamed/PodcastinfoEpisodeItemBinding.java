/*
 * Gives an episode row's views to the code that fills them, as fields set once by the constructor.
 * Binding does nothing but clear the dirty flag, because the row observes no values.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrinix.app.generic.R;

/**
 * Data binding of podcastinfo_episode_item, an episode row of the podcast page: logo, title,
 * publish date, duration, played mark, description, the downloaded and explicit marks and the info
 * button. Slot 0 is the RelativeLayout root; the other views are found by id. No variables.
 */
public final class PodcastinfoEpisodeItemBinding extends ViewDataBinding {
    /**
     * Maps layout ids to view slots 1 to 13. Only ten of these ids have a field; the info layout,
     * the publish-date icon and the played icon get a slot but no field.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with all bits set, so hasPendingBindings is true until the first executeBindings
     * clears the flags.
     */
    public long mDirtyFlags = -1L;
    public final ImageView ivClockIcon;
    public final ImageView ivDlInd;
    public final ImageView ivInfoBtn;
    public final ImageView ivExplicit;
    public final ImageView ivEpisodeLogo;
    public final TextView tvEpisodePublishdate;
    public final TextView tvEpisodeTitle;
    public final TextView tvPlayedCompletion;
    public final TextView tvDuration;
    public final TextView tvEpisodeDesc;

    static {
        sViewsWithIds.put(R.id.ll_episode_info, 1);
        sViewsWithIds.put(R.id.iv_episode_logo, 2);
        sViewsWithIds.put(R.id.tv_episode_title, 3);
        sViewsWithIds.put(R.id.ivDlInd, 4);
        sViewsWithIds.put(R.id.ivExplicit, 5);
        sViewsWithIds.put(R.id.iv_publish_date_icon, 6);
        sViewsWithIds.put(R.id.tv_episode_publishdate, 7);
        sViewsWithIds.put(R.id.iv_clock_icon, 8);
        sViewsWithIds.put(R.id.tv_duration, 9);
        sViewsWithIds.put(R.id.iv_played_icon, 10);
        sViewsWithIds.put(R.id.tv_played_completion, 11);
        sViewsWithIds.put(R.id.tv_episode_desc, 12);
        sViewsWithIds.put(R.id.iv_info_btn, 13);
    }

    public PodcastinfoEpisodeItemBinding(DataBindingComponent component, View root, ImageView ivClockIcon, ImageView ivDlInd,
            ImageView ivInfoBtn, ImageView ivExplicit, ImageView ivEpisodeLogo, TextView tvEpisodePublishdate,
            TextView tvEpisodeTitle, TextView tvPlayedCompletion, TextView tvDuration, TextView tvEpisodeDesc) {
        // The 0 tells the base class that no observable fields are tracked, which is why
        // onFieldChange is never asked to act.
        super((Object) component, root, 0);
        this.ivClockIcon = ivClockIcon;
        this.ivDlInd = ivDlInd;
        this.ivInfoBtn = ivInfoBtn;
        this.ivExplicit = ivExplicit;
        this.ivEpisodeLogo = ivEpisodeLogo;
        this.tvEpisodePublishdate = tvEpisodePublishdate;
        this.tvEpisodeTitle = tvEpisodeTitle;
        this.tvPlayedCompletion = tvPlayedCompletion;
        this.tvDuration = tvDuration;
        this.tvEpisodeDesc = tvEpisodeDesc;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marking the row dirty before requestRebind makes hasPendingBindings report true
            // until the scheduled executeBindings runs.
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
        // Reports every variable as accepted and stores none, so callers see success whatever id
        // they pass.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False for any field, so no change elsewhere triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags under the same lock that hasPendingBindings uses keeps the two from
        // seeing a half-finished update.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
