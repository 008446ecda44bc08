package unnamed;

import com.google.android.gms.common.Feature;

import java.util.Set;

/**
 * Connection to a remote service. Exposes connection state, available features and sign-in or Play
 * services requirements.
 */
public interface ConnectionClient extends ClientBase {
    void connect(ConnectionCallbacks connectioncallbacks);

    void disconnect();

    void disconnect(String s);

    Feature[] getAvailableFeatures();

    String getEndpointPackageName();

    String getLastDisconnectMessage();

    int getMinApkVersion();

    void getRemoteService(ServiceCallbacks servicecallbacks, Set set);

    Set getScopesForConnectionlessNonSignIn();

    boolean isConnected();

    boolean isConnecting();

    void onUserSignOut(SignOutCallbacks signoutcallbacks);

    boolean requiresGooglePlayServices();

    boolean requiresSignIn();
}
