package unnamed;

public interface PlayerHost {
    /**
     * Interface fields are static, so every implementation shares this one pool.
     */
    MultiModeAdapter pool = new MultiModeAdapter(20);

    TrackSink createSelection(int index, int kind);

    void release();

    void setListener(SeekPositionMap listener);
}
