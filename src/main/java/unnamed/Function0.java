package unnamed;

/**
 * Zero-argument function. LazyImpl calls invoke to produce its value.
 */
public interface Function0 extends FunctionDelegate {
    Object invoke();
}
