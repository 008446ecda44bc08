/*
 * Subscription that uses its own AtomicBoolean state so unsubscribe acts at most once per
 * instance, then detaches a SubscriberHolder from its owner. With kind 0 it removes the holder
 * from a SubscriberList's LinkedList under the list's lock, and unsubscribes the holder only if it
 * was found there. Otherwise it asks a CompositeSubscription to remove the holder.
 */
package unnamed;

import java.util.LinkedList;
import java.util.concurrent.atomic.AtomicBoolean;

import rx.Subscription;

// kind 0: owner is a SubscriberList; any other kind: owner is a CompositeSubscription
public final class OnceUnsubscriber extends AtomicBoolean implements Subscription {
    public final int kind;
    public final SubscriberHolder subscriber;
    public final Subscription owner;

    public OnceUnsubscriber(SubscriberHolder subscriber, Subscription owner, int kind) {
        this.kind = kind;
        this.subscriber = subscriber;
        this.owner = owner;
    }

    @Override
    public final boolean isUnsubscribed() {
        // Both branches read the same flag, so kind does not change the result.
        switch (kind) {
            case 0:
                return subscriber.list.unsubscribed;
            default:
                return subscriber.list.unsubscribed;
        }
    }

    @Override
    public final void unsubscribe() {
        switch (kind) {
            case 0:
                // compareAndSet flips false to true for exactly one caller, so repeated or
                // concurrent calls do nothing after the first.
                if (compareAndSet(false, true)) {
                    SubscriberList list = (SubscriberList) owner;
                    SubscriberHolder sub = subscriber;
                    if (!list.unsubscribed) {
                        boolean removed;
                        synchronized (list) {
                            LinkedList<SubscriberHolder> s = list.subscribers;
                            // The flag is read again under the lock because another thread may
                            // unsubscribe the list after the unlocked check.
                            if (list.unsubscribed || s == null) {
                                return;
                            }
                            removed = s.remove(sub);
                        }
                        // The holder is unsubscribed outside the lock, and only when this call
                        // removed it from the list.
                        if (removed) {
                            sub.unsubscribe();
                        }
                    }
                }
                break;
            default:
                if (compareAndSet(false, true)) {
                    ((CompositeSubscription) owner).remove(subscriber);
                }
                break;
        }
    }
}
