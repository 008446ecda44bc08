package unnamed;

/**
 * Zero-argument function, usable wherever Kotlin's Function0 is expected. LazyImpl calls invoke to
 * produce its value.
 */
public interface Function0 extends kotlin.jvm.functions.Function0 {
    Object invoke();
}
