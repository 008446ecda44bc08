package unnamed;

import android.view.View;

/**
 * Row clicks of the settings tab (SettingsFragment). Each item constant is the SettingsClickListener2
 * kind that does the row's job.
 */
public final class SettingsCallback {
    public static final int SETTINGS_ITEM_LANGUAGE = 0;
    public static final int SETTINGS_ITEM_LOGOUT = 1;
    public static final int SETTINGS_ITEM_SEEK_BY = 2;
    public static final int SETTINGS_ITEM_CELLULAR = 5;
    public static final int SETTINGS_ITEM_LICENSES = 6;
    public static final int SETTINGS_ITEM_NOTIFICATIONS = 7;
    /** Any kind outside 0–7 opens the privacy notice. */
    public static final int SETTINGS_ITEM_PRIVACY = 8;

    public final SettingsFragment fragment;

    public SettingsCallback(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    public void onSettingsListItemClicked(int item, View view) {
        new SettingsClickListener2(fragment, item).onClick(view);
    }
}
