package unnamed;

/**
 * A function that also reports its arity.
 */
public interface ArityFunction extends FunctionDelegate {
    int getArity();
}
