/*
 * Creates a value through the supplier on the first get and caches it, using double-checked
 * locking so concurrent callers share one instance.
 */
package unnamed;

public final class LazyValue {

    public volatile Object value = null;
    public final ComponentFactory2 supplier;

    public LazyValue(ComponentFactory2 supplier2) {
        this.supplier = supplier2;
    }

    public final Object get() {
        if (this.value != null) {
            return this.value;
        }
        synchronized (this) {
            // A null result is not cached, so create runs again on the next call.
            if (this.value == null) {
                this.value = this.supplier.create();
            }
        }
        return this.value;
    }
}
