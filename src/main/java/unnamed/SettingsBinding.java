/*
 * Holds the views of the settings layout as public final fields, which the constructor fills once
 * from views that a concrete binding passes in. The inflate methods build that binding through
 * DataBindingUtil, which picks the generated subclass registered for R.layout.fragment_settings.
 * Callers then read the fields to wire clicks and show the stored settings.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.ui.customized.ListItemMenu;
import com.elrinix.app.podcast.widget.SwitchButton;

/**
 * Views of fragment_settings, shown by SettingsActivity and by the settings tab SettingsFragment.
 * The binding the mapper builds is ActivitySettingsBinding.
 */
public abstract class SettingsBinding extends ViewDataBinding {
    /** tv_account: the user name, or "Guest". */
    public final TextView accountText;
    /** ll_allow_rotation. */
    public final LinearLayout allowRotationRow;
    /** toggle_btn_allow_rotation. */
    public final SwitchButton allowRotationSwitch;
    /** tv_app_version. */
    public final TextView appVersionText;
    /** tb_auto_play_next_episode. */
    public final SwitchButton autoPlaySwitch;
    /** if_delete_played_btn. */
    public final SwitchButton deletePlayedSwitch;
    /** incre_unplayed_count_btn: keeps one more unplayed episode. */
    public final ImageView increaseButton;
    /** line_language. */
    public final View languageLine;
    /** line_allow_rotation. */
    public final View lineAllowRotation;
    public final ListItemMenu lmCellularControl;
    public final ListItemMenu lmLicenseCredits;
    public final ListItemMenu lmNewEpisodesNotification;
    public final ListItemMenu lmPrivateNotice;
    public final ListItemMenu lmSeekstep;
    public final ListItemMenu lmSwitchLanguage;
    /** bt_signup_or_logout. */
    public final Button logoutButton;
    public final View noticeDivider;
    /** reduce_unplayed_count_btn: keeps one unplayed episode fewer. */
    public final ImageView reduceButton;
    /** count_unplayed: how many unplayed episodes are kept. */
    public final TextView unplayedCountText;

    /**
     * Parameters come in layout order, not field order, and many share a type (TextView,
     * ImageView, SwitchButton, ListItemMenu). A concrete binding must pass each view in exactly
     * this position, because two swapped views of one type still compile and only show up as wrong
     * behaviour at run time.
     */
    protected SettingsBinding(DataBindingComponent component, View root, Button logoutButton,
            TextView unplayedCountText, SwitchButton deletePlayedSwitch, ImageView increaseButton,
            View lineAllowRotation, View languageLine, LinearLayout allowRotationRow, ListItemMenu lmCellularControl,
            ListItemMenu lmLicenseCredits, ListItemMenu lmNewEpisodesNotification, ListItemMenu lmPrivateNotice,
            ListItemMenu lmSeekstep, ListItemMenu lmSwitchLanguage, View noticeDivider, ImageView reduceButton,
            SwitchButton autoPlaySwitch, SwitchButton allowRotationSwitch, TextView accountText,
            TextView appVersionText) {
        // The final 0 is the count of observable local fields, so this binding watches none and no
        // field change triggers a rebind.
        super((Object) component, root, 0);
        this.logoutButton = logoutButton;
        this.unplayedCountText = unplayedCountText;
        this.deletePlayedSwitch = deletePlayedSwitch;
        this.increaseButton = increaseButton;
        this.lineAllowRotation = lineAllowRotation;
        this.languageLine = languageLine;
        this.allowRotationRow = allowRotationRow;
        this.lmCellularControl = lmCellularControl;
        this.lmLicenseCredits = lmLicenseCredits;
        this.lmNewEpisodesNotification = lmNewEpisodesNotification;
        this.lmPrivateNotice = lmPrivateNotice;
        this.lmSeekstep = lmSeekstep;
        this.lmSwitchLanguage = lmSwitchLanguage;
        this.noticeDivider = noticeDivider;
        this.reduceButton = reduceButton;
        this.autoPlaySwitch = autoPlaySwitch;
        this.allowRotationSwitch = allowRotationSwitch;
        this.accountText = accountText;
        this.appVersionText = appVersionText;
    }

    /**
     * Inflates with no parent and no attaching, so the caller must add the returned root itself,
     * and layout params declared on the layout's root are not applied.
     */
    public static SettingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With a parent and attachToParent false, the parent only supplies layout params. The default
     * component lets any binding adapters set through DataBindingUtil.setDefaultComponent apply.
     */
    public static SettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The return type is inferred from the declared result. If the mapper ever yields another
        // binding class for this layout id, the unchecked cast fails with a ClassCastException at
        // the caller.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_settings, parent, attachToParent,
                DataBindingUtil.getDefaultComponent());
    }
}
