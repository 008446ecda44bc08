package unnamed;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.elrinix.app.podcast.ui.history.ListeningAnalysisActivity;

/**
 * The year list of the listening analysis: a picked year (the item's group id) is shown and
 * loaded; closing the list turns the arrow back.
 */
public final class PopupMenuListener implements PopupMenu.OnMenuItemClickListener, PopupMenu.OnDismissListener {
    public final ListeningAnalysisActivity activity;

    public PopupMenuListener(ListeningAnalysisActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        activity.year = item.getGroupId();
        activity.updateDateLabels();
        activity.viewModel.load(activity.year);
        return true;
    }

    @Override
    public void onDismiss(PopupMenu menu) {
        activity.binding.yearArrow.setRotation(0.0F);
    }
}
