/*
 * Keeps one ConnectionState per ServiceKey in a map so that several GmsServiceConnection callbacks
 * can share one bind. bindService starts a bind for a new key or joins an existing state. When it
 * joins a state whose value is 1, it delivers the connection at once. It returns that state's
 * bound flag. The map's monitor guards this whole sequence, and messages on the handler are keyed
 * by ServiceKey.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.internal.common.zzi;

import java.util.HashMap;
import java.util.concurrent.Executor;

public final class ServiceConnectionManager extends ConnectionManager {

    public final HashMap connections = new HashMap();

    public final Context context;

    public volatile zzi handler;

    public final SharedHelper sharedHelper;

    public final long bindTimeoutMillis;

    public final long unbindDelayMillis;

    public ServiceConnectionManager(Context context, Looper looper) {
        FrameHandlerCallback frameHandlerCallback = new FrameHandlerCallback(this, 3);
        this.context = context.getApplicationContext();
        this.handler = new zzi(looper, frameHandlerCallback);
        this.sharedHelper = SharedHelper.getSharedInstance();
        // Fixed at 5000 ms and 300000 ms, which is five minutes.
        this.bindTimeoutMillis = 5000L;
        this.unbindDelayMillis = 300000L;
    }

    @Override
    public final boolean bindService(ServiceKey serviceKey, GmsServiceConnection gmsServiceConnection, String str, Executor executor) {
        boolean z;
        synchronized (this.connections) {
            // Lookup, creation and callback registration all happen under the map's lock, so two
            // callers binding the same key share one state.
            ConnectionState connectionState = (ConnectionState) this.connections.get(serviceKey);
            if (connectionState == null) {
                connectionState = new ConnectionState(this, serviceKey);
                connectionState.callbacks.put(gmsServiceConnection, gmsServiceConnection);
                connectionState.startBind(str, executor);
                this.connections.put(serviceKey, connectionState);
            } else {
                // Drops any queued message with what 0 for this key before the existing state is
                // reused.
                this.handler.removeMessages(0, serviceKey);
                if (connectionState.callbacks.containsKey(gmsServiceConnection)) {
                    // Binding the same callback twice for one key is rejected, even if the first
                    // bind has not completed.
                    throw new IllegalStateException("Trying to bind a GmsServiceConnection that was already connected before.  config=".concat(serviceKey.toString()));
                }
                connectionState.callbacks.put(gmsServiceConnection, gmsServiceConnection);
                int i = connectionState.state;
                // State 1 passes the stored component name and service to the new callback at
                // once, and state 2 starts a fresh bind. Any other state only records the
                // callback.
                if (i == 1) {
                    gmsServiceConnection.onServiceConnected(connectionState.componentName, connectionState.service);
                } else if (i == 2) {
                    connectionState.startBind(str, executor);
                }
            }
            // Read while the lock is still held, so the result reflects the state just updated.
            z = connectionState.bound;
        }
        return z;
    }
}
