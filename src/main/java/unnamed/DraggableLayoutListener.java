package unnamed;

/**
 * The screen a DraggableLayout belongs to (the lock-screen player); it is finished once the
 * layout has been slid off.
 */
public interface DraggableLayoutListener {
}
