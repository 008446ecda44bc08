package unnamed;

import android.os.SystemClock;

public final class TimedEvent {

    public final String name;

    public final long createdAtElapsed;

    public TimedEvent(MeasurementUploader measurementUploader, String str) {
        this.name = str;
        ((PlayStatsUploader) measurementUploader.getClock()).getClass();
        // elapsedRealtime keeps counting through deep sleep and ignores wall-clock changes.
        this.createdAtElapsed = SystemClock.elapsedRealtime();
    }
}
