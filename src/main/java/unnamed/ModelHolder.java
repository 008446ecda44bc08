package unnamed;

/**
 * Holds one Model reference, final and set only in the constructor.
 */
public final class ModelHolder {
    public final Model model;

    public ModelHolder(Model model) {
        this.model = model;
    }
}
