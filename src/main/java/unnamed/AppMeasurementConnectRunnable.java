/*
 * Runnable that works through the MeasurementServiceClient held by the given holder, and depending
 * on its type code either reports the measurement service connection as lost or resets it and
 * connects again.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;

public final class AppMeasurementConnectRunnable implements Runnable {
    /**
     * Selects the branch in run: 0 reports a disconnect, and any other value reconnects.
     */
    public final int type;
    public final AppMeasurementHolder holder;

    public AppMeasurementConnectRunnable(AppMeasurementHolder appMeasurementHolder, int i) {
        this.type = i;
        this.holder = appMeasurementHolder;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0: {
                // Reports the measurement service as disconnected
                MeasurementServiceClient client = this.holder.client;
                Context context = ((MeasurementRuntime) client.runtime).context;
                // The callback receives a component name built from the runtime's own context and
                // the measurement service class name.
                MeasurementServiceClient.onServiceDisconnected(client,
                        new ComponentName(context, "com.google.android.gms.measurement.AppMeasurementService"));
                return;
            }
            default: {
                // Drops the current service and connects again
                MeasurementServiceClient client = this.holder.client;
                client.service = null;
                client.connectToService();
                return;
            }
        }
    }
}
