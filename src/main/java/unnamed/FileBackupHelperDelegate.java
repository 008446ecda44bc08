/*
 * Implements file backup behavior by forwarding each backup to the real implementation on the
 * helper that init supplies.
 */
package unnamed;

import android.app.backup.BackupDataOutput;
import android.os.ParcelFileDescriptor;

import com.microsoft.intune.mam.client.app.backup.FileBackupHelperBehavior;
import com.microsoft.intune.mam.client.app.backup.HookedFileBackupHelper;

public class FileBackupHelperDelegate
  implements FileBackupHelperBehavior
{
  private HookedFileBackupHelper helper;
  
  @Override
  public void init(HookedFileBackupHelper hookedHelper)
  {
    helper = hookedHelper;
  }
  
  @Override
  public void performBackup(ParcelFileDescriptor oldState, BackupDataOutput data, ParcelFileDescriptor newState)
  {
    // init must run first; otherwise helper is still null and this call throws
    // NullPointerException.
    helper.performBackupReal(oldState, data, newState);
  }
}
