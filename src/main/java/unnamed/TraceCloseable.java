/*
 * Adapts a MAM sub-operation trace to Closeable, so try-with-resources ends it through
 * ScenarioTracer.endSubOpTrace when the block exits.
 */
package unnamed;

import com.microsoft.intune.mam.log.MAMSubOpTrace;

import java.io.Closeable;

public final class TraceCloseable implements Closeable {
    public final MAMSubOpTrace trace;

    public TraceCloseable(MAMSubOpTrace trace) {
        this.trace = trace;
    }

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public final void close() {
        ScenarioTracer.endSubOpTrace(this.trace);
    }
}
