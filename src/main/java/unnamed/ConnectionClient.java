/*
 * Contract for a connection-based API client, built on Api.AnyClient. It covers the connection
 * lifecycle with progress and sign-out callbacks, the connection state and disconnect message,
 * what the remote endpoint offers and requires, the sign-in needs and scopes, and how to reach the
 * remote service through an account accessor.
 */
package unnamed;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.IAccountAccessor;

import java.util.Set;

public interface ConnectionClient extends Api.AnyClient {
    void connect(BaseGmsClient.ConnectionProgressReportCallbacks connectioncallbacks);

    void disconnect();

    void disconnect(String s);

    Feature[] getAvailableFeatures();

    String getEndpointPackageName();

    String getLastDisconnectMessage();

    int getMinApkVersion();

    void getRemoteService(IAccountAccessor servicecallbacks, Set set);

    Set getScopesForConnectionlessNonSignIn();

    boolean isConnected();

    boolean isConnecting();

    void onUserSignOut(BaseGmsClient.SignOutCallbacks signoutcallbacks);

    boolean requiresGooglePlayServices();

    boolean requiresSignIn();
}
