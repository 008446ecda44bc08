package unnamed;

public abstract class DelegatingProvider extends ValueAdapter {
    /**
     * Subclasses return the ValueAdapter they forward to.
     */
    public abstract ValueAdapter getDelegate();
}
