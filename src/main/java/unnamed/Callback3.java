package unnamed;

import rx.functions.Action1;

/**
 * Callback taking one argument and returning nothing: RxJava 1's Action1, as subscribe(onNext,
 * onError) and doOnNext take it. Raw, so one type serves as onNext and as onError (Action1<Throwable>).
 */
public interface Callback3 extends Action1 {
}
