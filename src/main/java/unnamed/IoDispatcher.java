/*
 * Singleton dispatcher that hands every runnable to the shared coroutine scheduler; plain and
 * yielding dispatch differ only in the last flag passed.
 */
package unnamed;

public final class IoDispatcher extends DispatcherBase {
    public static final IoDispatcher INSTANCE = new IoDispatcher();

    @Override
    public final void dispatch(DispatchContext context, Runnable runnable) {
        CoroutineDispatcher.INSTANCE.scheduler.dispatch(runnable, true, false);
    }

    @Override
    public final void dispatchYield(DispatchContext context, Runnable runnable) {
        CoroutineDispatcher.INSTANCE.scheduler.dispatch(runnable, true, true);
    }

    @Override
    public final DispatcherBase limitedParallelism(int i, String str) {
        ToastUtils.checkParallelism(i);
        // A request at or above the scheduler's maximum pool size adds no limit: a named request
        // gets a delegating wrapper and an unnamed one gets this instance. Smaller values go to
        // the base implementation.
        return i >= SchedulerConfig.maxPoolSize ? str != null ? new DelegatingDispatcher(this, str) : this : super.limitedParallelism(i, str);
    }

    @Override
    public final String toString() {
        return "Dispatchers.IO";
    }
}
