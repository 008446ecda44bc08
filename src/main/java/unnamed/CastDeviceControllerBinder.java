/*
 * Binds a remote IBinder to the zza base using the cast device controller interface descriptor.
 */
package unnamed;

import android.os.IBinder;

import com.google.android.gms.internal.cast.zza;

public final class CastDeviceControllerBinder extends zza {

    public CastDeviceControllerBinder(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.cast.internal.ICastDeviceController");
    }
}
