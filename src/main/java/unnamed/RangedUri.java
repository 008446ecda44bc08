/*
 * Value type for a byte range of a URI, where a length of -1 means the range runs to the end.
 * attemptMerge joins two ranges that resolve against the same base to one URI and touch
 * end-to-start. equals and hashCode compare start, length and the unresolved referenceUri. The
 * hash is computed lazily and cached.
 */
package unnamed;

import com.google.android.exoplayer2.util.UriUtil;

public final class RangedUri {
    /**
     * Cached hash, where 0 means not yet computed, so a real hash of 0 is recomputed on every
     * call.
     */
    public int hashCode;
    public final long length;
    public final String referenceUri;
    public final long start;

    public RangedUri(String referenceUri, long start, long length) {
        // A null URI is stored as an empty string so equals and hashCode can dereference it.
        if (referenceUri == null)
            referenceUri = "";
        this.referenceUri = referenceUri;
        this.start = start;
        this.length = length;
    }

    public final RangedUri attemptMerge(RangedUri rangedUri, String baseUri) {
        String resolvedUri = UriUtil.resolve(baseUri, this.referenceUri);
        if (rangedUri == null) {
            return null;
        }
        long otherLength = rangedUri.length;
        if (!resolvedUri.equals(UriUtil.resolve(baseUri, rangedUri.referenceUri))) {
            return null;
        }
        long thisLength = this.length;
        // First it tries this range followed by the other: start 0 length 100, then start 100
        // length 50, gives start 0 length 150. Failing that, it tries the other range followed by
        // this one. A length of -1 is allowed only on the later range and makes the merged length
        // -1.
        if (thisLength == -1 || this.start + thisLength != rangedUri.start) {
            if (otherLength == -1 || rangedUri.start + otherLength != this.start) {
                return null;
            }
            // The merged range takes the resolved URI, not either raw referenceUri.
            return new RangedUri(resolvedUri, rangedUri.start, thisLength == -1 ? -1L : thisLength + otherLength);
        }
        return new RangedUri(resolvedUri, this.start, otherLength == -1 ? -1L : otherLength + thisLength);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj != null && RangedUri.class == obj.getClass()) {
                RangedUri rangedUri = (RangedUri) obj;
                return this.start == rangedUri.start &&
                        this.length == rangedUri.length &&
                        this.referenceUri.equals(rangedUri.referenceUri);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        if (this.hashCode == 0) {
            this.hashCode = (((((527 + ((int) this.start)) * 31) + ((int) this.length)) * 31) +
                    this.referenceUri.hashCode());
        }
        return this.hashCode;
    }

    @Override
    public final String toString() {
        return "RangedUri(referenceUri=" + this.referenceUri +
                ", start=" + this.start +
                ", length=" + this.length + ")";
    }
}
