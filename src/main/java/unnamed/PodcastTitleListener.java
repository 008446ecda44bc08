/*
 * Handles the two title bar buttons of a PodcastActivity: back closes the screen, and the right
 * button starts a database task for the loaded podcast.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.elrinix.app.podcast.ui.home.PodcastActivity;
import com.elrinix.app.podcast.widget.TitleBar;

public final class PodcastTitleListener implements TitleBar.TitleClickListener {
    public final PodcastActivity activity;

    public PodcastTitleListener(PodcastActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLeftBtnClick(View v) {
        PodcastActivity activity = this.activity;
        activity.finish();
        ToastUtils.applyExitAnimation(activity);
    }

    @Override
    public final void onRightBtnClick(View v) {
        PodcastActivity activity = this.activity;
        // Nothing happens until the activity has a podcast, and the helper is stored on
        // activity.playerTask before start is called with it.
        if (activity.podcast != null) {
            PodcastActivityTask task = new PodcastActivityTask(activity, 3);
            Activity parent = activity;
            PlayerDBHelper dbHelper = new PlayerDBHelper(parent, task);
            activity.playerTask = dbHelper;
            dbHelper.start(activity.podcast);
        }
    }
}
