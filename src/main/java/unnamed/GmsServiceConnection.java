/*
 * Hands a bound service binder to its GmsClientManager, tagged with a connection id. On connect it
 * installs an IGmsServiceBroker under the manager's broker lock and posts result 0 with the id; a
 * null binder is instead reported as failure code 16. On disconnect it clears the broker under the
 * same lock and sends handler message 6 carrying the id and 1.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;

public final class GmsServiceConnection implements ServiceConnection {
   public final GmsClientManager client;
   public final int connectionId;

   public GmsServiceConnection(GmsClientManager client, int connectionId) {
      this.client = client;
      this.connectionId = connectionId;
   }

   @Override
   public final void onServiceConnected(ComponentName name, IBinder binder) {
      GmsClientManager manager = this.client;
      if (binder == null) {
         GmsClientManager.handleConnectionFailure(manager, 16);
      } else {
         synchronized(GmsClientManager.getServiceBrokerLock(manager)) {
            GmsClientManager target = this.client;
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.IGmsServiceBroker");
            IGmsServiceBroker broker;
            // A broker already in this process is used directly; otherwise the binder is wrapped
            // in a proxy that makes remote calls.
            if (localInterface != null && localInterface instanceof IGmsServiceBroker) {
               broker = (IGmsServiceBroker)localInterface;
            } else {
               broker = new GmsServiceBrokerProxy(binder);
            }

            GmsClientManager.setServiceBroker(target, broker);
         }

         // The result is posted after the lock is released, once the broker is set.
         this.client.postConnectionResult(0, null, this.connectionId);
      }

   }

   @Override
   public final void onServiceDisconnected(ComponentName name) {
      synchronized(GmsClientManager.getServiceBrokerLock(this.client)) {
         GmsClientManager.setServiceBroker(this.client, (IGmsServiceBroker)null);
      }

      Handler handler = this.client.handler;
      handler.sendMessage(handler.obtainMessage(6, this.connectionId, 1));
   }
}
