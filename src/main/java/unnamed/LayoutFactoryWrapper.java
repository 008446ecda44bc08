/*
 * LayoutInflater factory that bundles each view request into an HttpRequest. The request holds the
 * name, context, attributes, parent and the wrapped delegate factory. It runs the request through
 * the interceptor chain and returns the view the chain produces.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Factory2 that hands every view creation to an interceptor chain.
 */
public class LayoutFactoryWrapper implements LayoutInflater.Factory2 {

    public final SharedHelper factoryDelegate;
    public final InterceptorChain interceptor;

    public LayoutFactoryWrapper(LayoutInflater.Factory2 delegate, InterceptorChain factoryInterceptor) {
        this.interceptor = factoryInterceptor;
        // Built once, so every request carries the same SharedHelper around the original factory.
        factoryDelegate = new SharedHelper(delegate);
    }

    @Nullable
    @Override
    public final View onCreateView(
            String name, @NonNull Context context, @NonNull AttributeSet attrs) {
        // The three-argument form has no parent, so it forwards null as the parent.
        return onCreateView(null, name, context, attrs);
    }

    @Nullable
    @Override
    public View onCreateView(
            @Nullable View parent,
            @NonNull String name,
            @NonNull Context context,
            @NonNull AttributeSet attrs) {
        HttpRequest request = new HttpRequest(
                name,
                context,
                attrs,
                parent,
                factoryDelegate
        );
        //这里调用了factoryInterceptor,最终得到构建的view
        return interceptor.proceed(request).view;
    }
}
