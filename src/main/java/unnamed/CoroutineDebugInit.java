/*
 * Runs once when the class loads to work out class names for coroutine stack-trace recovery. It
 * builds a "_COROUTINE."-prefixed name and an artificial stack frame from this initializer's own
 * frame, then reads the canonical names of BaseContinuationImpl and of this class, falling back to
 * fixed names when a lookup fails. debugState is always 0.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.BaseContinuationImpl;

/**
 * Resolves the class names used when recovering coroutine stack traces.
 */
public abstract class CoroutineDebugInit {
    public static final int debugState;

    static {
        debugState = 0;
        Throwable err = new Exception();
        // For example, this yields "_COROUTINE.Preconditions3", with the simple name appended
        // after a dot.
        StringBuilder builder = new StringBuilder("_COROUTINE");
        String dot = ".";
        String snipName = Preconditions3.class.getSimpleName();
        builder.append(dot).append(snipName);
        String final2 = builder.toString();

        // The frame is taken from an exception created in this initializer, so its file and line
        // point here.
        StackTraceElement trace = err.getStackTrace()[0];
        String filename = trace.getFileName();
        int ln = trace.getLineNumber();
        String dummyClassName = "_";
        new StackTraceElement(final2, dummyClassName, filename, ln);

        Object contValue;
        // Any Throwable from the lookup is wrapped in a ResultFailure, and when
        // ThrowableHolder.extractThrowable finds one, the hard-coded fallback name is used
        // instead.
        try {
            Class<?> continuationClass = BaseContinuationImpl.class;
            String name = continuationClass.getCanonicalName();
            contValue = name;
        } catch (Throwable e) {
            contValue = new ResultFailure(e);
        }

        Object trackRes = contValue;
        Throwable ex = ThrowableHolder.extractThrowable(trackRes);
        String targetContinuation;
        if (ex != null) {
            targetContinuation = "kotlin.coroutines.jvm.internal.BaseContinuationImpl";
        } else {
            targetContinuation = (String) trackRes;
        }

        Object dirValue;
        try {
            Class<?> injectionClass = CoroutineDebugInit.class;
            String dirName = injectionClass.getCanonicalName();
            dirValue = dirName;
        } catch (Throwable e) {
            dirValue = new ResultFailure(e);
        }

        Object injectRes = dirValue;
        Throwable ex2 = ThrowableHolder.extractThrowable(injectRes);
        String targetInject;
        if (ex2 != null) {
            targetInject = "kotlinx.coroutines.internal.StackTraceRecoveryKt";
        } else {
            targetInject = (String) injectRes;
        }
    }
}
