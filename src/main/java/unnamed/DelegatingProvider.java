/*
 * Abstract JsonAdapter whose subclasses expose a second JsonAdapter through getDelegate.
 */
package unnamed;

public abstract class DelegatingProvider extends JsonAdapter {
    public abstract JsonAdapter getDelegate();
}
