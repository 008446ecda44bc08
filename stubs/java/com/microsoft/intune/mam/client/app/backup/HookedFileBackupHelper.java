/*
 * Stand-in for the Intune MAM SDK (com.microsoft.intune.mam), which no package registry serves:
 * what a hooked file backup helper offers its behaviour; performBackupReal runs the platform's
 * own backup.
 */
package com.microsoft.intune.mam.client.app.backup;

import android.app.backup.BackupDataOutput;
import android.os.ParcelFileDescriptor;

public interface HookedFileBackupHelper {
    void performBackupReal(ParcelFileDescriptor oldState, BackupDataOutput data, ParcelFileDescriptor newState);
}
