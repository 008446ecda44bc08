/*
 * Times the MAMCOMPONENTS_INIT scenario and its sub-operations, keeping them in a static
 * ConcurrentHashMap and in Android async trace sections. beginScenario must run before
 * sub-operations are traced; without it, beginSubOpTrace and endSubOpTrace only return or do
 * nothing. stopScenario calls endTracing, which closes any sub-operations still open and removes
 * the scenario. It then reports the durations through the TelemetryLogger. Every misuse, such as a
 * double start or ending something untraced, is logged as severe rather than thrown.
 */
package unnamed;

import android.os.SystemClock;
import android.os.Trace;

import com.microsoft.intune.mam.client.telemetry.TelemetryLogger;
import com.microsoft.intune.mam.log.MAMSubOpTrace;
import com.microsoft.intune.mam.policy.MAMWEError;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Logger;

public abstract class ScenarioTracer {
    public static final Logger LOG = Logger.getLogger(ScenarioTracer.class.getSimpleName());
    /**
     * Only the MAMCOMPONENTS_INIT key is ever used here, so at most one scenario is active.
     */
    public static final ConcurrentHashMap<ScenarioType, ScenarioTrace> activeTraces = new ConcurrentHashMap<>();
    /**
     * An endTime equal to this marks a sub-operation that has not been ended yet.
     */
    public static final long UNSET_TIME = -1;

    public static void beginScenario() {
        // A second begin is rejected with a log, and the original start time is kept.
        if (activeTraces.containsKey(ScenarioType.MAMCOMPONENTS_INIT)) {
            String err = "Already tracing scenario MAMCOMPONENTS_INIT";
            LOG.severe(err);
            return;
        }
        ScenarioTrace scenarioTrace = new ScenarioTrace();
        scenarioTrace.subOpTraces = new ConcurrentHashMap<>();
        scenarioTrace.startTime = now();
        activeTraces.put(ScenarioType.MAMCOMPONENTS_INIT, scenarioTrace);
        // Async sections are matched by name and cookie, so the end calls must use the same string
        // and 0.
        Trace.beginAsyncSection("MAMCOMPONENTS_INIT", 0);
    }

    public static TraceCloseable<MAMSubOpTrace> beginSubOpTrace(MAMSubOpTrace mamSubOpTrace) {
        ScenarioTrace scenarioTrace = activeTraces.get(ScenarioType.MAMCOMPONENTS_INIT);
        if (scenarioTrace != null) {
            ConcurrentHashMap<MAMSubOpTrace, SubOpTrace> subOpTraces = scenarioTrace.subOpTraces;
            // A duplicate start keeps the first start time and opens no second trace section.
            if (subOpTraces.containsKey(mamSubOpTrace)) {
                String err = "Tried to start tracing for sub-operation " + mamSubOpTrace + " for scenario MAMCOMPONENTS_INIT that is already being traced.";
                LOG.severe(err);
            } else {
                SubOpTrace subOpTrace = new SubOpTrace();
                subOpTrace.startTime = now();
                subOpTraces.put(mamSubOpTrace, subOpTrace);
                Trace.beginAsyncSection("MAMCOMPONENTS_INIT: " + mamSubOpTrace.toString(), 0);
            }
        }
        // A closeable is returned even when nothing was started, so callers can always use it to
        // end the trace.
        return new TraceCloseable<>(mamSubOpTrace);
    }

    public static void endSubOpTrace(MAMSubOpTrace mamSubOpTrace) {
        ScenarioTrace scenarioTrace = activeTraces.get(ScenarioType.MAMCOMPONENTS_INIT);
        if (scenarioTrace != null) {
            SubOpTrace subOpTrace = scenarioTrace.subOpTraces.get(mamSubOpTrace);
            // An unknown sub-operation is logged and no trace section is ended.
            if (subOpTrace == null) {
                String err = "Tried to end tracing for sub-operation " + mamSubOpTrace + " for scenario MAMCOMPONENTS_INIT that was not being traced.";
                LOG.severe(err);
                return;
            }
            subOpTrace.endTime = now();
            // The section name is rebuilt exactly as in beginSubOpTrace so that it closes the same
            // async section.
            Trace.endAsyncSection("MAMCOMPONENTS_INIT: " + mamSubOpTrace.toString(), 0);
        }
    }

    public static void stopScenario(TelemetryLogger telemetryLogger, String reason) {
        HashMap<MAMSubOpTrace, Long> subOpTracesDurations;
        ScenarioTrace scenarioTrace = endTracing();
        if (scenarioTrace != null) {
            // With no sub-operations, null is passed instead of an empty map.
            if (scenarioTrace.subOpTraces.size() > 0) {
                subOpTracesDurations = new HashMap<>();
                for (Map.Entry<MAMSubOpTrace, SubOpTrace> entry : scenarioTrace.subOpTraces.entrySet()) {
                    subOpTracesDurations.put(entry.getKey(), entry.getValue().getDuration());
                }
            } else {
                subOpTracesDurations = null;
            }
            // The stop is always reported as SUCCESS with MAMWEError.NONE_KNOWN; only the reason
            // and the durations vary.
            telemetryLogger.logMAMScenarioStopAsync(ScenarioType.MAMCOMPONENTS_INIT, EnrollmentStatus.SUCCESS, MAMWEError.NONE_KNOWN, reason, scenarioTrace.getDuration(), subOpTracesDurations, null);
        }
    }

    public static ScenarioTrace endTracing() {
        ScenarioTrace scenarioTrace = activeTraces.get(ScenarioType.MAMCOMPONENTS_INIT);
        if (scenarioTrace == null) {
            String err = "Tried to end tracing for scenario MAMCOMPONENTS_INIT that was not being traced.";
            LOG.severe(err);
            return null;
        }
        // Close any sub-operations that are still open.
        for (Map.Entry<MAMSubOpTrace, SubOpTrace> entry : scenarioTrace.subOpTraces.entrySet()) {
            // Sub-operations already ended are skipped, so none gets its endTime overwritten.
            if (entry.getValue().endTime == UNSET_TIME) {
                endSubOpTrace(entry.getKey());
            }
        }
        // The scenario is removed before its endTime is set, so a concurrent begin could start a
        // new one.
        activeTraces.remove(ScenarioType.MAMCOMPONENTS_INIT);
        scenarioTrace.endTime = now();
        Trace.endAsyncSection("MAMCOMPONENTS_INIT", 0);
        return scenarioTrace;
    }

    /**
     * Returns SystemClock.elapsedRealtime(), the milliseconds since boot including deep sleep.
     */
    public static long now() {
        long fixedTime = UNSET_TIME;
        if (fixedTime != -1) {
            return fixedTime;
        }
        return SystemClock.elapsedRealtime();
    }
}
