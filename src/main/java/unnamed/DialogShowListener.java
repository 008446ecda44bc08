package unnamed;

import android.content.DialogInterface;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * On-show listener of the downloads menu sheet (kind 1): the sheet opens fully expanded, so all
 * of its rows are visible at once.
 */
public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final DownloadsPopupBinding binding;
    public final int kind;

    public DialogShowListener(DownloadsPopupBinding binding, int kind) {
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        if (dialog instanceof BottomSheetDialog) {
            ((BottomSheetDialog) dialog).getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }
}
