/*
 * Callback pair that receives either an Exception or a persisted Firebase installation entry, each
 * returning a boolean.
 */
package unnamed;

import com.google.firebase.installations.local.PersistedInstallationEntry;

public interface InstallationResultHandler {
    boolean onException(Exception exception);

    boolean onStateReceived(PersistedInstallationEntry persistedInstallationEntry);
}
