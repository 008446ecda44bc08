/*
 * Holds one Delegate in a final field set once at construction.
 */
package unnamed;

public final class DelegateWrapper {

    public final Delegate delegate;

    public DelegateWrapper(final Delegate delegate) {
        this.delegate = delegate;
    }

}
