/*
 * Holds one int state plus three object fields whose meaning depends on the constructor used. The
 * Context constructor fills them with a main-thread Handler, a CopyOnWriteArrayList of weak
 * listener references and a lock object, then registers a broadcast receiver for connectivity
 * changes; getInstance keeps one such instance in a static field. setState updates the state under
 * the lock and then notifies live listeners. The four-string constructor stores realm, nonce and
 * opaque in those same fields, with the int as the auth scheme, and authorizationHeader reads them
 * back to build the header value.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.util.NetworkTypeObserver;
import com.google.android.exoplayer2.util.Util;

import java.io.Serializable;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Iterator;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Either a connectivity state holder that notifies weakly held listeners, or, through the
 * four-argument constructor, authentication info (realm, nonce, opaque, scheme) that builds
 * an authorization header.
 */
public final class AuthState {
    public static AuthState instance;
    public final Object mainHandler;
    public final Serializable listeners;
    public final Object lock;
    public int state;

    public AuthState(String realm, String nonce, String opaque, int state) {
        this.state = state;
        this.mainHandler = realm;
        this.listeners = nonce;
        this.lock = opaque;
    }

    /**
     * Lazily creates the shared instance on the first call; the Context passed on later calls is
     * ignored. Because the method is synchronized, concurrent first calls still create only one
     * instance.
     */
    public static synchronized AuthState getInstance(Context context) {
        AuthState a = AuthState.instance;
        if (a == null) {
            a = new AuthState(context);
            AuthState.instance = a;
        }
        return a;
    }

    public AuthState(Context context) {
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.listeners = new CopyOnWriteArrayList<>();
        this.lock = new Object();
        this.state = 0;
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        // The receiver is handed this instance, and registration happens in the constructor
        // itself, so every instance built this way listens for connectivity broadcasts.
        context.registerReceiver(new BroadcastDispatchReceiver(this, 3), filter);
    }

    public int getState() {
        synchronized (this.lock) {
            return this.state;
        }
    }

    public void setState(int state) {
        synchronized (this.lock) {
            // An unchanged state returns early, so setting an equal value again triggers no
            // callbacks.
            if (this.state == state) {
                return;
            }
            this.state = state;
        }
        // Listeners are notified only after the lock is released. The CopyOnWriteArrayList
        // iterator walks a snapshot, so removing cleared references inside the loop does not
        // disturb the iteration.
        Iterator it = ((CopyOnWriteArrayList) this.listeners).iterator();
        while (it.hasNext()) {
            Reference reference = (WeakReference) it.next();
            NetworkTypeObserver.Listener networkListener = (NetworkTypeObserver.Listener) reference.get();
            if (networkListener != null) {
                networkListener.onNetworkTypeChanged(state);
            } else {
                // drop listeners that have been garbage collected
                ((CopyOnWriteArrayList) this.listeners).remove(reference);
            }
        }
    }

    /** Scheme 1 builds a Basic header, scheme 2 a Digest header; any other scheme is unsupported. */
    public String authorizationHeader(Credentials credentials, Uri uri, String method) throws ParserException {
        String requestDigestUri = String.valueOf(uri);
        String opaque = (String) this.lock;
        String realm2 = (String) this.mainHandler;
        String nonce2 = (String) this.listeners;
        int state = this.state;
        if (state != 1) {
            if (state != 2) {
                throw ParserException.createForManifestWithUnsupportedFeature(null, new UnsupportedOperationException());
            }
            try {
                // The Digest response is the hex MD5 of username:realm:password, then the hex MD5
                // of method:uri, then the MD5 of first-hash:nonce:second-hash.
                MessageDigest md5 = MessageDigest.getInstance("MD5");
                String nc2 = method;
                String a1 = credentials.username + ':' + realm2 + ':' + credentials.password;
                Charset charset = StandardCharsets.UTF_8;
                String a2 = Util.toHexString(md5.digest((Util.toHexString(md5.digest(a1.getBytes(charset))) + ':' + nonce2 + ':'
                        + Util.toHexString(md5.digest((nc2 + ':' + requestDigestUri).getBytes(charset)))).getBytes(charset)));
                // An empty opaque is left out of the header; opaque must not be null here, because
                // length() is called on it.
                if (opaque.length() == 0) {
                    return String.format(Locale.US, "Digest username=\"%s\", realm=\"%s\", nonce=\"%s\", uri=\"%s\", response=\"%s\"", new Object[]{credentials.username, realm2, nonce2, requestDigestUri, a2});
                }
                return String.format(Locale.US, "Digest username=\"%s\", realm=\"%s\", nonce=\"%s\", uri=\"%s\", response=\"%s\", opaque=\"%s\"", new Object[]{credentials.username, realm2, nonce2, requestDigestUri, a2, opaque});
            } catch (NoSuchAlgorithmException e) {
                throw ParserException.createForManifestWithUnsupportedFeature(null, e);
            }
        }
        // Basic takes the UTF-8 bytes of username:password and encodes them as Base64 without line
        // breaks; for example, user a with password b gives "Basic YTpi".
        String token = Base64.encodeToString((credentials.username + ':' + credentials.password).getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        Locale locale = Locale.US;
        return "Basic " + token;
    }
}
