/*
 * Runs a FirebaseMessaging task as a Runnable: type 0 calls the static FirebaseMessaging.e, and
 * every other type calls FirebaseMessaging.b, each with the stored instance.
 */
package unnamed;

import com.google.firebase.messaging.FirebaseMessaging;

public final class MessagingRunnable
        implements Runnable {
    public final int type;
    public final FirebaseMessaging messaging;

    @Override
    public final void run() {
        int type = this.type;
        FirebaseMessaging firebaseMessaging = this.messaging;
        switch (type) {
            default: {
                FirebaseMessaging.b(firebaseMessaging);
                break;
            }
            case 0: {
                FirebaseMessaging.e(firebaseMessaging);
            }
        }
    }

    public MessagingRunnable(FirebaseMessaging firebaseMessaging, int type) {
        this.type = type;
        this.messaging = firebaseMessaging;
    }
}
