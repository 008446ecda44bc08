/*
 * Click listener that switches all of a NotificationSettingsActivity's notification settings at
 * once: kind 0 turns them all on, and any other kind turns them all off.
 */
package unnamed;

import android.view.View;

import com.elrinix.app.podcast.ui.personalcenter.NotificationSettingsActivity;

public final class NotificationToggleListener implements View.OnClickListener {
    public final int kind;
    public final NotificationSettingsActivity activity;

    public NotificationToggleListener(NotificationSettingsActivity notificationSettingsActivity, int i) {
        this.kind = i;
        this.activity = notificationSettingsActivity;
    }

    @Override
    public final void onClick(View v) {
        NotificationSettingsActivity activity = this.activity;
        // Only 0 versus not 0 matters here, so any nonzero kind behaves as off.
        switch (this.kind) {
            case 0:
                Logger2.debug("all on");
                activity.setAllNotifications(true);
                return;
            default:
                Logger2.debug("all off");
                activity.setAllNotifications(false);
                return;
        }
    }
}
