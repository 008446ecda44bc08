package unnamed;

/**
 * Creates the value a LazyValue holds.
 */
public interface ComponentFactory2 {
    Object create();
}
