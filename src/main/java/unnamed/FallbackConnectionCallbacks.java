/*
 * Routes Google Play services connection callbacks to a GmsClientManager. A failure either
 * triggers zzk with 16 when local fallback is enabled and zzo passes, or is reported and forwarded
 * to the manager. A retry always reports a fixed result and returns true.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;

public final class FallbackConnectionCallbacks extends ConnectionCallbackBase {
    public final GmsClientManager client;

    public FallbackConnectionCallbacks(GmsClientManager client, int id) {
        super(client, id, null);
        this.client = client;
    }

    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) {
        GmsClientManager client = this.client;
        // The fallback path returns early, so the failure is neither reported nor forwarded.
        if (client.enableLocalFallback() && GmsClientManager.zzo(client)) {
            GmsClientManager.zzk(client, 16);
            return;
        }
        client.zzc.reportResult(connectionResult);
        client.onConnectionFailed(connectionResult);
    }

    @Override
    public final boolean retryConnection() {
        client.zzc.reportResult(ConnectionResult.l);
        return true;
    }
}
