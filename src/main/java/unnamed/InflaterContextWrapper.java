/*
 * Context wrapper that returns a lazily created layout inflater for the layout inflater service
 * and forwards every other service name to the wrapped context.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class InflaterContextWrapper extends ContextWrapper {
    public final InterceptorChain host;
    public final Lazy inflaterLazy;

    public InflaterContextWrapper(Context context, InterceptorChain interceptorChain) {
        super(context);
        this.host = interceptorChain;
        // LazyThreadSafetyMode.NONE skips locking, so the first inflater lookup must not race
        // across threads.
        this.inflaterLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new InflaterSupplier(this, 3));
    }

    // Hands out the lazily created inflater instead of the system one
    @Override
    public final Object getSystemService(String name) {
        if (!"layout_inflater".equals(name)) {
            return super.getSystemService(name);
        }
        Object inflater = this.inflaterLazy.getValue();
        return inflater;
    }
}
