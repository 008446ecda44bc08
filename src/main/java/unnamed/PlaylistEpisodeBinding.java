/*
 * Holds the views of one playlist episode row, found when the layout is inflated, so the code
 * holding the binding sets them directly; the binding itself fills nothing. The dirty flags start
 * with all bits set. invalidateAll sets one bit and asks for a rebind, and executeBindings clears
 * them. So hasPendingBindings is true only from creation or an invalidation until the next rebind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrinix.app.generic.R;

/**
 * Data binding of playlist_episode_layout, an episode row of a playlist (PlaylistAdapter): logo,
 * title, publish time, duration or download progress, the played, downloaded, explicit and premium
 * marks and the info button. Slot 0 is the LinearLayout root; the others are found by id. No
 * variables.
 */
public final class PlaylistEpisodeBinding extends ViewDataBinding {
    /**
     * Maps each child view id to its slot in the bound view array, slots 1 to 12, after the root
     * in slot 0.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 sets every bit, so a new binding reports pending bindings until its first
     * executeBindings.
     */
    public long mDirtyFlags = -1L;
    public static final int STATIC_INIT = 0;
    public final ImageView downloadedIcon;
    public final ImageView logoImage;
    public final ImageView explicitIcon;
    public final ImageView infoButton;
    public final ImageView premiumIcon;
    public final LinearLayout itemLayout;
    public final TextView publishTimeText;
    public final TextView titleText;
    public final TextView durationText;
    public final TextView playedMark;
    /** The same view as itemLayout, the root. */
    public final LinearLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.iv_episode_logo, 1);
        sViewsWithIds.put(R.id.iv_premium, 2);
        sViewsWithIds.put(R.id.tv_episode_title, 3);
        sViewsWithIds.put(R.id.ivDlInd, 4);
        sViewsWithIds.put(R.id.ivExplicit, 5);
        sViewsWithIds.put(R.id.iv_publish_date_icon, 6);
        sViewsWithIds.put(R.id.tv_episode_publishdate, 7);
        sViewsWithIds.put(R.id.iv_clock_icon, 8);
        sViewsWithIds.put(R.id.tv_loading_status, 9);
        sViewsWithIds.put(R.id.iv_played_icon, 10);
        sViewsWithIds.put(R.id.tv_played_completion, 11);
        sViewsWithIds.put(R.id.iv_info_btn, 12);
    }

    public PlaylistEpisodeBinding(DataBindingComponent component, View root, ImageView downloadedIcon, ImageView logoImage,
            ImageView explicitIcon, ImageView infoButton, ImageView premiumIcon, LinearLayout itemLayout,
            TextView publishTimeText, TextView titleText, TextView durationText, TextView playedMark) {
        super((Object) component, root, 0);
        this.downloadedIcon = downloadedIcon;
        this.logoImage = logoImage;
        this.explicitIcon = explicitIcon;
        this.infoButton = infoButton;
        this.premiumIcon = premiumIcon;
        this.itemLayout = itemLayout;
        this.publishTimeText = publishTimeText;
        this.titleText = titleText;
        this.durationText = durationText;
        this.playedMark = playedMark;
        // Both fields point at the one root LinearLayout, so either name reaches the same view.
        this.rootLayout = itemLayout;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value is enough, since the flags only tell pending from not pending.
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
        // Returns true for every variable id and stores nothing, as the layout declares no
        // variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change ever schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing to write into the views, so a rebind only marks the binding clean.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
