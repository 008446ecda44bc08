package unnamed;

/**
 * A map/flatMap function of an Rx chain (RxJava 1's Func1, through Invoker).
 */
public interface ValueFunction extends Invoker {
}
