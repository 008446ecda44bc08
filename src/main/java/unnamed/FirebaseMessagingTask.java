/*
 * Runnable that, when run, passes the stored FirebaseMessaging instance and TaskCompletionHelper
 * to one of three static FirebaseMessaging methods.
 */
package unnamed;

import com.google.firebase.messaging.FirebaseMessaging;

public final class FirebaseMessagingTask implements Runnable {
    public final int action;
    public final FirebaseMessaging messaging;
    public final TaskCompletionHelper source;

    public FirebaseMessagingTask(FirebaseMessaging messaging, TaskCompletionHelper source, int i) {
        this.action = i;
        this.messaging = messaging;
        this.source = source;
    }

    @Override
    public final void run() {
        int i = this.action;
        TaskCompletionHelper helper = this.source;
        FirebaseMessaging s = this.messaging;
        // Any action value other than 0 or 1 takes the d branch.
        switch (i) {
            case 0:
                FirebaseMessaging.a(s, helper);
                return;
            case 1:
                FirebaseMessaging.c(s, helper);
                return;
            default:
                FirebaseMessaging.d(s, helper);
                return;
        }
    }
}
