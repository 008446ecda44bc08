package unnamed;

/**
 * Three untyped arguments and an untyped result; callers cast both sides.
 */
public interface TriFunction extends BaseFunction {
  Object invoke(Object first, Object second, Object third);
}
