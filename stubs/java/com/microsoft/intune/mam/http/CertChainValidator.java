/*
 * Stand-in for the Intune MAM SDK (com.microsoft.intune.mam), which no package registry serves:
 * checks a server's certificate chain against the public keys that policy pins. There is no
 * policy here, so no key is pinned and every chain the platform's trust manager accepted passes.
 */
package com.microsoft.intune.mam.http;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

public class CertChainValidator {
    public void validateChain(X509Certificate[] chain) throws CertificateException {
    }
}
