package unnamed;

import android.app.IntentService;

/**
 * Base of the app's background services that handle one intent at a time on a worker thread.
 */
public abstract class BaseIntentService extends IntentService {
    public BaseIntentService(String name) {
        super(name);
    }
}
