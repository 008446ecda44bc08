/*
 * Records everything fixed about one chunk load: the request, its source, the track and format it
 * belongs to, and its time span. The actual load and cancel steps of Loader.Loadable are left to
 * subclasses.
 */
package unnamed;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.Loader;
import com.google.android.exoplayer2.upstream.StatsDataSource;

/**
 * Base for loadable media chunks. Each instance gets a unique id when it is created.
 */
public abstract class BaseChunk implements Loader.Loadable {
    public final StatsDataSource dataSource;
    public final DataSpec dataSpec;
    public final int trackType;
    public final Format trackFormat;
    public final int trackSelectionReason;
    public final Object trackData;
    public final long startTimeUs;
    public final long endTimeUs;
    public final long chunkId;

    public BaseChunk(DataSource dataSource, DataSpec dataSpec, int trackType, Format trackFormat, int trackSelectionReason, Object trackData, long startTimeUs, long endTimeUs) {
        // Reads must go through this wrapper rather than the source passed in, since only reads
        // made through it are counted for later byte and URI statistics.
        this.dataSource = new StatsDataSource(dataSource);
        this.dataSpec = dataSpec;
        this.trackType = trackType;
        this.trackFormat = trackFormat;
        this.trackSelectionReason = trackSelectionReason;
        this.trackData = trackData;
        this.startTimeUs = startTimeUs;
        this.endTimeUs = endTimeUs;
        this.chunkId = LoadEventInfo.getNewId();
    }
}
