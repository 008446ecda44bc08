/*
 * Producer that emits one fixed value to one subscriber. On the first positive request it hands
 * itself to mapper, whose returned Subscription is added to the subscriber. The inherited
 * AtomicBoolean records that this request happened, so later requests do nothing. call delivers
 * the value and then completion, unless the subscriber has unsubscribed.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

import rx.Subscriber;
import rx.Subscription;
import rx.exceptions.Exceptions;
import rx.functions.Action0;

public final class ScalarAsyncProducer extends AtomicBoolean implements PositionRequester, Action0 {
    public final Object value;
    public final Subscriber subscriber;
    public final Invoker mapper;

    public ScalarAsyncProducer(Subscriber subscriber, Object value, Invoker mapper) {
        this.subscriber = subscriber;
        this.value = value;
        this.mapper = mapper;
    }
    @Override
    public void request(long n) {
        // A negative n is rejected and a zero n is ignored.
        if (n < 0L) {
            MultiTaskHandler.throwIllegalArgument(StringFormatter.concat(n, "n >= 0 required but it was "));
        } else if (n != 0L && compareAndSet(false, true)) {
            Subscription requestInterceptor = (Subscription) mapper.call(this);
            subscriber.add(requestInterceptor);
        }
    }
    @Override
    public void call() {
        Subscriber target = subscriber;
        if (target.isUnsubscribed()) {
            return;
        }
        Object v = value;

        try {
            target.onNext(v);
        } catch (Throwable ex) {
            // A throwing onNext is passed to throwOrReport with the value, and onCompleted is
            // skipped.
            Exceptions.throwOrReport(ex, target, v);
            return;
        }

        // Checked again because onNext may have unsubscribed the subscriber.
        if (target.isUnsubscribed()) {
            return;
        }

        target.onCompleted();
    }
    @Override
    public String toString() {
        return "ScalarAsyncProducer[" + value + ", " + get() + "]";
    }
}
