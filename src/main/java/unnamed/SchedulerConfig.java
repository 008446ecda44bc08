/*
 * Holds a time source and per-BackendType settings and computes a retry delay from them; equals,
 * hashCode and toString cover both fields.
 */
package unnamed;

import java.util.HashMap;

public final class SchedulerConfig {
    public final TimeSource clock;
    public final HashMap valuesByKey;

    public SchedulerConfig(TimeSource clock, HashMap hashMap) {
        this.clock = clock;
        this.valuesByKey = hashMap;
    }

    public final long computeDelay(BackendType priority, long e, int tryCount) {
        // h is the time left until e on the clock; the delay never drops below it, while
        // maxAllowedDelay caps the final result.
        long h = e - this.clock.getTime();
        // Expects an entry for every priority passed in.
        ConfigValue configValue = (ConfigValue) this.valuesByKey.get(priority);
        // With delta 30000, try 1 gives 1 × 30000 × max(1, log 10000 / log 0) = 30000, since log 0
        // is negative infinity; try 2 gives 3 × 30000 × max(1, 9.21/10.31) = 90000, before the
        // bounds apply.
        long safeGuardTime = configValue.delta;
        /* compute the time with exponent */
        return Math.min(Math.max((long) (Math.pow(3.0, tryCount - 1) * safeGuardTime * Math.max(1.0, Math.log(10000.0) / Math.log((tryCount - 1) * (safeGuardTime > 1 ? safeGuardTime : 2)))), h), configValue.maxAllowedDelay);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SchedulerConfig)) {
            return false;
        }
        SchedulerConfig schedulerConfig = (SchedulerConfig) obj;
        if ((!clock.equals(schedulerConfig.clock)) || !valuesByKey.equals(schedulerConfig.valuesByKey)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return ((clock.hashCode() ^ 1000003) * 1000003) ^ valuesByKey.hashCode();
    }

    @Override
    public final String toString() {
        return "SchedulerConfig{clock=" + this.clock + ", values=" + this.valuesByKey + "}";
    }

}
