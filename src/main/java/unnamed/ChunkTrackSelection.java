package unnamed;

import java.util.List;

/**
 * Chunk-level track selection hooks: seek adjustment, queue sizing, load cancellation and load
 * error handling.
 */
public interface ChunkTrackSelection {
    long adjustSeekPosition(long position, z12 parameters);

    void checkError();

    int evaluateQueueSize(long position, List queue);

    void onChunkCompleted(vn chunk);

    boolean onLoadError(vn chunk, boolean cancelable, fw errorInfo, LoadErrorPolicy policy);

    void release();

    boolean shouldCancelLoad(long position, vn chunk, List queue);

    void updateSelection(long playbackPosition, long loadPosition, List queue, ChunkIterator iterator);
}
