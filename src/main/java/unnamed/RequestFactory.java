package unnamed;

/**
 * Chooses the ModelLoader to use for the given load options.
 */
public interface RequestFactory {
    ModelLoader resolve(LoadOptions options);
}
