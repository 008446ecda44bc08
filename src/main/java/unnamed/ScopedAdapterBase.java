package unnamed;

public abstract class ScopedAdapterBase extends ActivityContext {
    public final AdapterOwner owner;

    /**
     * Passes the owner's context to the base, so both share it.
     */
    public ScopedAdapterBase(AdapterOwner top) {
        super(top.context);
        this.owner = top;
    }
}
