/*
 * Claims an SSL socket only when OkHttp's Conscrypt platform is supported and the socket itself is
 * a Conscrypt socket, then supplies a ConscryptSocketAdapter for it.
 */
package unnamed;

import javax.net.ssl.SSLSocket;

import okhttp3.internal.platform.ConscryptPlatform;
import okhttp3.internal.platform.android.ConscryptSocketAdapter;
import okhttp3.internal.platform.android.SocketAdapter;
import org.conscrypt.Conscrypt;

public final class ConscryptSocketAdapterFactory implements SocketAdapterFactory {
    @Override
    public final boolean isSupported(SSLSocket socket) {
        return ConscryptPlatform.Companion.isSupported() && Conscrypt.isConscrypt(socket);
    }

    @Override
    public final SocketAdapter createAdapter(SSLSocket socket) {
        // The socket is not passed on, and each call returns a fresh adapter.
        return new ConscryptSocketAdapter();
    }
}
