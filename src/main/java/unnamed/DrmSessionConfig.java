package unnamed;

import android.net.Uri;

import java.util.UUID;

public final class DrmSessionConfig {

    public Anchor keyType;
    public byte[] keyData;
    public DefaultFormatKey keyProvider;
    public UUID uuid;
    public boolean multiSession;
    public boolean forceDefaultLicenseUrl;
    public boolean playClearSamplesWithoutKeys;
    public Uri uri;

    /**
     * Unlike the int constructor, this sets keyType and keyProvider; uuid, keyData and uri stay
     * null and the flags stay false.
     */
    public DrmSessionConfig() {
        keyType = Anchor.DEFAULT;
        // The value read here is not used.
        IndexedIterator emptyIterator = DefaultFormatKey.EMPTY_ITERATOR;
        keyProvider = ArrayBackedImmutableList.EMPTY;
    }

    // Leaves every field at its default value.
    public DrmSessionConfig(int unused) {}
}
