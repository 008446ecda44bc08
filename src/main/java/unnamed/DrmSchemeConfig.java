/*
 * Immutable DRM scheme settings copied from a DrmSessionConfig builder, with string keys for
 * bundling each field. The constructor checks one builder rule, requires a non-null scheme UUID
 * and copies the key-set id. keySystemUuid and rawLicenseHeaders hold the same references as
 * schemeUuid and licenseHeaders, so equals and hashCode skip them and compare the other fields.
 */
package unnamed;

import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;
import android.net.Uri;

import java.util.Arrays;
import java.util.UUID;

public final class DrmSchemeConfig implements BundleDecodable {

    static {
        // reads Util first so that it is initialized before the keys below
        int sdkInt = Util.SDK_INT;
    }

    /**
     * Base-36 renderings of 0 through 7, so the keys are the one-character strings "0" to "7".
     */
    public static final String schemeUuidKey = Integer.toString(0, 36);
    public static final String keySystemUuidKey = Integer.toString(1, 36);
    public static final String licenseUriKey = Integer.toString(2, 36);
    public static final String licenseHeadersKey = Integer.toString(3, 36);
    public static final String multiSessionKey = Integer.toString(4, 36);
    public static final String playClearSamplesKey = Integer.toString(5, 36);
    public static final String forceDefaultLicenseKey = Integer.toString(6, 36);
    public static final String keySetIdKey = Integer.toString(7, 36);
    public static final ModeDispatcher bundleCreator = new ModeDispatcher(16);
    public final UUID keySystemUuid;
    public final UUID schemeUuid;
    public final Uri licenseUri;
    public final ImmutableMapBase licenseHeaders;
    public final boolean multiSession;
    public final boolean provisioningRequired;
    public final boolean forceDefaultLicense;
    public final ImmutableListBase sessionTrackTypes;
    public final byte[] keySetId;
    public final ImmutableMapBase rawLicenseHeaders;

    public DrmSchemeConfig(DrmSessionConfig builder) {
        boolean ok = true;
        // A builder with playClearSamplesWithoutKeys set and no uri fails checkState, which throws
        // IllegalStateException.
        if (builder.playClearSamplesWithoutKeys && builder.uri == null) {
            ok = false;
        }
        Assertions.checkState(ok);
        // getClass() throws NullPointerException on a null uuid, so schemeUuid is never null and
        // equals and hashCode can call it directly.
        builder.uuid.getClass();
        this.schemeUuid = builder.uuid;
        this.keySystemUuid = this.schemeUuid;
        this.licenseUri = builder.uri;
        this.rawLicenseHeaders = builder.keyType;
        this.licenseHeaders = this.rawLicenseHeaders;
        this.multiSession = builder.multiSession;
        // provisioningRequired takes the builder's playClearSamplesWithoutKeys, the flag checked
        // above.
        this.provisioningRequired = builder.playClearSamplesWithoutKeys;
        this.forceDefaultLicense = builder.forceDefaultLicenseUrl;
        this.sessionTrackTypes = builder.keyProvider;
        // Copying the array keeps later writes to the builder's keyData out of this object; a null
        // keyData stays null.
        this.keySetId = builder.keyData != null ? Arrays.copyOf(builder.keyData, builder.keyData.length) : null;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof DrmSchemeConfig)) {
            return false;
        }
        DrmSchemeConfig config = (DrmSchemeConfig)object;
        // The nullable uri and headers go through Util.areEqual, and the key-set id is compared by
        // content, not identity.
        return this.schemeUuid.equals(config.schemeUuid) &&
                Util.areEqual(this.licenseUri, config.licenseUri) &&
                Util.areEqual(this.licenseHeaders, config.licenseHeaders) &&
                this.multiSession == config.multiSession &&
                this.provisioningRequired == config.provisioningRequired &&
                this.forceDefaultLicense == config.forceDefaultLicense &&
                this.sessionTrackTypes.equals(config.sessionTrackTypes) &&
                Arrays.equals(this.keySetId, config.keySetId);
    }

    @Override
    public int hashCode() {
        // Fields are folded in the same order equals compares them, each step multiplying by 31; a
        // null uri adds 0, and Arrays.hashCode gives 0 for a null keySetId.
        int n = this.schemeUuid.hashCode() * 31;
        Uri uri = this.licenseUri;
        int n2 = uri == null ? 0 : uri.hashCode();
        int result = (n + n2) * 31;
        result = 31 * (result + this.licenseHeaders.hashCode()) + (this.multiSession ? 1 : 0);
        result = 31 * result + (this.provisioningRequired ? 1 : 0);
        result = (31 * result + (this.forceDefaultLicense ? 1 : 0)) * 31;
        result = 31 * (result + this.sessionTrackTypes.hashCode());
        return result + Arrays.hashCode(this.keySetId);
    }
}
