/*
 * Wraps a platform trust manager and adds a second chain check for server certificates. Each
 * server-trust check first runs the delegate's own check and then passes the same chain to the
 * chain validator; either step can throw CertificateException and so fail the handshake.
 * Client-trust checks and the accepted issuer list go straight to the delegate without the extra
 * step.
 */
package unnamed;

import com.microsoft.intune.mam.http.CertChainValidator;

import java.net.Socket;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLEngine;
import javax.net.ssl.X509ExtendedTrustManager;

public final class PinningTrustManager extends X509ExtendedTrustManager {
    public final X509ExtendedTrustManager delegate;

    /**
     * Runs the extra validation on each server chain the delegate accepts.
     */
    public final CertChainValidator chainValidator;

    public PinningTrustManager(
            X509ExtendedTrustManager delegate, CertChainValidator chainValidator) {
        this.delegate = delegate;
        this.chainValidator = chainValidator;
    }

    // Extra validation of a server chain that the delegate has already accepted
    public final void checkPinnedChain(X509Certificate[] chain, String authenticationType)
            throws CertificateException {
        // The authentication type is not used; only the chain reaches the validator.
        chainValidator.validateChain(chain);
    }

    @Override
    public final X509Certificate[] getAcceptedIssuers() {
        return delegate.getAcceptedIssuers();
    }

    @Override
    public final void checkClientTrusted(X509Certificate[] chain, String type, Socket socket)
            throws CertificateException {
        // Client certificates are checked by the delegate alone, with no extra validation.
        delegate.checkClientTrusted(chain, type, socket);
    }

    @Override
    public final void checkClientTrusted(X509Certificate[] chain, String type, SSLEngine sslEngine)
            throws CertificateException {
        delegate.checkClientTrusted(chain, type, sslEngine);
    }

    @Override
    public final void checkClientTrusted(X509Certificate[] chain, String type)
            throws CertificateException {
        delegate.checkClientTrusted(chain, type);
    }

    @Override
    public final void checkServerTrusted(X509Certificate[] chain, String type, Socket socket)
            throws CertificateException {
        delegate.checkServerTrusted(chain, type, socket);
        // The validator only sees chains the delegate accepted, since a delegate exception ends
        // the method before this call.
        checkPinnedChain(chain, type);
    }

    @Override
    public final void checkServerTrusted(X509Certificate[] chain, String authType, SSLEngine sslEngine)
            throws CertificateException {
        delegate.checkServerTrusted(chain, authType, sslEngine);
        checkPinnedChain(chain, authType);
    }

    @Override
    public final void checkServerTrusted(X509Certificate[] chain, String type)
            throws CertificateException {
        delegate.checkServerTrusted(chain, type);
        checkPinnedChain(chain, type);
    }
}
