/*
 * Asks for the Bluetooth connect permission, plus notification permission on Android 13 and later,
 * whenever something needed is missing. Each branch registers a multiple-permission launcher. It
 * then either launches the system request directly or, when Android says a rationale is due, opens
 * an explanatory dialog whose OK button gets that launcher. The dialog is skipped while
 * CacheManager holds a string under the bluetooth_notification_permission_dialog key. Below
 * Android 12 nothing is requested.
 */
package unnamed;

import android.Manifest;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.elrinix.app.generic.R;

/**
 * Helper class to handle permission requests for Bluetooth and Notifications.
 */
public final class PermissionHelper {

    /**
     * Requests Bluetooth and Notification permissions based on Android version.
     * Handles different permission requirements for different Android SDK versions:
     * - Android 13+ (API 33): Requires notification and Bluetooth permissions
     * - Android 12 (API 31-32): Requires Bluetooth permissions
     */
    public static void requestBluetoothAndNotificationPermissions(AppCompatActivity activity) {
        Logger2.d("request permission");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            NotificationManager notificationManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
            int bluetoothPermission = activity.checkSelfPermission(Manifest.permission.BLUETOOTH_CONNECT);

            // Either gap starts the flow: notifications switched off, or BLUETOOTH_CONNECT not
            // granted. With both in place the method returns without registering anything.
            if (!notificationManager.areNotificationsEnabled() || bluetoothPermission != PackageManager.PERMISSION_GRANTED) {
                // AndroidX only allows registerForActivityResult before the activity reaches
                // STARTED, so this method must run early, such as in onCreate; later calls throw
                // IllegalStateException.
                ActivityResultLauncher<String[]> notificationPermissionRequest = activity.registerForActivityResult(
                    new ActivityResultContracts.RequestMultiplePermissions(),
                    new TaskDispatcher2(22) // Custom handler for permission results
                );

                // shouldShowRequestPermissionRationale is false before the first request and after
                // a permanent denial, so in those cases the request launches directly. The dialog
                // appears only after an earlier ordinary denial of either permission.
                if (!activity.shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS) &&
                    !activity.shouldShowRequestPermissionRationale(Manifest.permission.BLUETOOTH_CONNECT)) {
                    // Both permissions are requested together, even when only one is missing.
                    notificationPermissionRequest.launch(new String[]{
                        Manifest.permission.POST_NOTIFICATIONS,
                        Manifest.permission.BLUETOOTH_CONNECT
                    });
                } else {
                    // Show rationale dialog explaining why permissions are needed
                    Object dialogFragment = CacheManager.getInstance().getAsString("bluetooth_notification_permission_dialog");
                    // A non-null cached string suppresses the dialog, so nothing is requested on
                    // this call.
                    if (dialogFragment == null) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        // The OK listener receives the manager, the launcher and the permission
                        // check result taken before the dialog opened.
                        builder.setTitle(R.string.req_permission)
                                .setMessage(R.string.req_notification_bluetooth)
                                .setPositiveButton(R.string.ok, new PermissionDialogPositiveListener(
                                    notificationManager,
                                    notificationPermissionRequest,
                                    bluetoothPermission,
                                    1
                                ))
                                .setNegativeButton(R.string.cancel, new DialogClickListener(8))
                                .setOnDismissListener(new DialogDismissListener(0)).show();
                    }
                }
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Handle Android 12 (API 31-32) Bluetooth permission
            int bluetoothPermission = activity.checkSelfPermission(Manifest.permission.BLUETOOTH_CONNECT);
            // POST_NOTIFICATIONS only exists from Android 13, so on Android 12 only Bluetooth is
            // checked.
            if (bluetoothPermission != PackageManager.PERMISSION_GRANTED) {
                ActivityResultLauncher<String[]> bluetoothPermissionRequest = activity.registerForActivityResult(
                    new ActivityResultContracts.RequestMultiplePermissions(),
                    new TaskDispatcher2(23) // Custom handler for permission results
                );

                if (!activity.shouldShowRequestPermissionRationale(Manifest.permission.BLUETOOTH_CONNECT)) {
                    // Same choice between launching and explaining as above, limited to
                    // BLUETOOTH_CONNECT.
                    bluetoothPermissionRequest.launch(new String[]{Manifest.permission.BLUETOOTH_CONNECT});
                } else {
                    // Show rationale dialog explaining why Bluetooth permission is needed
                    Object dialogFragment = CacheManager.getInstance().getAsString("bluetooth_notification_permission_dialog");
                    if (dialogFragment == null) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        // Here the OK listener receives only the launcher.
                        builder.setTitle(R.string.req_permission)
                               .setMessage(R.string.req_bluetooth)
                               .setPositiveButton(R.string.ok, new ActionDialogListener(bluetoothPermissionRequest, 4))
                               .setNegativeButton(R.string.cancel, new DialogClickListener(8))
                               .setOnDismissListener(new DialogDismissListener(1)).show();
                    }
                }
            }
        }
    }
}
