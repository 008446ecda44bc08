package unnamed;

import javax.net.ssl.SSLSocket;

import org.conscrypt.Conscrypt;

public final class ConscryptSocketAdapterFactory implements SocketAdapterFactory {
    @Override
    public final boolean isSupported(SSLSocket socket) {
        // Both conditions are needed: Conscrypt must be available and the socket must be a
        // Conscrypt socket.
        return ConscryptSocketAdapter.AVAILABLE && Conscrypt.isConscrypt(socket);
    }

    @Override
    public final SocketAdapter createAdapter(SSLSocket socket) {
        // Returns a new adapter on each call and does not use the socket.
        return new ConscryptSocketAdapter();
    }
}
