/*
 * Switch listener for the settings screen. type picks which setting a toggle updates, and each
 * case sets the activity field and the stored preference together. One case also posts an event.
 */
package unnamed;

import com.elrinix.app.podcast.ui.personalcenter.SettingsActivity;
import com.elrinix.app.podcast.widget.SwitchButton;
import org.greenrobot.eventbus.EventBus;

public final class SettingsSwitchListener implements SwitchButton.OnCheckedChangeListener {
    public final int type;
    public final SettingsActivity activity;

    public SettingsSwitchListener(SettingsActivity settingsActivity, int i) {
        this.type = i;
        this.activity = settingsActivity;
    }

    @Override // com.elrinix.app.podcast.widget.SwitchButton.OnCheckedChangeListener
    public final void onCheckedChanged(SwitchButton switchButton, boolean z) {
        int i = this.type;
        SettingsActivity settingsActivity = this.activity;
        switch (i) {
            case 0:
                Logger2.debug("auto play next: %b", Boolean.valueOf(z));
                // The stored value is inverted: checked saves 0 and unchecked saves 1, both in the
                // field and under the v2 key.
                settingsActivity.autoplayMode = !z ? 1 : 0;
                Preferences.putInt("autoplay_next_settings_key_v2", !z ? 1 : 0);
                return;
            case 1:
                Logger2.debug("allow screen rotation: %b", Boolean.valueOf(z));
                settingsActivity.allowRotation = z;
                Preferences.putBoolean("allow_screen_rotation", z);
                // Posted only after both the field and the preference are updated, so a handler
                // reading the field gets the new value.
                EventBus.getDefault().post(new ScreenRotationEvent());
                return;
            // Any type other than 0 or 1 controls deleting played episodes.
            default:
                Logger2.debug("delete played episode: %b", Boolean.valueOf(z));
                settingsActivity.deletePlayedEpisodes = z;
                Preferences.putBoolean("if_del_played_episode", z);
                return;
        }
    }
}
