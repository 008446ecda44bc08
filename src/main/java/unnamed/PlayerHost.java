/*
 * Creates TrackOutputs by index and kind, takes a SeekMap and releases; pool is one shared
 * MultiModeAdapter.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.extractor.TrackOutput;

public interface PlayerHost {
    MultiModeAdapter pool = new MultiModeAdapter(20);

    TrackOutput createSelection(int index, int kind);

    void release();

    void setListener(SeekMap listener);
}
