/*
 * OutdatedAgentChecker that never reports an outdated agent: it returns a null message and false.
 */
package unnamed;

import com.microsoft.intune.mam.client.OutdatedAgentChecker;

public class NoOpOutdatedAgentChecker implements OutdatedAgentChecker {
    @Override
    public String getUserFacingOutOfDateMessage() {
        return null;
    }

    @Override
    public boolean isSDKNewerThanAgent() {
        return false;
    }
}
