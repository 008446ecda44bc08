/*
 * An immutable lookup key copied from a RequestKeyBuilder plus an Anchor and RequestOptions, whose
 * equals and hashCode cover the same ten fields so that equal keys hash alike. label, hint and tag
 * may be null. key, path, spec and config must be non-null, since equals or hashCode call methods
 * on them directly.
 */
package unnamed;

public final class RequestKey {
    public final String key;
    public final int version;
    public final String path;
    public final int flags;
    public final String label;
    public final String hint;
    public final int mode;
    public final String tag;
    public final Anchor spec;
    public final RequestOptions config;

    public RequestKey(RequestKeyBuilder requestKeyBuilder, Anchor anchor, RequestOptions requestOptions) {
        this.key = requestKeyBuilder.key;
        this.version = requestKeyBuilder.version;
        this.path = requestKeyBuilder.path;
        this.flags = requestKeyBuilder.flags;
        this.label = requestKeyBuilder.label;
        this.hint = requestKeyBuilder.hint;
        this.mode = requestKeyBuilder.mode;
        this.tag = requestKeyBuilder.tag;
        this.spec = anchor;
        this.config = requestOptions;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || RequestKey.class != obj.getClass()) {
            return false;
        }
        RequestKey requestKey = (RequestKey) obj;
        // The chain of && stops at the first mismatch; the three nullable strings go through a
        // helper that accepts null on either side.
        return this.key.equals(requestKey.key) && this.version == requestKey.version && this.path.equals(requestKey.path) && this.flags == requestKey.flags && this.mode == requestKey.mode && EqualityUtils.areEqual(this.spec, requestKey.spec) && this.config.equals(requestKey.config) && CommonUtil.areEqual(this.label, requestKey.label) && CommonUtil.areEqual(this.hint, requestKey.hint) && CommonUtil.areEqual(this.tag, requestKey.tag);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Each field is folded in after the running value is multiplied by 31, in the order key,
        // version, path, flags, mode, spec, config, label, hint, tag.
        int f = (StringFormat.hashString((StringFormat.hashString(217, 31, this.key) + this.version) * 31, 31, this.path) + this.flags) * 31;
        int hashCode = (this.spec.hashCode() + (this.mode + f) * 31) * 31;
        int i = 0;
        int hashCode2 = (this.config.hashCode() + hashCode) * 31;
        String str = this.label;
        // A null label, hint or tag adds 0, matching equals, where two nulls count as equal.
        int hashCode3 = (hashCode2 + (str != null ? str.hashCode() : 0)) * 31;
        String str2 = this.hint;
        int hashCode4 = (hashCode3 + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.tag;
        if (str3 != null) {
            i = str3.hashCode();
        }
        return hashCode4 + i;
    }
}
