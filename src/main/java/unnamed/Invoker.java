package unnamed;

import rx.functions.Func1;

/**
 * Callback taking one argument and returning one result: RxJava 1's Func1, as map/flatMap take it
 * (raw, as the app's untyped chains use it).
 */
public interface Invoker extends Func1 {
    Object call(Object obj);
}
