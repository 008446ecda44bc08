package unnamed;

import android.net.ssl.SSLSockets;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

public final class SslSocketsAdapter implements TlsSocketAdapter {
  @Override
  public boolean isSupportedSocket(SSLSocket sslSocket) {
    return SSLSockets.isSupportedSocket(sslSocket);
  }

  @Override
  public void configureProtocols(SSLSocket sslSocket, String hostname,
      List protocols) throws IOException {
    try {
      SSLSockets.setUseSessionTickets(sslSocket, true);
      SSLParameters sslParameters = sslSocket.getSSLParameters();
      PlatformCompanion companion = PlatformRegistry.COMPANION;

      List<String> names = CollectionUtils.alpnProtocolNames(protocols);
      // The names go into a copy of the parameters and take effect only when it is written back to
      // the socket.
      sslParameters.setApplicationProtocols(names.toArray(new String[0]));

      sslSocket.setSSLParameters(sslParameters);
    } catch (IllegalArgumentException e) {
      // Turns the platform's IllegalArgumentException into an IOException, the one type this
      // method declares.
      throw new IOException("Android internal error", e);
    }
  }

  @Override
  public String getSelectedProtocol(SSLSocket sslSocket) {
    try {
      String protocol = sslSocket.getApplicationProtocol();
      // A null or empty protocol means nothing was negotiated, and both are reported as null.
      return (protocol == null || protocol.equals("")) ? null : protocol;
    } catch (UnsupportedOperationException e) {
      // Sockets that do not support getApplicationProtocol report no protocol.
      return null;
    }
  }

  @Override
  public boolean isAvailable() {
    PlatformCompanion companion = PlatformRegistry.COMPANION;
    return true;
  }
}
