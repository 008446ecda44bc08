/*
 * Binder stub for the ICastConnectionController interface that decodes incoming transactions by
 * code and forwards them to the cast session held by a GmsLogs controller. Codes 1 to 3 each read
 * their arguments, build a request in a detached OutputBufferQueue tagged with a numeric state,
 * and send a copy through the session. Codes 4 and 5 update the controller state or answer with a
 * constant. Every handled code writes a no-exception reply, even when no request was sent.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.cast.LaunchOptions;
import com.google.android.gms.internal.cast.zzb;
import com.google.android.gms.internal.cast.zzc;

public final class CastConnectionControllerStub extends zzb implements CastConnectionController {
    public final GmsLogs controller;

    @Override // com.google.android.gms.internal.cast.zzb
    public final boolean zza(int i, Parcel parcel, Parcel parcel2, int i2) {
        String readString2;
        switch (i) {
            case 1:
                String readString3 = parcel.readString();
                readString2 = parcel.readString();
                zzc.zzb(parcel);
                GmsLogs gmsLogs = this.controller;
                CastApiClient castClient = gmsLogs.session;
                // Requests are sent only while the session exists and its connectionState is 2;
                // otherwise the call is dropped without reporting an error to the caller.
                if (castClient != null && castClient.connectionState == 2) {
                    OutputBufferQueue createDetached = OutputBufferQueue.createDetached();
                    createDetached.buffer = new MessageSendRequest(castClient, readString3, readString2, 1);
                    createDetached.state = 8407;
                    // A copy of the queue is sent, and the reply goes to a CastResultHandler bound
                    // to this stub.
                    castClient.send(1, createDetached.copy()).addListener(new CastResultHandler(this));
                }
                parcel2.writeNoException();
                return true;
            case 2:
                String readString4 = parcel.readString();
                LaunchOptions launchOptions = (LaunchOptions) zzc.zza(parcel, LaunchOptions.CREATOR);
                zzc.zzb(parcel);
                GmsLogs gmsLogs2 = this.controller;
                CastApiClient castClient2 = gmsLogs2.session;
                if (castClient2 != null && castClient2.connectionState == 2) {
                    OutputBufferQueue createDetached2 = OutputBufferQueue.createDetached();
                    createDetached2.buffer = new PlayerLayoutBinding(castClient2, readString4, launchOptions);
                    createDetached2.state = 8406;
                    castClient2.send(1, createDetached2.copy()).addListener(new ResultListener(this, 15));
                }
                parcel2.writeNoException();
                return true;
            case 3:
                String readString5 = parcel.readString();
                zzc.zzb(parcel);
                GmsLogs gmsLogs3 = this.controller;
                CastApiClient castClient3 = gmsLogs3.session;
                if (castClient3 != null && castClient3.connectionState == 2) {
                    OutputBufferQueue createDetached3 = OutputBufferQueue.createDetached();
                    createDetached3.buffer = new ParsableBytes(10, castClient3, readString5);
                    createDetached3.state = 8409;
                    // No listener is attached to this request, so its result is not observed here.
                    castClient3.send(1, createDetached3.copy());
                }
                parcel2.writeNoException();
                return true;
            case 4:
                int readInt = parcel.readInt();
                zzc.zzb(parcel);
                GmsLogs.updateState(this.controller, readInt);
                parcel2.writeNoException();
                return true;
            case 5:
                parcel2.writeNoException();
                // Replies with a fixed integer after the no-exception header; the header must come
                // first so the caller can read the reply.
                parcel2.writeInt(12451000);
                return true;
            default:
                // Unknown codes return false so the Binder layer can report the transaction as
                // unhandled.
                return false;
        }
    }

    public CastConnectionControllerStub(GmsLogs gmsLogs) {
        super("com.google.android.gms.cast.framework.ICastConnectionController");
        this.controller = gmsLogs;
    }
}
