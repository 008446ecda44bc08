/*
 * Binder stub registered under the cast state listener interface descriptor, wrapping a
 * MultiTaskHandler and answering three transaction codes. Code 1 returns the handler wrapped as an
 * object wrapper, code 2 reads a state number and logs its name, and code 3 replies with a fixed
 * integer. Any other code returns false without writing a reply.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.cast.zzb;
import com.google.android.gms.internal.cast.zzc;

public final class CastStateListenerStub extends zzb {
    public final MultiTaskHandler listener;

    public CastStateListenerStub(MultiTaskHandler multiTaskHandler) {
        super("com.google.android.gms.cast.framework.ICastStateListener");
        this.listener = multiTaskHandler;
    }

    @Override // com.google.android.gms.internal.cast.zzb
    public final boolean zza(int i, Parcel parcel, Parcel parcel2, int i2) {
        MultiTaskHandler multiTaskHandler = this.listener;
        if (i == 1) {
            IObjectWrapper objectWrapper = ObjectWrapper.wrap(multiTaskHandler);
            parcel2.writeNoException();
            zzc.zze(parcel2, objectWrapper);
            return true;
        } else if (i == 2) {
            // The state is read before anything is written to the reply parcel. Codes 1 to 4 map
            // to fixed names, and any other number is formatted into a name by
            // StringFormatter.wrap.
            int i3 = parcel.readInt();
            zzc.zzb(parcel);
            String stateName;
            if (i3 == 1) {
                stateName = "NO_DEVICES_AVAILABLE";
            } else if (i3 == 2) {
                stateName = "NOT_CONNECTED";
            } else if (i3 != 3) {
                stateName = i3 != 4 ? StringFormatter.wrap(i3, "UNKNOWN_STATE(", ")") : "CONNECTED";
            } else {
                stateName = "CONNECTING";
            }
            Logger2.debug("cast state listener: ".concat(stateName));
            parcel2.writeNoException();
            return true;
        } else if (i != 3) {
            return false;
        } else {
            parcel2.writeNoException();
            // The reply for code 3 is this constant, written after the no-exception header.
            parcel2.writeInt(12451000);
            return true;
        }
    }
}
