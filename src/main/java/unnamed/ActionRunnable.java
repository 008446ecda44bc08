/*
 * Runs one of three deferred actions on a CommentsController, picked by kind: 0 completes
 * preparation, 1 asks the controller's callback to start loading unless the controller is
 * released, and any other value only sets retryPending.
 */
package unnamed;

public final class ActionRunnable implements Runnable {
    public final int kind;
    public final CommentsController target;

    public ActionRunnable(CommentsController commentsController, int n) {
        this.kind = n;
        this.target = commentsController;
    }

    @Override
    public final void run() {
        int n = this.kind;
        CommentsController controller = this.target;
        switch (n) {
            case 0: {
                controller.completePreparation();
                break;
            }
            case 1: {
                if (controller.released) break;
                LoadingCallback callback = controller.callback;
                callback.onLoadingRequested(controller);
                break;
            }
            default: {
                controller.retryPending = true;
            }
        }
    }
}
