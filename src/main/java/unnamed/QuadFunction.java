package unnamed;

/**
 * A four-argument function with untyped arguments and result, so callers must cast.
 */
public interface QuadFunction extends FunctionDelegate {
    Object invoke(Object p1, Object p2, Object p3, Object p4);
}
