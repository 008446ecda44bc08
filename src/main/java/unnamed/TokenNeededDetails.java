/*
 * Immutable record of a token-needed event whose toString gives a semicolon-separated line:
 * userId, state code, reason code, timestamp, error code, correlationId, resourceId. tenantId is
 * stored but not printed.
 */
package unnamed;

import com.microsoft.intune.mam.policy.MAMWEError;
import com.microsoft.intune.mam.policy.TokenNeededReason;

import java.util.Locale;

public final class TokenNeededDetails {
    public final String userId;
    public final String tenantId;
    public final String resourceId;
    public final TokenState state;
    public final TokenNeededReason reason;
    public final long timestamp;
    public final MAMWEError error;
    public final String correlationId;

    public TokenNeededDetails(String userId, String tenantId, TokenState state, TokenNeededReason reason, MAMWEError error, String correlationId, String resourceId, long timestamp) {
        this.userId = userId;
        this.tenantId = tenantId;
        this.resourceId = resourceId;
        this.state = state;
        this.reason = reason;
        this.timestamp = timestamp;
        this.error = error;
        this.correlationId = correlationId;
    }

    @Override
    public final String toString() {
        // A null state or reason prints as -1, while error is read without a check and must be
        // non-null.
        int stateVal = -1;
        TokenState tokenState = this.state;
        if (tokenState != null) {
            stateVal = tokenState.code;
        }
        int reasonVal = -1;
        TokenNeededReason tokenNeededReason = this.reason;
        if (tokenNeededReason != null) {
            reasonVal = tokenNeededReason.getCode();
        }
        // Locale.US keeps numbers in ASCII digits. For example, user u, no state, reason 3, time
        // 100, error 5 and ids c and r give u;-1;3;100;5;c;r.
        return String.format(Locale.US, "%s;%d;%d;%d;%d;%s;%s", this.userId, Integer.valueOf(stateVal), Integer.valueOf(reasonVal), Long.valueOf(this.timestamp), Integer.valueOf(this.error.getCode()), this.correlationId, this.resourceId);
    }
}
