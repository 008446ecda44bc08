/*
 * Data-binding class for a settings layout that declares no binding variables, so there is nothing
 * to copy into views. The only state is a dirty-flag word guarded by the instance lock.
 * invalidateAll sets it and asks for a rebind, executeBindings clears it, and hasPendingBindings
 * reports whether it is non-zero. The constructor hands the inflated views to SettingsBinding, and
 * sViewsWithIds pairs each layout view id with a position number.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.ui.customized.ListItemMenu;
import com.elrinix.app.podcast.widget.SwitchButton;

public final class ActivitySettingsBinding extends SettingsBinding {
    /**
     * Filled once in the static block with 22 entries, numbered 1 through 22 in layout order; the
     * numbers must stay in step with the view arguments the constructor passes on.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Only 0 (clean) and 1 (everything invalid) are ever written, and every read and write happens
     * inside synchronized(this).
     */
    public long mDirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // With no variables to apply, binding consists only of marking the state clean, which
            // makes hasPendingBindings return false afterwards.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The flag is set before requestRebind so that a rebind, or a hasPendingBindings call
            // made in between, already sees pending work.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are bound, so no change is ever reported.
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Reports every variable id as handled but stores nothing from obj.
        return true;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.rlSettingsContainer, 1);
        sViewsWithIds.put(R.id.ll_setting_item1, 2);
        sViewsWithIds.put(R.id.tv_accountlabel, 3);
        sViewsWithIds.put(R.id.tv_account, 4);
        sViewsWithIds.put(R.id.lmSeekstep, 5);
        sViewsWithIds.put(R.id.lmCellularControl, 6);
        sViewsWithIds.put(R.id.ll_allow_rotation, 7);
        sViewsWithIds.put(R.id.toggle_btn_allow_rotation, 8);
        sViewsWithIds.put(R.id.line_allow_rotation, 9);
        sViewsWithIds.put(R.id.lmNewEpisodesNotification, 10);
        sViewsWithIds.put(R.id.if_delete_played_btn, 11);
        sViewsWithIds.put(R.id.tb_auto_play_next_episode, 12);
        sViewsWithIds.put(R.id.count_unplayed, 13);
        sViewsWithIds.put(R.id.reduce_unplayed_count_btn, 14);
        sViewsWithIds.put(R.id.incre_unplayed_count_btn, 15);
        sViewsWithIds.put(R.id.lm_switch_language, 16);
        sViewsWithIds.put(R.id.line_language, 17);
        sViewsWithIds.put(R.id.lm_license_credits, 18);
        sViewsWithIds.put(R.id.lm_private_notice, 19);
        sViewsWithIds.put(R.id.notice_divider, 20);
        sViewsWithIds.put(R.id.bt_signup_or_logout, 21);
        sViewsWithIds.put(R.id.tv_app_version, 22);
    }

    /**
     * Arguments are forwarded by position, so their order must match the SettingsBinding
     * constructor exactly; swapping two views of the same type would still compile.
     */
    public ActivitySettingsBinding(DataBindingComponent dataBindingComponent, View view, Button button, TextView textView, SwitchButton switchButton, ImageView imageView, View view2, View view3, LinearLayout linearLayout, ListItemMenu listItemMenu, ListItemMenu listItemMenu2, ListItemMenu listItemMenu3, ListItemMenu listItemMenu4, ListItemMenu listItemMenu5, ListItemMenu listItemMenu6, View view4, ImageView imageView2, SwitchButton switchButton2, SwitchButton switchButton3, TextView textView2, TextView textView3) {
        super(dataBindingComponent, view, button, textView, switchButton, imageView, view2, view3, linearLayout, listItemMenu, listItemMenu2, listItemMenu3, listItemMenu4, listItemMenu5, listItemMenu6, view4, imageView2, switchButton2, switchButton3, textView2, textView3);
    }
}
