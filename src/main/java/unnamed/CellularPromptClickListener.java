/*
 * Handles a dialog button with one of two behaviours fixed by the constructor used: mode 0 stores
 * consent to stream over cellular in preferences and then notifies the callback, while mode 1
 * dismisses the dialog and notifies the callback only if one was given.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

public final class CellularPromptClickListener implements DialogInterface.OnClickListener {

    public final int mode;

    public final DialogInterface.OnClickListener callback;

    public CellularPromptClickListener(Context context, DialogInterface.OnClickListener onClickListener) {
        mode = 0;
        this.callback = onClickListener;
    }

    public CellularPromptClickListener(DialogInterface.OnClickListener onClickListener) {
        mode = 1;
        this.callback = onClickListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0:
                Logger2.log("go to change setting");
                Preferences.putBoolean("allow_cellular_stream", true);
                // Mode 0 calls the callback without a null check, so the two-argument constructor
                // needs a non-null listener; in both modes the callback receives a null dialog and
                // button 0.
                callback.onClick(null, 0);
                break;
            default:
                dialog.dismiss();
                if (null != callback) {
                    callback.onClick(null, 0);
                    break;
                }
        }
    }
}
