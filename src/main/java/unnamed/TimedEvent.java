/*
 * Pairs a name with the elapsed-realtime reading taken when the object is created.
 */
package unnamed;

import android.os.SystemClock;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.measurement.internal.zzhw;

public final class TimedEvent {

    public final String name;

    public final long createdAtElapsed;

    public TimedEvent(zzhw measurementUploader, String str) {
        this.name = str;
        ((Clock) measurementUploader.zzb()).getClass();
        this.createdAtElapsed = SystemClock.elapsedRealtime();
    }
}
