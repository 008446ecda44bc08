/*
 * Exposes one shared DefaultConstants instance, created when the interface is initialized.
 */
package unnamed;

public interface ConstantsHolder {
    DefaultConstants instance = new DefaultConstants();
}
