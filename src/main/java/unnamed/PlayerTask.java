/*
 * Runnable that refreshes a PlaybackController: kind 0 refreshes plainly, while any other kind
 * first sets forceRefresh.
 */
package unnamed;

public final class PlayerTask implements Runnable {
    public final int kind;
    public final PlaybackController player;

    public PlayerTask(PlaybackController playbackController, int i) {
        this.kind = i;
        this.player = playbackController;
    }

    @Override
    public final void run() {
        int i = this.kind;
        PlaybackController playbackController = this.player;
        switch (i) {
            case 0:
                playbackController.refresh();
                return;
            default:
                // Set before refresh so that call sees it.
                playbackController.forceRefresh = true;
                playbackController.refresh();
                return;
        }
    }
}
