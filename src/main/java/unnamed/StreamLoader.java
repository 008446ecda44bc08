/*
 * An ExoPlayer Loadable that reads an entire DataSpec into an in-memory byte array. The source is
 * wrapped in a StatsDataSource, and its running byte count is used as the write position in data.
 * load grows data as needed and closes the source in every case, even when opening or reading
 * throws.
 */
package unnamed;

import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSourceUtil;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.Loader;
import com.google.android.exoplayer2.upstream.StatsDataSource;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.UnsupportedEncodingException;
import java.util.Arrays;

public final class StreamLoader implements Loader.Loadable {
    /**
     * Null until load runs. Afterwards it holds the bytes read at its start and may have unused
     * capacity at the end, so the real length comes from dataSource.getBytesRead().
     */
    public byte[] data;
    public final DataSpec dataSpec;
    public final StatsDataSource dataSource;

    public StreamLoader(DataSource dataSource, DataSpec dataSpec) {
        // reserves a new load task id
        LoadEventInfo.getNewId();
        this.dataSpec = dataSpec;
        this.dataSource = new StatsDataSource(dataSource);
    }

    @Override
    public final void cancelLoad() {
    }

    @Override
    public final void load() throws IOException {
        StatsDataSource statsDataSource = this.dataSource;
        // The bytes-read count is used below as the write offset, so it is zeroed before opening.
        statsDataSource.resetBytesRead();
        try {
            statsDataSource.open(this.dataSpec);
            // read until end of input, doubling the buffer whenever it is full
            int i = 0;
            while (i != -1) {
                int i2 = (int) this.dataSource.getBytesRead();
                byte[] bArr = this.data;
                if (bArr == null) {
                    // The first pass allocates 1024 bytes. After that the buffer doubles each time
                    // it is full, for example 1024 to 2048 to 4096.
                    this.data = new byte[1024];
                } else if (i2 == bArr.length) {
                    this.data = Arrays.copyOf(bArr, bArr.length * 2);
                }
                StatsDataSource statsDataSource2 = this.dataSource;
                byte[] bArr2 = this.data;
                // Asks only for the free tail, so each read appends after the previous bytes. The
                // buffer is grown whenever it is full, so the requested length is never 0. A
                // return of -1 marks end of input and ends the loop.
                i = statsDataSource2.read(bArr2, i2, bArr2.length - i2);
            }
        } finally {
            // Runs in finally, so the source is closed on success, on failure and on interruption
            // alike.
            DataSourceUtil.closeQuietly(this.dataSource);
        }
    }
}
