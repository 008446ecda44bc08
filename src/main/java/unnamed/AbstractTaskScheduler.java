/*
 * Declares a scheduler that can run an action after a delay or at once, and that can itself be
 * cancelled as a Subscription.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

import rx.Subscription;
import rx.functions.Action0;

public abstract class AbstractTaskScheduler implements Subscription {
    public abstract Subscription scheduleDelayed(Action0 action, long delay, TimeUnit timeUnit);

    public abstract Subscription scheduleOn(Action0 action);
}
