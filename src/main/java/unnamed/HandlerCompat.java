/*
 * Builds, at class load, a coroutine HandlerContext on an asynchronous handler for the main
 * looper. Any failure is caught into a Failure instead of letting class initialization fail.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import org.jetbrains.annotations.Nullable;

import kotlinx.coroutines.android.HandlerContext;

import java.lang.reflect.Method;
import java.util.Objects;

public abstract class HandlerCompat {

    @Nullable
    private static volatile Choreographer choreographer;

    static {
        Object handlerHolder;

        try {
            handlerHolder = new HandlerContext(createAsyncHandler(Looper.getMainLooper()), null);
        } catch (Throwable throwable) {
            final Failure failure = new Failure(throwable);

            handlerHolder = failure;
        }

        HandlerContext holder = (HandlerContext) (handlerHolder instanceof Failure ? null : handlerHolder);
    }

    public static final Handler createAsyncHandler(Looper looper) {
        try {
            // Handler.createAsync is looked up by reflection; where it is missing or fails, the
            // throwable, possibly wrapped by reflection in InvocationTargetException, is rethrown
            // unchanged.
            Method method = Handler.class.getDeclaredMethod("createAsync", Looper.class);
            Object instance = method.invoke(null, looper);

            Objects.requireNonNull(instance);

            return (Handler) instance;
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    /**
     * Rethrows the given throwable as is, without the compiler requiring it to be declared.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        // The cast to T is erased, so checked throwables pass through without a
        // ClassCastException.
        throw (T) th;
    }

}
