package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A Kotlin function handed to Rx as a Func1 (map) or, through call, as an onNext/onError action.
 * The kind only told apart the call sites that share this class; every kind applies the function.
 */
public final class TaskFunction implements Invoker {
    public final Function1 function;
    public final int kind;

    public TaskFunction(Function1 function, int kind) {
        this.function = function;
        this.kind = kind;
    }

    @Override
    public Object call(Object value) {
        return function.invoke(value);
    }
}
