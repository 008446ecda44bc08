/*
 * Abstract ActivityContext built on another ActivityContext's context, which it keeps as owner.
 */
package unnamed;

public abstract class ScopedAdapterBase extends ActivityContext {
    public final ActivityContext owner;

    public ScopedAdapterBase(ActivityContext top) {
        super(top.context);
        this.owner = top;
    }
}
