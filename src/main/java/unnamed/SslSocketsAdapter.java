/*
 * OkHttp socket adapter that uses Android's SSLSockets API. It claims only sockets that the API
 * supports, turns on session tickets and ALPN protocol names before the handshake, and reads the
 * negotiated protocol back afterwards. Trust manager lookup and socket factory matching use the
 * interface's defaults.
 */
package unnamed;

import android.net.ssl.SSLSockets;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;
import okhttp3.internal.platform.Platform;
import okhttp3.internal.platform.android.SocketAdapter;

public final class SslSocketsAdapter implements SocketAdapter {
  @Override
  public boolean matchesSocket(SSLSocket sslSocket) {
    return SSLSockets.isSupportedSocket(sslSocket);
  }

  @Override
  public void configureTlsExtensions(SSLSocket sslSocket, String hostname,
      List protocols) {
    try {
      SSLSockets.setUseSessionTickets(sslSocket, true);
      SSLParameters sslParameters = sslSocket.getSSLParameters();
      Platform.Companion companion = Platform.Companion;

      // The protocol list is turned into ALPN name strings for the platform call.
      List<String> names = companion.alpnProtocolNames(protocols);
      sslParameters.setApplicationProtocols(names.toArray(new String[0]));

      // getSSLParameters returns a copy, so the changes take effect only once they are set back.
      sslSocket.setSSLParameters(sslParameters);
    } catch (IllegalArgumentException e) {
      // Turns the platform's IllegalArgumentException into an IOException, thrown unchecked since
      // the Kotlin SocketAdapter declares none.
      throw sneakyThrow(new IOException("Android internal error", e));
    }
  }

  @Override
  public String getSelectedProtocol(SSLSocket sslSocket) {
    try {
      String protocol = sslSocket.getApplicationProtocol();
      // An empty string means nothing was negotiated, and it is reported as null just like a null.
      return (protocol == null || protocol.equals("")) ? null : protocol;
    } catch (UnsupportedOperationException e) {
      // Sockets that cannot report a protocol also give null.
      return null;
    }
  }

  @Override
  public boolean isSupported() {
    Platform.Companion companion = Platform.Companion;
    // Always reports support; whether the API fits a given socket is decided by matchesSocket.
    return true;
  }

  // SocketAdapter is a Kotlin interface: its default methods are reached through DefaultImpls.
  @Override
  public X509TrustManager trustManager(SSLSocketFactory sslSocketFactory) {
    return SocketAdapter.DefaultImpls.trustManager(this, sslSocketFactory);
  }

  @Override
  public boolean matchesSocketFactory(SSLSocketFactory sslSocketFactory) {
    return SocketAdapter.DefaultImpls.matchesSocketFactory(this, sslSocketFactory);
  }

  // Rethrows a checked exception from a method that declares none
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
