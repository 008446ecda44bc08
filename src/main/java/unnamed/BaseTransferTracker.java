/*
 * Base for data sources that report transfers to registered TransferMeter listeners by updating
 * each meter's fields directly while holding that meter's lock. A transfer goes through
 * transferInitializing, then transferStarted, then any number of bytesTransferred calls, then
 * transferEnded, which clears the stored DataSpec. Only trackers built with isNetwork true change
 * meter state. A meter shared by several sources counts its open streams, so overlapping transfers
 * fall into one sample window.
 */
package unnamed;

import android.os.SystemClock;

import java.util.ArrayList;

public abstract class BaseTransferTracker implements DataSource {
    public final ArrayList listeners;
    public int listenerCount;
    /**
     * Set by transferStarted and cleared by transferEnded; bytesTransferred and transferEnded read
     * its flags, so both rely on a transfer having been started.
     */
    public DataSpec dataSpec;
    public final boolean isNetwork;

    public BaseTransferTracker(boolean isNetwork) {
        this.isNetwork = isNetwork;
        this.listeners = new ArrayList(1);
    }

    @Override
    public final void addTransferListener(TransferMeter transferListener) {
        // getClass() rejects a null listener with a NullPointerException. A listener that is
        // already present is not added again, and listenerCount, which the notify loops iterate up
        // to, stays unchanged.
        transferListener.getClass();
        ArrayList arrayList = this.listeners;
        if (!arrayList.contains(transferListener)) {
            arrayList.add(transferListener);
            this.listenerCount++;
        }
    }

    public final void bytesTransferred(int bytesTransferred) {
        DataSpec dataSpec = this.dataSpec;
        int i = Util.SDK_INT;
        for (int i2 = 0; i2 < this.listenerCount; i2++) {
            TransferMeter transferListener = (TransferMeter) this.listeners.get(i2);
            boolean network = this.isNetwork;
            synchronized (transferListener) {
                ArrayBackedImmutableList arrayBackedImmutableList = TransferMeter.DEFAULT_ESTIMATES;
                // only network transfers without flag 8 are measured
                if (network && (dataSpec.flags & 8) != 8) {
                    transferListener.sampleBytesTransferred += bytesTransferred;
                }
            }
        }
    }

    public final void transferEnded() {
        DataSpec dataSpec = this.dataSpec;
        int i = Util.SDK_INT;
        for (int i2 = 0; i2 < this.listenerCount; i2++) {
            TransferMeter transferListener = (TransferMeter) this.listeners.get(i2);
            boolean network = this.isNetwork;
            synchronized (transferListener) {
                ArrayBackedImmutableList arrayBackedImmutableList = TransferMeter.DEFAULT_ESTIMATES;
                if (network && (dataSpec.flags & 8) != 8) {
                    // Requires a matching transferStarted on this meter; ending more transfers
                    // than were started fails here.
                    Assertions.checkState(transferListener.streamCount > 0);
                    transferListener.clock.getClass();
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    int sampleElapsedTimeMs = (int) (elapsedRealtime - transferListener.sampleStartTimeMs);
                    transferListener.totalElapsedTimeMs += sampleElapsedTimeMs;
                    long totalBytes = transferListener.totalBytesTransferred;
                    long sampleBytes = transferListener.sampleBytesTransferred;
                    transferListener.totalBytesTransferred = totalBytes + sampleBytes;
                    if (sampleElapsedTimeMs > 0) {
                        // Bytes times 8000 over milliseconds gives bits per second, weighted by
                        // the square root of the byte count: 250000 bytes in 1000 ms add a sample
                        // of 2,000,000 with weight 500.
                        transferListener.bitratePercentile.addSample((((float) sampleBytes) * 8000.0f) / sampleElapsedTimeMs, (int) Math.sqrt(sampleBytes));
                        // The percentile estimate replaces the stored bitrate only once 2000 ms or
                        // 512 KiB (524288 bytes) have been measured in total.
                        if (transferListener.totalElapsedTimeMs >= 2000 || transferListener.totalBytesTransferred >= 524288) {
                            transferListener.bitrateEstimate = (long) transferListener.bitratePercentile.getEstimate();
                        }
                        transferListener.notifyBandwidthSample(sampleElapsedTimeMs, transferListener.sampleBytesTransferred, transferListener.bitrateEstimate);
                        // A new sample window starts now with zero bytes; when no time has
                        // elapsed, no sample is recorded and the window is kept.
                        transferListener.sampleStartTimeMs = elapsedRealtime;
                        transferListener.sampleBytesTransferred = 0L;
                    }
                    transferListener.streamCount--;
                }
            }
        }
        this.dataSpec = null;
    }

    public final void transferInitializing() {
        for (int i = 0; i < this.listenerCount; i++) {
            ((TransferMeter) this.listeners.get(i)).getClass();
        }
    }

    public final void transferStarted(DataSpec dataSpec) {
        this.dataSpec = dataSpec;
        for (int i = 0; i < this.listenerCount; i++) {
            TransferMeter transferListener = (TransferMeter) this.listeners.get(i);
            boolean network = this.isNetwork;
            synchronized (transferListener) {
                ArrayBackedImmutableList arrayBackedImmutableList = TransferMeter.DEFAULT_ESTIMATES;
                if (network && (dataSpec.flags & 8) != 8) {
                    // Only the first of several overlapping streams starts the sample clock; later
                    // streams just raise the count, so their bytes join the running window.
                    if (transferListener.streamCount == 0) {
                        transferListener.clock.getClass();
                        transferListener.sampleStartTimeMs = SystemClock.elapsedRealtime();
                    }
                    transferListener.streamCount++;
                }
            }
        }
    }
}
