package unnamed;

import android.content.DialogInterface;

/**
 * Dismissal of PermissionHelper's rationale dialog (kind 0: notifications and Bluetooth, kind 1:
 * Bluetooth): the dialog's cache key is set, so the rationale is not shown again.
 */
public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public static final String SHOWN_KEY = "bluetooth_notification_permission_dialog";
    public final int kind;

    public DialogDismissListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        Logger2.d("permission rationale dismissed: kind = %d", kind);
        CacheManager.getInstance().put(SHOWN_KEY, String.valueOf(kind));
    }
}
