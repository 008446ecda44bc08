/*
 * Opens the podcast's episodes filtered by the tapped tag.
 */
package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrinix.app.podcast.model.PodcastTag;
import com.elrinix.app.podcast.ui.home.PodcastActivity;
import com.elrinix.app.podcast.ui.podcasttag.PodcastTagListActivity;

/**
 * A tag on the tag screen opens the podcast's episodes of that tag.
 */
public final class PodcastTagItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final PodcastTagListActivity activity;

    public PodcastTagItemClickListener(PodcastTagListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The null check skips a position that yields no tag.
        PodcastTag tag = (PodcastTag) adapter.getItem(position);
        if (tag != null) {
            // Passes the tag screen's own podcastId and podcastTagId along with the tapped tag's
            // id and name.
            PodcastActivity.startWithTag(activity, activity.podcastId, activity.podcastTagId, tag.getId(), tag.getName());
        }
    }
}
