package unnamed;

/**
 * Two-argument function over untyped values. Callers cast the arguments and the result.
 */
public interface BinaryOperation extends FunctionDelegate {
    Object invoke(Object first, Object second);
}
