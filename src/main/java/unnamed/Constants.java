/*
 * Sets NONE to 0, and reading Defaults.DEFAULT_INSTANCE initializes Defaults first.
 */
package unnamed;

public abstract class Constants {
    public static final int NONE;

    static {
        DefaultStrategy defaultStrategy = Defaults.DEFAULT_INSTANCE;
        NONE = 0;
    }
}
