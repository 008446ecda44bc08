/*
 * Title bar handler for the podcast tag list screen: the left button closes the activity, and the
 * right button starts a PlayerDBHelper for the activity's podcast and keeps it in pendingCall.
 */
package unnamed;

import android.view.View;

import com.elrinix.app.podcast.ui.podcasttag.PodcastTagListActivity;
import com.elrinix.app.podcast.widget.TitleBar;

public final class PodcastTagTitleBarListener implements TitleBar.TitleClickListener {
    public final PodcastTagListActivity activity;

    public PodcastTagTitleBarListener(PodcastTagListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLeftBtnClick(View view) {
        this.activity.finish();
    }

    @Override
    public final void onRightBtnClick(View view) {
        PodcastTagListActivity activity = this.activity;
        // With no podcast set, the right button does nothing.
        if (activity.podcast != null) {
            activity.pendingCall = new PlayerDBHelper(activity, activity);
            activity.pendingCall.start(activity.podcast);
        }
    }
}
