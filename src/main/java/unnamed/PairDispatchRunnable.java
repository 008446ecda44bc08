/*
 * A Runnable that forwards one stored pair to the listener held by the target's owner, which must
 * be a SourceRegistry. The pair's first goes as an Integer and its second as a MediaPeriodKey.
 * Kind 0 calls onLoaded, 1 onRestored, and any other kind onRemoved.
 */
package unnamed;

import android.util.Pair;

public final class PairDispatchRunnable implements Runnable {
    public final int kind;
    public final DeleteCommentTask target;
    public final Pair pair;

    public PairDispatchRunnable(DeleteCommentTask deleteCommentTask, Pair pair, int n2) {
        this.kind = n2;
        this.target = deleteCommentTask;
        this.pair = pair;
    }

    @Override
    public final void run() {
        int n2 = this.kind;
        Pair pair = this.pair;
        DeleteCommentTask target = this.target;
        switch (n2) {
            case 0:
                ((SourceRegistry) target.owner).listener.onLoaded((Integer) pair.first, (MediaPeriodKey) pair.second);
                return;
            case 1:
                ((SourceRegistry) target.owner).listener.onRestored((Integer) pair.first, (MediaPeriodKey) pair.second);
                return;
            // Negative kinds also land here.
            default:
                ((SourceRegistry) target.owner).listener.onRemoved((Integer) pair.first, (MediaPeriodKey) pair.second);
                return;
        }
    }
}
