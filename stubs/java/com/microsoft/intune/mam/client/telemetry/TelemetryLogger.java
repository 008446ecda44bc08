/*
 * Stand-in for the Intune MAM SDK (com.microsoft.intune.mam), which no package registry serves:
 * the SDK's telemetry. There is no telemetry service to send to, so events go to the local log
 * only.
 */
package com.microsoft.intune.mam.client.telemetry;

import com.microsoft.intune.mam.log.MAMSubOpTrace;
import com.microsoft.intune.mam.policy.MAMWEError;

import java.util.Map;
import java.util.logging.Logger;

public class TelemetryLogger {
    private static final Logger LOG = Logger.getLogger(TelemetryLogger.class.getName());

    /**
     * Logs the end of a traced scenario.
     *
     * @param scenario the scenario (an enum constant of the app)
     * @param result how the scenario ended (an enum constant of the app)
     * @param subOpDurations milliseconds per sub-operation, or null when none was traced
     * @param sessionId the session the scenario belongs to, or null
     */
    public void logMAMScenarioStopAsync(Object scenario, Object result, MAMWEError error, String reason,
            long durationMillis, Map<MAMSubOpTrace, Long> subOpDurations, String sessionId) {
        LOG.fine("Scenario " + scenario + " stopped: " + result + ", error " + error + ", reason " + reason
                + ", " + durationMillis + " ms, sub-operations " + subOpDurations + ", session " + sessionId);
    }
}
