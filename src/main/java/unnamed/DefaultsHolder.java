/*
 * Holds a single shared DefaultValues instance, created when the class initialises.
 */
package unnamed;

public abstract class DefaultsHolder {
    public static final DefaultValues DEFAULT = new DefaultValues();
}
