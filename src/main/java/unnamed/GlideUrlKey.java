/*
 * Cache key for an image URL given either as a string or as a URL object. Exactly one of the two
 * is stored, and getUrlString returns whichever is set. Equality and hashing combine that URL text
 * with the default headers, while the disk cache key feeds only the text to the digest. The digest
 * bytes, the hash and the percent-encoded form are each computed on first use and then kept.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.model.Headers;
import com.bumptech.glide.util.Preconditions;

import java.net.URL;
import java.security.MessageDigest;

public final class GlideUrlKey implements Key {
    /**
     * Filled on first use; two concurrent callers at worst compute the same bytes twice.
     */
    public volatile byte[] cachedKeyBytes;
    /**
     * Zero means not yet computed, so a key whose combined hash is 0 recomputes it on every call.
     */
    public int cachedHash;
    public final Headers signature;
    public final URL urlObject;
    public final String urlString;
    public String encodedUrl;
    public URL javaUrl;

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        if (this.cachedKeyBytes == null) {
            this.cachedKeyBytes = getUrlString().getBytes(Key.CHARSET);
        }
        messageDigest.update(this.cachedKeyBytes);
    }

    public final String getUrlString() {
        String str = this.urlString;
        if (str != null) {
            return str;
        }
        URL url = this.urlObject;
        Preconditions.checkNotNull(url, "Argument must not be null");
        return url.toString();
    }

    public final String getEncodedUrl() {
        if (TextUtils.isEmpty(this.encodedUrl)) {
            String str = this.urlString;
            if (TextUtils.isEmpty(str)) {
                URL url = this.urlObject;
                Preconditions.checkNotNull(url, "Argument must not be null");
                str = url.toString();
            }
            // Characters outside the allowed set are percent-encoded; for example, a space becomes
            // %20. Because '%' is allowed, existing escapes stay as they are.
            this.encodedUrl = Uri.encode(str, "@#&=*+-_.,:!?()/~'%;$");
        }
        return this.encodedUrl;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof GlideUrlKey)) {
            return false;
        }
        GlideUrlKey glideUrlKey = (GlideUrlKey) obj;
        return getUrlString().equals(glideUrlKey.getUrlString()) && this.signature.equals(glideUrlKey.signature);
    }

    @Override
    public final int hashCode() {
        if (this.cachedHash == 0) {
            int hashCode = getUrlString().hashCode();
            this.cachedHash = hashCode;
            // Combined as urlHash * 31 + headersHash.
            this.cachedHash = this.signature.hashCode() + hashCode * 31;
        }
        return this.cachedHash;
    }

    @Override
    public final String toString() {
        return getUrlString();
    }

    public GlideUrlKey(String str) {
        Headers signature2 = Headers.DEFAULT;
        this.urlObject = null;
        // A null or empty string is rejected by checkNotEmpty, which throws before the line after
        // it.
        if (!TextUtils.isEmpty(str)) {
            this.urlString = str;
            Preconditions.checkNotNull(signature2, "Argument must not be null");
            this.signature = signature2;
            return;
        }
        Preconditions.checkNotEmpty(str);
        throw null;
    }

    public GlideUrlKey(URL url) {
        Headers signature2 = Headers.DEFAULT;
        Preconditions.checkNotNull(url, "Argument must not be null");
        this.urlObject = url;
        this.urlString = null;
        Preconditions.checkNotNull(signature2, "Argument must not be null");
        this.signature = signature2;
    }
}
