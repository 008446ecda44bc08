package unnamed;

import java.util.ArrayList;

/**
 * Mutable data holder with no behaviour; values starts null, entries starts empty, and index and
 * offset start at zero until callers fill them.
 */
public final class SegmentBuffer {
    public int depth;
    public GifFrameInfo owner;
    public int width;
    public int height;
    public boolean flagged;
    public int length;
    public int[] values = null;
    public final ArrayList entries = new ArrayList();
    public int index = 0;
    public int offset = 0;
    public int level;
}
