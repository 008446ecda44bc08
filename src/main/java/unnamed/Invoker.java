package unnamed;

/**
 * Callback taking one argument and returning one result.
 */
public interface Invoker {
    Object call(Object obj);
}
