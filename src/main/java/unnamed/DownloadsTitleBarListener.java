/*
 * Handles the downloads screen's title bar buttons. Either button first leaves remove mode if it
 * is on. Otherwise the left button closes the screen with an exit animation, and the right one
 * opens a bottom sheet menu with batch delete, sort and cancel entries.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.ui.downloads.DownloadsActivity;
import com.elrinix.app.podcast.widget.TitleBar;

public final class DownloadsTitleBarListener implements TitleBar.TitleClickListener {
  public final DownloadsActivity activity;

  public DownloadsTitleBarListener(DownloadsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onLeftBtnClick(View view) {
    DownloadsActivity activity = this.activity;
    // Leaving remove mode takes priority over closing the screen.
    if (activity.isRemoveMode) {
      activity.isRemoveMode = false;
      activity.updateRemoveMode();
    } else {
      activity.finish();
      ToastUtils.applyExitAnimation(activity);
    }
  }

  @Override
  public void onRightBtnClick(View view) {
    DownloadsActivity activity = this.activity;
    if (activity.isRemoveMode) {
      activity.isRemoveMode = false;
      activity.updateRemoveMode();
    } else {
      // The sheet's view is inflated fresh on each open without a parent, since the dialog becomes
      // its container.
      DownloadsPopupBinding bottomBinding = (DownloadsPopupBinding) DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.downloaded_popmenu_layout, null, false);
      View llRemove = bottomBinding.batchDelete;
      View llSort = bottomBinding.sortMenu;

      // The dialog is kept on the activity, replacing any earlier one.
      activity.progressDialog = new BottomSheetDialog(activity);
      activity.progressDialog.setCanceledOnTouchOutside(true);
      if (activity.progressDialog != null) {
        activity.progressDialog.setContentView(bottomBinding.getRoot());
      }
      // Each entry gets a PopupClickListener bound to the activity, told apart by the codes 3, 4
      // and 5.
      llRemove.setOnClickListener(new PopupClickListener(activity, 3));
      bottomBinding.sortMenu.setOnClickListener(new PopupClickListener(activity, 4));
      bottomBinding.cancelMenu.setOnClickListener(new PopupClickListener(activity, 5));

      activity.progressDialog.setOnShowListener(new DialogShowListener(bottomBinding, 1));

      // remove and sort options are shown only on the first page
      if (activity._binding.viewPager.getCurrentItem() == 0) {
        llRemove.setVisibility(View.VISIBLE);
        llSort.setVisibility(View.VISIBLE);
      } else {
        llRemove.setVisibility(View.GONE);
        llSort.setVisibility(View.GONE);
      }
      activity.progressDialog.show();
    }
  }
}
