package unnamed;

import rx.Subscription;

public final class RxDisposableUtils {

    /**
     * Unsubscribes a subscription that may be null or already finished.
     */
    public static void dispose(Subscription subscription) {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
