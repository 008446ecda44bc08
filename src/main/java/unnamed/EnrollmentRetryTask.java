/*
 * Runnable that carries out one scheduled retry for an identity. It logs the attempt and then
 * calls c and a.a on the policy object for that identity. If either call throws, it logs the
 * failure under ENROLLMENT_RETRY_FAILURE and passes the identity and retryDelay to the policy's d
 * method.
 */
package unnamed;

import com.microsoft.intune.mam.client.identity.MAMIdentity;

public final class EnrollmentRetryTask implements Runnable {
    public final com.microsoft.intune.mam.policy.d policy;
    public final MAMIdentity identity;
    public final long retryDelay;
    public final long scheduledAt;

    public EnrollmentRetryTask(com.microsoft.intune.mam.policy.d policy, MAMIdentity identity, long scheduledAt, long retryDelay) {
        this.policy = policy;
        this.identity = identity;
        this.scheduledAt = scheduledAt;
        this.retryDelay = retryDelay;
    }

    @Override
    public void run() {
        EnrollmentConstants.LOGGER
            .debug("Executing scheduled enrollment retry task for {0}", this.policy.c.getPIIUPN(this.identity));

        try {
            this.policy.c(this.identity);
            // This call runs only after c returns normally.
            this.policy.a.a(this.identity);
        } catch (Exception e) {
            EnrollmentConstants.LOGGER
                .error(SdkErrorCode.ENROLLMENT_RETRY_FAILURE, "Enrollment retry task failed for {0}", e, this.policy.c.getPIIUPN(this.identity));
            this.policy.d(this.identity, this.retryDelay);
        }
    }
}
