package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

/**
 * Only the layout inflater service is replaced. Every other service name goes to the wrapped
 * context.
 */
public final class InflaterContextWrapper extends ContextWrapper {
    public final InterceptorChain host;
    public final FragmentOwner inflaterLazy;

    public InflaterContextWrapper(Context context, InterceptorChain interceptorChain) {
        super(context);
        this.host = interceptorChain;
        this.inflaterLazy = IntentUtils.lazy(LazyMode.NONE, new InflaterSupplier(this, 3));
    }

    // Hands out the lazily created inflater instead of the system one
    @Override
    public final Object getSystemService(String name) {
        // "layout_inflater" is Context.LAYOUT_INFLATER_SERVICE. LayoutInflater.from on this
        // context therefore returns the replacement.
        if (!"layout_inflater".equals(name)) {
            return super.getSystemService(name);
        }
        Object inflater = this.inflaterLazy.getValue();
        return inflater;
    }
}
