package unnamed;

import kotlin.Function;

/**
 * Two-argument function over untyped values. Callers cast the arguments and the result.
 */
public interface BinaryOperation extends Function {
    Object invoke(Object first, Object second);
}
