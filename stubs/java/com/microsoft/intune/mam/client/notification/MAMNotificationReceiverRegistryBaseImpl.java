/*
 * Stand-in for the Intune MAM SDK (com.microsoft.intune.mam), which no package registry serves:
 * keeps one receiver list per notification type, fixed at construction, and sends a
 * notification to every receiver of its type.
 */
package com.microsoft.intune.mam.client.notification;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * @param <N> notification
 * @param <R> receiver
 * @param <T> notification type
 */
public abstract class MAMNotificationReceiverRegistryBaseImpl<N, R, T> {
    /**
     * Receivers by type, in registration order. Every type given to the constructor has a list,
     * empty until a receiver registers for it.
     */
    protected final Map<T, List<R>> mReceivers = new HashMap<>();

    protected MAMNotificationReceiverRegistryBaseImpl(T[] types) {
        for (T type : types) {
            mReceivers.put(type, new CopyOnWriteArrayList<R>());
        }
    }

    /**
     * Hands the notification to one receiver; returns whether it handled it.
     */
    protected abstract boolean invokeReceiver(R receiver, N notification);

    /**
     * A type not given to the constructor throws IllegalArgumentException.
     */
    public void registerReceiver(R receiver, T type) {
        receiversOf(type).add(receiver);
    }

    /**
     * Sends the notification to each receiver of the type in turn. True when every receiver
     * handled it, also when there is none.
     */
    protected boolean sendNotificationBase(N notification, T type) {
        boolean handled = true;
        for (R receiver : receiversOf(type)) {
            handled &= invokeReceiver(receiver, notification);
        }
        return handled;
    }

    private List<R> receiversOf(T type) {
        List<R> receivers = mReceivers.get(type);
        if (receivers == null) {
            throw new IllegalArgumentException("Unknown notification type: " + type);
        }
        return receivers;
    }
}
