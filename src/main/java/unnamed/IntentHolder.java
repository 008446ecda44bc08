/*
 * Pairs an Intent with its own new TaskCompletionSource, through which a result for that Intent
 * can be completed.
 */
package unnamed;

import android.content.Intent;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class IntentHolder {
    public final Intent intent;
    public final TaskCompletionSource extras = new TaskCompletionSource();

    public IntentHolder(Intent intent) {
        this.intent = intent;
    }
}
