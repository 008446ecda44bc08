/*
 * Abstract base for a Cast binder interface: it passes null to the zzb constructor and exposes one
 * constant flags value, DEFAULT_FLAGS, fixed at zero.
 */
package unnamed;

import android.os.IInterface;

import com.google.android.gms.internal.cast.zzb;

public abstract class AbstractCastMessageHandler extends zzb implements IInterface {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }

    protected AbstractCastMessageHandler() {
        super(null);
    }
}
