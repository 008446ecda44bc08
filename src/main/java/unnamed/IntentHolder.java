package unnamed;

import android.content.Intent;

public final class IntentHolder {
    public final Intent intent;
    /**
     * Every holder gets a new helper of its own alongside the wrapped intent.
     */
    public final TaskCompletionHelper extras = new TaskCompletionHelper();

    public IntentHolder(Intent intent) {
        this.intent = intent;
    }
}
