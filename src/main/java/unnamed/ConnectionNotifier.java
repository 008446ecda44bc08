/*
 * Runs one connection event for a cast session client on whatever thread executes it. The
 * constructor captures the client holder, an error code and an event selector. run switches on the
 * selector, updates the CastSessionClient's state fields, and then tells each listener record's
 * connection callbacks through a binder parcel. It holds the listeners list lock for the whole
 * loop. A RemoteException from one listener is only logged, so the remaining listeners are still
 * notified.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.internal.cast.zza;
import com.google.android.gms.internal.cast.zzc;

import java.util.List;

public final class ConnectionNotifier implements Runnable {
   public final int callbackType;
   public final ClientHolder client;
   public final int errorCode;

   public ConnectionNotifier(ClientHolder client, int errorCode, int callbackType) {
      this.callbackType = callbackType;
      this.client = client;
      this.errorCode = errorCode;
   }

   // callbackType selects the event: 0 application disconnected, 1 disconnected, 2 suspended, else connection result
   @Override
   public final void run() {
      switch(this.callbackType) {
      case 0: {
         ClientHolder holder = this.client;
         int code = this.errorCode;
         // Application disconnect only forwards the code to the client's listener and changes no
         // session state.
         holder.castClient.listener.onApplicationDisconnected(code);
         break;
      }
      case 1: {
         ClientHolder holder = this.client;
         int code = this.errorCode;
         CastSessionClient castClient = holder.castClient;
         // Before any listener hears of the disconnect, the cached session status is cleared:
         // input and standby states become -1, volume 0, mute off, metadata and statuses null, and
         // pending results are dropped.
         castClient.activeInputState = -1;
         castClient.standbyState = -1;
         castClient.applicationMetadata = null;
         castClient.applicationStatus = null;
         castClient.volume = 0.0D;
         castClient.clearPendingResults();
         castClient.muted = false;
         castClient.deviceStatus = null;
         CastSessionClient current = holder.castClient;
         // connectionState values used in this method are 1 after a disconnect or failed connect,
         // 2 after a successful connect and 3 after a suspension.
         current.connectionState = 1;
         // Other code that synchronizes on the same list cannot change it while this loop iterates
         // it.
         synchronized(current.listeners) {
            for (ConnectionListenerRecord record : (List<ConnectionListenerRecord>) holder.castClient.listeners) {
               IConnectionCallbacks callbacks = record.owner.connectionCallbacks;
               if (callbacks != null) {
                  try {
                     // The code is wrapped in a ConnectionResult and sent with transaction code 3,
                     // the same call the failed-connect path below makes.
                     ConnectionResult connectionResult = new ConnectionResult(code);
                     zza proxy = (ConnectionCallbacksProxy) callbacks;
                     Parcel parcel = proxy.zza();
                     zzc.zzc(parcel, connectionResult);
                     proxy.zzc(3, parcel);
                  } catch (RemoteException ex) {
                     CastLogger.INSTANCE.warn(ex, "Unable to call %s on %s.", "onDisconnected", IConnectionCallbacks.class.getSimpleName());
                  }
               }
            }
         }

         // The connection is reset first and only then is the bound service released; the
         // failed-connect path resets but does not release.
         holder.castClient.resetConnection();
         CastSessionClient released = holder.castClient;
         released.release(released.boundService);
         break;
      }
      case 2: {
         ClientHolder holder = this.client;
         int code = this.errorCode;
         CastSessionClient castClient = holder.castClient;
         castClient.connectionState = 3;
         synchronized(castClient.listeners) {
            for (ConnectionListenerRecord record : (List<ConnectionListenerRecord>) holder.castClient.listeners) {
               IConnectionCallbacks callbacks = record.owner.connectionCallbacks;
               if (callbacks != null) {
                  try {
                     zza proxy = (ConnectionCallbacksProxy) callbacks;
                     Parcel parcel = proxy.zza();
                     // Suspension writes the raw int code with transaction code 2 rather than a
                     // ConnectionResult.
                     parcel.writeInt(code);
                     proxy.zzc(2, parcel);
                  } catch (RemoteException ex) {
                     CastLogger.INSTANCE.warn(ex, "Unable to call %s on %s.", "onConnectionSuspended", IConnectionCallbacks.class.getSimpleName());
                  }
               }
            }
         }
         break;
      }
      default: {
         ClientHolder holder = this.client;
         int code = this.errorCode;
         CastSessionClient castClient = holder.castClient;
         // Only code 0 counts as success: the state becomes 2, both flags are set and each record
         // gets notifyConnected. Any other code, for example 7, takes the failure branch with
         // state 1.
         if (code == 0) {
            castClient.connectionState = 2;
            castClient.connected = true;
            castClient.connectionReported = true;
            List listeners = castClient.listeners;
            synchronized(listeners) {
               for (ConnectionListenerRecord record : (List<ConnectionListenerRecord>) holder.castClient.listeners) {
                  record.notifyConnected();
               }
            }
         } else {
            castClient.connectionState = 1;
            synchronized(castClient.listeners) {
               for (ConnectionListenerRecord record : (List<ConnectionListenerRecord>) holder.castClient.listeners) {
                  IConnectionCallbacks callbacks = record.owner.connectionCallbacks;
                  if (callbacks != null) {
                     try {
                        ConnectionResult connectionResult = new ConnectionResult(code);
                        zza proxy = (ConnectionCallbacksProxy) callbacks;
                        Parcel parcel = proxy.zza();
                        zzc.zzc(parcel, connectionResult);
                        proxy.zzc(3, parcel);
                     } catch (RemoteException ex) {
                        CastLogger.INSTANCE.warn(ex, "Unable to call %s on %s.", "onConnectionFailed", IConnectionCallbacks.class.getSimpleName());
                     }
                  }
               }
            }

            holder.castClient.resetConnection();
         }
         break;
      }
      }

   }

}
