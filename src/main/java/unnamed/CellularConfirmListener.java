/*
 * Dialog click handler that records cellular permission in preferences, then runs a wrapped
 * callback and closes the dialog. The constructor flag picks the preference key:
 * "allow_cellular_stream" when true and "allow_cellular" when false.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

public final class CellularConfirmListener implements DialogInterface.OnClickListener {
    public final boolean streamSetting;
    public final DialogInterface.OnClickListener callback;

    public CellularConfirmListener(boolean streamSetting, Context context, DialogInterface.OnClickListener callback) {
        this.streamSetting = streamSetting;
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Logger2.error("go to change setting");
        boolean streamSetting = this.streamSetting;
        if (streamSetting) {
            Preferences.putBoolean("allow_cellular_stream", true);
        } else {
            Preferences.putBoolean("allow_cellular", true);
        }
        // The wrapped callback gets null and 0 rather than this dialog and button, so it must not
        // depend on either argument.
        this.callback.onClick(null, 0);
        dialogInterface.dismiss();
    }
}
