package unnamed;

/**
 * Four-argument function type, callable wherever Kotlin expects a Function4.
 */
public interface QuadFunction extends kotlin.jvm.functions.Function4 {
    Object invoke(Object p1, Object p2, Object p3, Object p4);
}
