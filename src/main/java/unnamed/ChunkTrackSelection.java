/*
 * Declares the operations a chunk-based track selection provides using ExoPlayer chunk types:
 * adjusting seek positions, sizing and pruning the loaded queue, reacting to completed chunks and
 * load errors, deciding whether to cancel a load, updating the selection per position, and
 * release.
 */
package unnamed;

import com.google.android.exoplayer2.SeekParameters;
import com.google.android.exoplayer2.source.chunk.Chunk;
import com.google.android.exoplayer2.source.chunk.ChunkHolder;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;
import java.util.List;

public interface ChunkTrackSelection {
    long adjustSeekPosition(long position, SeekParameters parameters);

    void checkError();

    int evaluateQueueSize(long position, List queue);

    void onChunkCompleted(Chunk chunk);

    boolean onLoadError(Chunk chunk, boolean cancelable, LoadErrorHandlingPolicy.LoadErrorInfo errorInfo, LoadErrorHandlingPolicy policy);

    void release();

    boolean shouldCancelLoad(long position, Chunk chunk, List queue);

    void updateSelection(long playbackPosition, long loadPosition, List queue, ChunkHolder iterator);
}
