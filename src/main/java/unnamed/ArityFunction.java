package unnamed;

import kotlin.Function;

/**
 * A function that also reports its arity.
 */
public interface ArityFunction extends Function {
    int getArity();
}
