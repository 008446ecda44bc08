/*
 * Each instance acts on one DownloadsActivity in one way, picked by the kind fixed at
 * construction. Select and delete go through the activity's _viewModel3 LiveData. Leaving or
 * entering remove mode sets isRemoveMode before updateRemoveMode, so the redraw reads the new
 * flag. Every menu-sheet kind first dismisses the sheet held in progressDialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.ui.downloads.DownloadsActivity;

/**
 * Clicks of the Downloads screen's select bar (0 select all, 1 delete the selection, 2 leave
 * remove mode) and of its menu sheet (3 remove, 4 sort, 5 cancel).
 */
public final class PopupClickListener implements View.OnClickListener {
    public final DownloadsActivity activity;
    /**
     * The switch in onClick reads this value. Any value other than 0 to 4 falls to the default
     * case.
     */
    public final int kind;

    public PopupClickListener(DownloadsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        DownloadsActivity activity = this.activity;
        switch (kind) {
            case 0:
                // Posts 0 as the selected index; the selection itself is done by whatever observes
                // selectedIndex.
                activity._viewModel3.selectedIndex.setValue(0);
                return;
            case 1:
                activity._viewModel3.deleteIndex.setValue(0);
                // Delete also ends remove mode, so the select bar closes once the deletion is
                // posted.
                activity.isRemoveMode = false;
                activity.updateRemoveMode();
                return;
            case 2:
                activity.isRemoveMode = false;
                activity.updateRemoveMode();
                return;
            case 3:
                // The sheet is dismissed before the mode changes, so the list redraws without the
                // sheet over it.
                DownloadsActivity.dismissDialog(activity.progressDialog);
                activity.isRemoveMode = true;
                activity.updateRemoveMode();
                return;
            case 4: {
                DownloadsActivity.dismissDialog(activity.progressDialog);
                // The dialog starts from the stored sort preferences; OK stores the choice
                // (ActionDialogListener 0) and refreshes the visible tab.
                DownloadedSortDialogBinding binding = DownloadedSortDialogBinding.inflate(activity.getLayoutInflater());
                // isBusy and hasPendingChange hold the dialog's working choice: group by podcast,
                // and new-to-old order. Both default to true when nothing is stored.
                activity.isBusy = Preferences.prefs.getBoolean("downloaded_sort_group_by_podcast", true);
                activity.hasPendingChange = Preferences.prefs.getBoolean("downloaded_sort_new_to_old", true);
                binding.cbSortGroupByPodcast.setChecked(activity.isBusy);
                binding.rgSortOrder.check(activity.hasPendingChange ? R.id.rb_sort_new_to_old : R.id.rb_sort_old_to_new);
                // Each toggle overwrites the working value at once, so Cancel leaves the fields
                // changed but the stored preferences as they were.
                binding.cbSortGroupByPodcast.setOnCheckedChangeListener((button, checked) -> activity.isBusy = checked);
                binding.rgSortOrder.setOnCheckedChangeListener((group, checkedId) ->
                        activity.hasPendingChange = checkedId == R.id.rb_sort_new_to_old);
                activity.alertDialog = new AlertDialog.Builder(activity)
                        .setView(binding.getRoot())
                        .setPositiveButton(R.string.ok, new ActionDialogListener(activity, 0))
                        .setNegativeButton(R.string.cancel, new DialogClickListener(0))
                        .show();
                return;
            }
            // Cancel, and any unknown kind, only closes the sheet.
            default:
                DownloadsActivity.dismissDialog(activity.progressDialog);
        }
    }
}
