package unnamed;

import com.google.firebase.iid.internal.FirebaseInstanceIdInternal;
import com.google.firebase.messaging.FirebaseMessaging;

/**
 * One object serves as both token listener and success callback, and both routes forward to the
 * same FirebaseMessaging instance.
 */
public final class MessagingTokenCallback implements FirebaseInstanceIdInternal.NewTokenListener, SuccessCallback {
    public final FirebaseMessaging messaging;

    public MessagingTokenCallback(FirebaseMessaging messaging) {
        this.messaging = messaging;
    }

    // Passes a new token on to FirebaseMessaging.
    @Override
    public void onNewToken(String s) {
        FirebaseMessaging.i(this.messaging, s);
    }

    // Passes the successful result on to FirebaseMessaging.
    @Override
    public void onSuccess(Object result) {
        FirebaseMessaging.j(this.messaging, (TokenResult) result);
    }
}
