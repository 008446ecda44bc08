/*
 * Tells whether it can handle an SSLSocket and builds a SocketAdapter for one, possibly throwing
 * NoSuchMethodException.
 */
package unnamed;

import javax.net.ssl.SSLSocket;
import okhttp3.internal.platform.android.SocketAdapter;

public interface SocketAdapterFactory {
    boolean isSupported(SSLSocket sslSocket);
    SocketAdapter createAdapter(SSLSocket sslSocket) throws NoSuchMethodException;
}
