/*
 * Mutable record of one identity's enrollment data; its extras map is consulted for the
 * application id.
 */
package unnamed;

import com.microsoft.intune.mam.client.identity.MAMIdentity;
import com.microsoft.intune.mam.policy.MAMWEError;

import java.util.Map;

public final class MAMEnrollmentInfo {
    public String accountId;
    public String authority;
    public long cacheTimeoutMillis;
    public Map<String, String> extras;
    public Boolean isEnrolled;
    public MAMWEError obtainError = MAMWEError.NONE_KNOWN;
    public final MAMIdentity identity;
    public final String userId;

    public MAMEnrollmentInfo(MAMIdentity mAMIdentity, String str) {
        this.identity = mAMIdentity;
        this.userId = str;
        // The default cache timeout is 43,200,000 ms, which is 12 hours.
        this.cacheTimeoutMillis = 43200000;
    }

    public final String getApplicationId() {
        Map<String, String> map = this.extras;
        // Returns null both when extras is unset and when the map lacks the application key.
        if (map == null) {
            return null;
        }
        return map.get("mam.api.application");
    }
}
