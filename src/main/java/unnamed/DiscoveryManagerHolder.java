/*
 * Holds one cast-framework manager object plus a shared Logger tagged DiscoveryManager, with no
 * behaviour.
 */
package unnamed;

import com.google.android.gms.cast.framework.zzaq;
import com.google.android.gms.cast.internal.Logger;

public final class DiscoveryManagerHolder {

    public static final Logger LOGGER = new Logger("DiscoveryManager");
    public final zzaq manager;

    public DiscoveryManagerHolder(zzaq manager) {
        this.manager = manager;
    }
}
