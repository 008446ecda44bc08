/*
 * Wraps a BaseDispatcher under a fixed name. dispatch, dispatchYield and isDispatchNeeded go to
 * the wrapped dispatcher, and toString returns the name. Delays go to the wrapped dispatcher when
 * it implements DelayProvider, and to DefaultDelay.INSTANCE otherwise.
 */
package unnamed;

public final class DelegatingDispatcher extends BaseDispatcher implements DelayProvider {

    public final DelayProvider delay;

    public final BaseDispatcher dispatcher;

    public final String name;

    public DelegatingDispatcher(BaseDispatcher baseDispatcher, String str) {
        DelayProvider delayProvider;
        if (baseDispatcher instanceof DelayProvider) {
            delayProvider = (DelayProvider) baseDispatcher;
        } else {
            delayProvider = null;
        }
        // The delay source is chosen once here, so every later scheduleResumeAfterDelay call goes
        // to the same provider regardless of the wrapped dispatcher's state.
        this.delay = delayProvider == null ? DefaultDelay.INSTANCE : delayProvider;
        this.dispatcher = baseDispatcher;
        this.name = str;
    }

    @Override
    public final void scheduleResumeAfterDelay(long timeMillis, Continuation2 continuation) {
        this.delay.scheduleResumeAfterDelay(timeMillis, continuation);
    }

    @Override
    public final String toString() {
        return this.name;
    }

    @Override
    public final void dispatch(ExecutionContext context, Runnable runnable) {
        this.dispatcher.dispatch(context, runnable);
    }

    @Override
    public final void dispatchYield(ExecutionContext context, Runnable runnable) {
        this.dispatcher.dispatchYield(context, runnable);
    }

    @Override
    public final boolean isDispatchNeeded(ExecutionContext context) {
        return this.dispatcher.isDispatchNeeded(context);
    }
}
