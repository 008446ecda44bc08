/*
 * At the moment OK is tapped, collects the permissions still lacking and asks for them in one
 * request through the launcher supplied by its creator.
 */
package unnamed;

import android.Manifest;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;

import java.util.ArrayList;
import java.util.List;

/**
 * OK on PermissionHelper's rationale dialog: asks again for what is still missing, notifications
 * (when they are off) and/or Bluetooth connect.
 */
public final class PermissionDialogPositiveListener implements DialogInterface.OnClickListener {
    public final NotificationManager notificationManager;
    public final ActivityResultLauncher<String[]> launcher;
    public final int bluetoothPermission;
    public final int kind;

    public PermissionDialogPositiveListener(NotificationManager notificationManager, ActivityResultLauncher<String[]> launcher,
            int bluetoothPermission, int kind) {
        this.notificationManager = notificationManager;
        this.launcher = launcher;
        this.bluetoothPermission = bluetoothPermission;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        List<String> permissions = new ArrayList<>();
        // Checked live rather than captured, so turning notifications on while the dialog is open
        // drops that request.
        if (!notificationManager.areNotificationsEnabled()) {
            permissions.add(Manifest.permission.POST_NOTIFICATIONS);
        }
        // bluetoothPermission is a check result captured when the listener was built, and anything
        // but PERMISSION_GRANTED counts as missing. Example: notifications on and Bluetooth denied
        // give a one-entry array.
        if (bluetoothPermission != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.BLUETOOTH_CONNECT);
        }
        // With nothing missing, the launcher is not called, so no empty request is sent.
        if (!permissions.isEmpty()) {
            launcher.launch(permissions.toArray(new String[0]));
        }
    }
}
