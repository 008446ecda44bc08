/*
 * Couples a coroutine job with a DeferredState. Job completion closes the state, cancellation
 * closes or cancels it, and result reads, iteration, select and resumption calls pass straight to
 * it. registerCompletionHandler stores a single close handler in the state through
 * compare-and-swap on its handler slot, so registration and closing can race without a lock.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import sun.misc.Unsafe;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.JobCancellationException;
import kotlin.coroutines.CoroutineContext;

public final class CompletableDeferredImpl
        extends AbstractCompletable implements ChannelProducer, CompletableValue {
    public final DeferredState state;

    public CompletableDeferredImpl(CoroutineContext children, DeferredState deferred) {
        super(children, true);
        this.state = deferred;
    }

    @Override
    public final void onCancelled(Throwable throwable, boolean isCancelling) {
        // The exception goes to the coroutine exception handler only when the state refuses the
        // cause and isCancelling is false.
        if (!this.state.closeOrCancel(throwable, false) && !isCancelling) {
            MediaUtil2.handleCoroutineException(this.context, throwable);
        }
    }

    @Override
    public final void completeWith(Object success) {
        // The success value is not kept; the state is closed with a null cause.
        this.state.close(null);
    }

    public final boolean tryCancelWith(Throwable throwable) {
        return this.state.closeOrCancel(throwable, false);
    }

    /**
     * Only one handler can occupy the slot. A handler is invoked at most once here, because just
     * one caller can switch the slot from HANDLER_CLOSED to HANDLER_INVOKED.
     */
    public final void registerCompletionHandler(CloseHandler handler) {
        DeferredState state = this.state;
        long offset = DeferredState.CLOSE_HANDLER_OFFSET;
        Unsafe unsafe;
        // Install the handler if none is registered yet
        do {
            unsafe = UnsafeHolder.UNSAFE;
            if (unsafe.compareAndSwapObject(state, DeferredState.CLOSE_HANDLER_OFFSET, null, handler)) {
                return;
            }
        } while (unsafe.getObjectVolatile(state, offset) == null);
        Object current;
        // Already closed: mark the handler as invoked and run it right away
        while (true) {
            current = UnsafeHolder.UNSAFE.getObjectVolatile(state, offset);
            MarkerSymbol closed = ChannelMarkers.HANDLER_CLOSED;
            if (current != closed) {
                break;
            }
            MarkerSymbol invoked = ChannelMarkers.HANDLER_INVOKED;
            Unsafe casUnsafe;
            do {
                casUnsafe = UnsafeHolder.UNSAFE;
                if (casUnsafe.compareAndSwapObject(state, DeferredState.CLOSE_HANDLER_OFFSET, closed, invoked)) {
                    handler.invoke(state.closeCause());
                    return;
                }
            } while (casUnsafe.getObjectVolatile(state, offset) == closed);
        }
        // At this point the slot holds neither null nor HANDLER_CLOSED, so either an earlier
        // handler already ran or one is still waiting.
        if (current == ChannelMarkers.HANDLER_INVOKED) {
            StateErrors.fail("Another handler was already registered and successfully invoked");
            return;
        }
        ErrorUtils.throwWithValue(current, "Another handler is already registered: ");
    }

    @Override
    public final void cancelInternal(CancellationException throwable) {
        // An already cancelled job returns at once, so this method does not cancel the state a
        // second time.
        if (isCancelled()) {
            return;
        }
        // A null cause is replaced by a JobCancellationException carrying this job's message.
        if (throwable == null) {
            throwable = new JobCancellationException(this.cancellationMessage(), null, this);
        }
        this.cancelSafely(throwable);
    }

    @Override
    public final Object tryResume(Continuation continuation, Object idempotent) {
        return this.state.tryResume(continuation, idempotent);
    }

    @Override
    public final Object getResult() {
        return this.state.getResult();
    }

    @Override
    public final DeferredIterator iterator() {
        return new DeferredIterator(this.state);
    }

    @Override
    public final Object tryComplete(Object children) {
        return this.state.tryComplete(children);
    }

    @Override
    public final Object selectAwait(CombineFlow combinedFlow) {
        return DeferredState.selectAwait(this.state, combinedFlow);
    }

    @Override
    public final void cancelSafely(CancellationException throwable) {
        // Unlike onCancelled and tryCancelWith, this passes true, and it cancels the state before
        // the coroutine itself.
        this.state.closeOrCancel(throwable, true);
        this.cancelCoroutine(throwable);
    }
}
