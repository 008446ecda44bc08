/*
 * Handles one button per instance, with the kind fixed at construction. The clicks read and change
 * PodcastActivity's state directly: its binding views, filterType, filter, podcastId and tagId.
 * Kind 3 builds a bottom sheet whose radio buttons reflect the current filter and order.
 */
package unnamed;

import android.view.View;
import android.widget.RadioButton;

import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.ui.home.PodcastActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Clicks on the podcast page, by kind: 0 "more" under the description shows all of it, 1 the
 * order hint goes away, 2 "remove filters" goes back to all episodes, 3 the filter button opens
 * the filter and order choices (podcastinfo_filter_dialog, handled by ViewClickHandler 6).
 */
public final class ViewClickListener implements View.OnClickListener {
    /**
     * An index in each array equals the activity value it stands for: filterType 0, 1 and 2 map to
     * all, downloaded and unplayed, and filter 0, 1 and 2 to the three orders.
     */
    private static final int[] FILTER_IDS = {R.id.rb_all_episodes, R.id.rb_downloaded, R.id.rb_unplayed};
    private static final int[] ORDER_IDS = {R.id.rb_new_to_old, R.id.rb_old_to_new, R.id.rb_most_like};

    public final PodcastActivity activity;
    public final int kind;

    public ViewClickListener(PodcastActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        PodcastActivity activity = this.activity;
        switch (kind) {
            case 0:
                // Integer.MAX_VALUE removes the line limit, and the more button is hidden since
                // nothing is left to expand.
                activity.binding.header.descriptionView.setMaxLines(Integer.MAX_VALUE);
                activity.binding.header.moreButton.setVisibility(View.GONE);
                return;
            case 1:
                activity.binding.llOrderHintContainer.setVisibility(View.GONE);
                return;
            case 2:
                activity.filterType = 0;
                // Stores filter 0 for this podcast and tag before the refresh, so the reset filter
                // is saved as well as shown.
                PodcastRepository.saveFilter(0, activity.podcastId, activity.tagId);
                activity.refreshPodcastIfNeeded();
                return;
            default: {
                BottomSheetDialog dialog = new BottomSheetDialog(activity);
                View content = activity.getLayoutInflater().inflate(R.layout.podcastinfo_filter_dialog, null, false);
                // One handler serves all six radio buttons.
                ViewClickHandler handler = new ViewClickHandler(activity, 6);
                for (int i = 0; i < FILTER_IDS.length; i++) {
                    RadioButton button = content.findViewById(FILTER_IDS[i]);
                    // Only the button whose index matches the current value is checked; for
                    // example, filterType 1 checks rb_downloaded. A value outside 0 to 2 leaves
                    // the whole group unchecked.
                    button.setChecked(i == activity.filterType);
                    button.setOnClickListener(handler);
                }
                for (int i = 0; i < ORDER_IDS.length; i++) {
                    RadioButton button = content.findViewById(ORDER_IDS[i]);
                    button.setChecked(i == activity.filter);
                    button.setOnClickListener(handler);
                }
                dialog.setContentView(content);
                // Keeps the open sheet in activity.downloadHandler, so the activity holds a
                // reference to it.
                activity.downloadHandler = dialog;
                dialog.show();
            }
        }
    }
}
