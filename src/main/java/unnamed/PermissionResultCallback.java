package unnamed;

/**
 * Result ends of the playlist background calls, chosen by kind: 24 the server answer of a
 * playlist delete, 25 the error of that delete, 26 the error of the admin check of
 * CreatePlaylistActivity. Each only logs: the screens have already updated themselves.
 */
public final class PermissionResultCallback implements Callback3 {
    public final int kind;

    public PermissionResultCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void call(Object result) {
        switch (kind) {
            case 24:
                Logger2.debug("delete playlist from server = %s", result);
                return;
            case 25:
                Logger2.error("delete playlist error = %s", result);
                return;
            default:
                Logger2.error("req is admin error = %s", result);
        }
    }
}
