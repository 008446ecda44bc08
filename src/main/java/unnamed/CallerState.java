package unnamed;

/**
 * A cached verdict of the media browser caller check: the uid it was made for and whether the
 * caller was allowed.
 */
public final class CallerState {
    public final Object uid;
    public final Object allowed;

    public CallerState(Object uid, Object allowed) {
        this.uid = uid;
        this.allowed = allowed;
    }
}
