/*
 * Routes published events to handlers registered per event class, each paired with the Executor it
 * runs on. publish looks up the handlers for the event's type and hands each one a task on its
 * executor. While pendingEvents is non-null, events are queued there instead of delivered. The
 * bus's own monitor guards the type map and the queue, but delivery runs outside the lock.
 */
package unnamed;

import com.google.firebase.components.Preconditions;
import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;
import com.google.firebase.events.Publisher;
import com.google.firebase.events.Subscriber;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public final class EventBus2 implements Subscriber, Publisher {

    /**
     * A map of event type -> (subscriber -> executor).
     */
    public final HashMap<Class<?>, ConcurrentHashMap<EventHandler<Object>, Executor>>
            subscribersByType = new HashMap<>();

    /** Executor for subscriptions registered without one. */
    public final Executor defaultExecutor;

    /**
     * Events published while this is non-null are queued here instead of being delivered.
     */
    public ArrayDeque<Event<?>> pendingEvents = null;

    public EventBus2(Executor defaultExecutor) {
        this.defaultExecutor = defaultExecutor;
    }

    /**
     * Track a subscriber to listen to events of the given type.
     */
    @Override
    public synchronized <T> void subscribe(
            Class<T> eventType, Executor executor, EventHandler<? super T> handler) {
        Preconditions.checkNotNull(eventType);
        Preconditions.checkNotNull(handler);
        Preconditions.checkNotNull(executor);

        // The per-type map is created on first use. Subscribing the same handler again replaces
        // its executor instead of adding a second entry.
        if (!subscribersByType.containsKey(eventType)) {
            subscribersByType.put(eventType, new ConcurrentHashMap<>());
        }
        ConcurrentHashMap<EventHandler<Object>, Executor> handlers =
                subscribersByType.get(eventType);
        handlers.put((EventHandler<Object>) handler, executor);
    }

    /**
     * Un-track a subscriber from receiving events of the given type.
     */
    @Override
    public synchronized <T> void unsubscribe(
            Class<T> eventType, EventHandler<? super T> handler) {
        Preconditions.checkNotNull(eventType);
        Preconditions.checkNotNull(handler);

        if (!subscribersByType.containsKey(eventType)) {
            return;
        }
        ConcurrentHashMap<EventHandler<Object>, Executor> handlers =
                subscribersByType.get(eventType);
        handlers.remove(handler);
        // An emptied type entry is removed, so publish sees no map for types without subscribers.
        if (handlers.isEmpty()) {
            subscribersByType.remove(eventType);
        }
    }

    @Override
    public <T> void subscribe(
            Class<T> eventType, EventHandler<? super T> handler) {
        // Uses the executor given to the constructor.
        subscribe(eventType, defaultExecutor, handler);
    }

    @Override
    public void publish(Event<?> event) {
        Preconditions.checkNotNull(event);

        synchronized (this) {
            if (this.pendingEvents != null) {
                this.pendingEvents.add(event);
                return;
            }
        }

        Set<Map.Entry<EventHandler<Object>, Executor>> handlers;
        synchronized (this) {
            Map<EventHandler<Object>, Executor> handlersForType = subscribersByType.get(event.getType());
            // The entry set is a live view of a ConcurrentHashMap iterated outside the lock. Its
            // iteration never throws ConcurrentModificationException, but subscriptions changed
            // during delivery may or may not be seen.
            handlers = handlersForType == null ? Collections.emptySet() : handlersForType.entrySet();
        }
        for (Map.Entry<EventHandler<Object>, Executor> entry : handlers) {
            // Each handler runs as a separate task on its own executor, so publish does not wait
            // for handlers and their order across executors is not fixed.
            entry.getValue().execute(() -> entry.getKey().handle((Event<Object>) event));
        }
    }
}
