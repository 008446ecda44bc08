/*
 * Runnable that applies one of four static ContentLoadingProgressBar calls to a stored progress
 * bar, with the call fixed by the action code given at construction.
 */
package unnamed;

import androidx.core.widget.ContentLoadingProgressBar;

public final class ProgressBarVisibilityTask implements Runnable {

    public final int action;
    public final ContentLoadingProgressBar progressBar;

    public ProgressBarVisibilityTask(ContentLoadingProgressBar contentLoadingProgressBar, int i) {
        this.action = i;
        this.progressBar = contentLoadingProgressBar;
    }

    @Override
    public final void run() {
        int i = this.action;
        ContentLoadingProgressBar progressBar = this.progressBar;
        // Codes 0, 1 and 2 select d, c and a; any other value, including negatives, selects b.
        switch (i) {
            case 0:
                ContentLoadingProgressBar.d(progressBar);
                return;
            case 1:
                ContentLoadingProgressBar.c(progressBar);
                return;
            case 2:
                ContentLoadingProgressBar.a(progressBar);
                return;
            default:
                ContentLoadingProgressBar.b(progressBar);
                return;
        }
    }
}
