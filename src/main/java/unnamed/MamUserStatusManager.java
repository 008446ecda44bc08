/*
 * User status behaviour in which every status lookup returns a new MultiTaskHandler built with 1,
 * whatever the account, and the clock status is always NOT_CONFIGURED.
 */
package unnamed;

import com.microsoft.intune.mam.client.identity.IdentityParamConverter;
import com.microsoft.intune.mam.client.identity.MAMIdentity;
import com.microsoft.intune.mam.policy.UserStatus;
import com.microsoft.intune.mam.policy.UserStatusManagerBehavior;
import com.microsoft.intune.mam.policy.clock.UserClockStatus;

class MamUserStatusManager implements UserStatusManagerBehavior {
    private final IdentityParamConverter identityConverter;

    public MamUserStatusManager(IdentityParamConverter identityConverter) {
        this.identityConverter = identityConverter;
    }

    @Override // com.microsoft.intune.mam.policy.UserStatusManagerBehavior
    @Deprecated
    public UserStatus getUserStatus(String accountId) {
        // Converts the UPN string to an identity first, so both overloads end on the same result
        // path.
        return getUserStatus(this.identityConverter.fromUpnParam(accountId));
    }

    @Override // com.microsoft.intune.mam.policy.UserStatusManagerBehavior
    public UserStatus getUserStatus(MAMIdentity account) {
        // The account argument is not read, and each call creates a separate object.
        return new MultiTaskHandler(1);
    }

    public static UserClockStatus getClockStatus() {
        return notConfiguredClockStatus();
    }

    private static UserClockStatus notConfiguredClockStatus() {
        return UserClockStatus.NOT_CONFIGURED;
    }
}
