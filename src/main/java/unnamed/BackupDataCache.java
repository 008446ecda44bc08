/*
 * Keeps a process-wide concurrent map keyed by backup data inputs, from which releaseInput drops
 * the entry for a given input.
 */
package unnamed;

import android.app.backup.BackupDataInput;

import java.util.concurrent.ConcurrentHashMap;

public abstract class BackupDataCache {
    public static final ConcurrentHashMap invalidated;

    static {
        MediaUtil.createTagLogger(BackupDataCache.class);
        invalidated = new ConcurrentHashMap<>();
    }

    public static void releaseInput(BackupDataInput backupDataInput) {
        invalidated.remove(backupDataInput);
    }
}
